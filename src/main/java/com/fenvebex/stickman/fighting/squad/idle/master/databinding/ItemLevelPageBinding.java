/*
 * Holds typed references to the item_level_page layout, whose root is a NestedScrollView holding
 * eighteen exposed views. The two inflate overloads create that tree and pass it to bind. bind can
 * also take a tree the caller already has. bind looks up seventeen children by id in the order of
 * the fields and breaks out on the first null. It takes the remaining view, scrollRoot, by casting
 * the root. The private constructor stores the results without further checks. So bind is the only
 * place that guarantees every field is non-null, and all fields share one view tree with getRoot.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemLevelPageBinding implements ViewBinding {
  /**
   * The same object as scrollRoot; bind passes the cast root into both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout cardLevel;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final LinearLayout llExp;

  @NonNull
  public final LinearLayout llTableContainer;

  @NonNull
  public final ProgressBar pbLevel;

  @NonNull
  public final RecyclerView rvLevels;

  /**
   * Not found by id: bind assigns the root itself, so scrolling this view moves the whole page.
   */
  @NonNull
  public final NestedScrollView scrollRoot;

  @NonNull
  public final TextView tvCurrentExpLabel;

  @NonNull
  public final TextView tvCurrentExpValue;

  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvHeaderIcon;

  @NonNull
  public final TextView tvHeaderLevel;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvNextExpLabel;

  @NonNull
  public final TextView tvNextExpValue;

  @NonNull
  public final TextView tvNextLevel;

  @NonNull
  public final TextView tvSectionDesc;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Receives the root plus the eighteen views in field order; being private, only bind calls it,
   * after every lookup has succeeded.
   */
  private ItemLevelPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cardLevel, @NonNull ImageView ivLevelIcon,
      @NonNull LinearLayout llExp, @NonNull LinearLayout llTableContainer,
      @NonNull ProgressBar pbLevel, @NonNull RecyclerView rvLevels,
      @NonNull NestedScrollView scrollRoot, @NonNull TextView tvCurrentExpLabel,
      @NonNull TextView tvCurrentExpValue, @NonNull TextView tvCurrentLevel,
      @NonNull TextView tvHeaderIcon, @NonNull TextView tvHeaderLevel,
      @NonNull TextView tvLevelTitle, @NonNull TextView tvNextExpLabel,
      @NonNull TextView tvNextExpValue, @NonNull TextView tvNextLevel,
      @NonNull TextView tvSectionDesc, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.cardLevel = cardLevel;
    this.ivLevelIcon = ivLevelIcon;
    this.llExp = llExp;
    this.llTableContainer = llTableContainer;
    this.pbLevel = pbLevel;
    this.rvLevels = rvLevels;
    this.scrollRoot = scrollRoot;
    this.tvCurrentExpLabel = tvCurrentExpLabel;
    this.tvCurrentExpValue = tvCurrentExpValue;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvHeaderIcon = tvHeaderIcon;
    this.tvHeaderLevel = tvHeaderLevel;
    this.tvLevelTitle = tvLevelTitle;
    this.tvNextExpLabel = tvNextExpLabel;
    this.tvNextExpValue = tvNextExpValue;
    this.tvNextLevel = tvNextLevel;
    this.tvSectionDesc = tvSectionDesc;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the root gets no parent layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attach is always false so that root is the
    // NestedScrollView itself and can be cast in bind.
    View root = inflater.inflate(R.layout.item_level_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelPageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and each sets id before searching so a break reports that
      // lookup.
      id = R.id.cardLevel;
      // The generic result is cast on assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      ConstraintLayout cardLevel = ViewBindings.findChildViewById(rootView, id);
      if (cardLevel == null) {
        break missingId;
      }

      id = R.id.ivLevelIcon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.llExp;
      LinearLayout llExp = ViewBindings.findChildViewById(rootView, id);
      if (llExp == null) {
        break missingId;
      }

      id = R.id.llTableContainer;
      LinearLayout llTableContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTableContainer == null) {
        break missingId;
      }

      id = R.id.pbLevel;
      ProgressBar pbLevel = ViewBindings.findChildViewById(rootView, id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.rvLevels;
      // Only the RecyclerView instance is bound here; its adapter and layout manager are left for
      // callers to set.
      RecyclerView rvLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvLevels == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is cast instead of
      // looked up; a root of another class throws ClassCastException.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = R.id.tvCurrentExpLabel;
      TextView tvCurrentExpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExpLabel == null) {
        break missingId;
      }

      id = R.id.tvCurrentExpValue;
      TextView tvCurrentExpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExpValue == null) {
        break missingId;
      }

      id = R.id.tvCurrentLevel;
      TextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tvHeaderIcon;
      TextView tvHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tvHeaderLevel;
      TextView tvHeaderLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLevel == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvNextExpLabel;
      TextView tvNextExpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextExpLabel == null) {
        break missingId;
      }

      id = R.id.tvNextExpValue;
      TextView tvNextExpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNextExpValue == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      TextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvSectionDesc;
      TextView tvSectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionDesc == null) {
        break missingId;
      }

      // Last of seventeen lookups; reaching the return below means none was null.
      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; it is the same object as scrollRoot.
      return new ItemLevelPageBinding((NestedScrollView) rootView, cardLevel, ivLevelIcon, llExp,
          llTableContainer, pbLevel, rvLevels, scrollRoot, tvCurrentExpLabel, tvCurrentExpValue,
          tvCurrentLevel, tvHeaderIcon, tvHeaderLevel, tvLevelTitle, tvNextExpLabel, tvNextExpValue,
          tvNextLevel, tvSectionDesc, tvSectionTitle);
    }
    // Example: if only tvNextLevel is absent, fourteen lookups succeed, the fifteenth breaks out,
    // tvSectionDesc and tvSectionTitle are never searched, and the message names tvNextLevel's
    // resource, such as package:id/tvNextLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
