/*
 * Gives typed access to the dialog_custom_emotion_upload_rule layout: a LinearLayout root with a
 * title label, a TableLayout of rules and a confirm TextView. inflate creates the tree from the
 * layout and always hands it to bind. bind finds btnConfirm, tableRules and tvRuleTitle by id in
 * that order, then passes them with the cast root to the private constructor. A null lookup stops
 * the sequence and raises a NullPointerException carrying the missing id's resource name.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * A view binding class for the layout {@code dialog_custom_emotion_upload_rule.xml}.
 */
public final class DialogCustomEmotionUploadRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as TableLayout, so a view of another class under R.id.tableRules fails the cast made at
   * the lookup in bind.
   */
  @NonNull
  public final TableLayout tableRules;

  @NonNull
  public final TextView tvRuleTitle;

  private DialogCustomEmotionUploadRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TableLayout tableRules,
      @NonNull TextView tvRuleTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tableRules = tableRules;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomEmotionUploadRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomEmotionUploadRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the inflated root; if attachToParent is set, the
    // root is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_custom_emotion_upload_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomEmotionUploadRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup; if tableRules is absent, the break leaves id at
    // R.id.tableRules and the found btnConfirm is dropped.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tableRules;
      TableLayout tableRules = ViewBindings.findChildViewById(rootView, id);
      if (tableRules == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, so no field of the instance is null.
      return new DialogCustomEmotionUploadRuleBinding((LinearLayout) rootView, btnConfirm,
          tableRules, tvRuleTitle);
    }
    // getResourceName turns the numeric id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
