/*
 * Holds typed references to the views of the treasure box detail dialog layout, so callers reach
 * each child through a field instead of repeated id lookups. A caller either inflates the layout
 * through one of the two inflate overloads, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up the twenty-one child views by id in a fixed order and stops
 * at the first one not found, turning that id into a resource name for the exception message. Only
 * when every lookup succeeds does the private constructor run, so every public field of an
 * existing instance refers to a found view.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * Each instance pairs one inflated dialog root with its children; the fields are final, so a
 * binding never points at views from a different inflation.
 */
public final class DialogTreasureBoxDetailBinding implements ViewBinding {
  /**
   * The outer LinearLayout is the view bind receives; it is cast rather than looked up, so no id
   * check covers it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like every field below; none of them may be absent from the layout, or bind throws
   * before any instance exists.
   */
  @NonNull
  public final HorizontalScrollView hsvTreasureBoxContributors;

  @NonNull
  public final ImageView ivTreasureBoxIcon;

  @NonNull
  public final LinearLayout llTreasureBoxLevels;

  @NonNull
  public final LinearLayout llTreasureBoxRewardList;

  @NonNull
  public final LinearLayout llTreasureBoxTopUsers;

  @NonNull
  public final ProgressBar pbTreasureBoxProgress;

  @NonNull
  public final TextView tvTreasureBoxClose;

  @NonNull
  public final TextView tvTreasureBoxContributorsPlaceholder;

  @NonNull
  public final TextView tvTreasureBoxContributorsTitle;

  @NonNull
  public final TextView tvTreasureBoxCurrentLabel;

  @NonNull
  public final TextView tvTreasureBoxLevel;

  /**
   * tvTreasureBoxLevel1 through tvTreasureBoxLevel5 are five distinct fields with five separate
   * ids, each checked on its own in bind.
   */
  @NonNull
  public final TextView tvTreasureBoxLevel1;

  @NonNull
  public final TextView tvTreasureBoxLevel2;

  @NonNull
  public final TextView tvTreasureBoxLevel3;

  @NonNull
  public final TextView tvTreasureBoxLevel4;

  @NonNull
  public final TextView tvTreasureBoxLevel5;

  @NonNull
  public final TextView tvTreasureBoxPlaceholder;

  @NonNull
  public final TextView tvTreasureBoxProgressValue;

  @NonNull
  public final TextView tvTreasureBoxRewardTitle;

  @NonNull
  public final TextView tvTreasureBoxTitle;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View vNavHeight;

  /**
   * Private, so instances come only from bind after all lookups have succeeded; it only stores
   * references and makes no checks of its own.
   */
  private DialogTreasureBoxDetailBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvTreasureBoxContributors, @NonNull ImageView ivTreasureBoxIcon,
      @NonNull LinearLayout llTreasureBoxLevels, @NonNull LinearLayout llTreasureBoxRewardList,
      @NonNull LinearLayout llTreasureBoxTopUsers, @NonNull ProgressBar pbTreasureBoxProgress,
      @NonNull TextView tvTreasureBoxClose, @NonNull TextView tvTreasureBoxContributorsPlaceholder,
      @NonNull TextView tvTreasureBoxContributorsTitle, @NonNull TextView tvTreasureBoxCurrentLabel,
      @NonNull TextView tvTreasureBoxLevel, @NonNull TextView tvTreasureBoxLevel1,
      @NonNull TextView tvTreasureBoxLevel2, @NonNull TextView tvTreasureBoxLevel3,
      @NonNull TextView tvTreasureBoxLevel4, @NonNull TextView tvTreasureBoxLevel5,
      @NonNull TextView tvTreasureBoxPlaceholder, @NonNull TextView tvTreasureBoxProgressValue,
      @NonNull TextView tvTreasureBoxRewardTitle, @NonNull TextView tvTreasureBoxTitle,
      @NonNull View vNavHeight) {
    this.rootView = rootView;
    this.hsvTreasureBoxContributors = hsvTreasureBoxContributors;
    this.ivTreasureBoxIcon = ivTreasureBoxIcon;
    this.llTreasureBoxLevels = llTreasureBoxLevels;
    this.llTreasureBoxRewardList = llTreasureBoxRewardList;
    this.llTreasureBoxTopUsers = llTreasureBoxTopUsers;
    this.pbTreasureBoxProgress = pbTreasureBoxProgress;
    this.tvTreasureBoxClose = tvTreasureBoxClose;
    this.tvTreasureBoxContributorsPlaceholder = tvTreasureBoxContributorsPlaceholder;
    this.tvTreasureBoxContributorsTitle = tvTreasureBoxContributorsTitle;
    this.tvTreasureBoxCurrentLabel = tvTreasureBoxCurrentLabel;
    this.tvTreasureBoxLevel = tvTreasureBoxLevel;
    this.tvTreasureBoxLevel1 = tvTreasureBoxLevel1;
    this.tvTreasureBoxLevel2 = tvTreasureBoxLevel2;
    this.tvTreasureBoxLevel3 = tvTreasureBoxLevel3;
    this.tvTreasureBoxLevel4 = tvTreasureBoxLevel4;
    this.tvTreasureBoxLevel5 = tvTreasureBoxLevel5;
    this.tvTreasureBoxPlaceholder = tvTreasureBoxPlaceholder;
    this.tvTreasureBoxProgressValue = tvTreasureBoxProgressValue;
    this.tvTreasureBoxRewardTitle = tvTreasureBoxRewardTitle;
    this.tvTreasureBoxTitle = tvTreasureBoxTitle;
    this.vNavHeight = vNavHeight;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowing the View return type of
   * ViewBinding so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from XML are not
   * resolved against a container until the caller adds the root somewhere.
   */
  @NonNull
  public static DialogTreasureBoxDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreasureBoxDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and adds the view afterwards, so the parent still shapes the
    // layout params while bind gets the inflated root rather than the parent that inflate would
    // return on attach.
    View root = inflater.inflate(R.layout.dialog_treasure_box_detail, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers passing true
    // must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreasureBoxDetailBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw; for example, if the progress bar is absent, id is left at
    // R.id.pbTreasureBoxProgress after the five views before it were found.
    missingId: {
      id = R.id.hsvTreasureBoxContributors;
      // findChildViewById searches the root's descendants by id; the result type comes from the
      // local variable, so a view of another class under this id fails with a cast error instead
      // of returning null.
      HorizontalScrollView hsvTreasureBoxContributors = ViewBindings.findChildViewById(rootView, id);
      if (hsvTreasureBoxContributors == null) {
        break missingId;
      }

      id = R.id.ivTreasureBoxIcon;
      ImageView ivTreasureBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBoxIcon == null) {
        break missingId;
      }

      id = R.id.llTreasureBoxLevels;
      LinearLayout llTreasureBoxLevels = ViewBindings.findChildViewById(rootView, id);
      if (llTreasureBoxLevels == null) {
        break missingId;
      }

      id = R.id.llTreasureBoxRewardList;
      LinearLayout llTreasureBoxRewardList = ViewBindings.findChildViewById(rootView, id);
      if (llTreasureBoxRewardList == null) {
        break missingId;
      }

      id = R.id.llTreasureBoxTopUsers;
      LinearLayout llTreasureBoxTopUsers = ViewBindings.findChildViewById(rootView, id);
      if (llTreasureBoxTopUsers == null) {
        break missingId;
      }

      id = R.id.pbTreasureBoxProgress;
      ProgressBar pbTreasureBoxProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbTreasureBoxProgress == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxClose;
      TextView tvTreasureBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxClose == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxContributorsPlaceholder;
      TextView tvTreasureBoxContributorsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxContributorsPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxContributorsTitle;
      TextView tvTreasureBoxContributorsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxContributorsTitle == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxCurrentLabel;
      TextView tvTreasureBoxCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxLevel;
      TextView tvTreasureBoxLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxLevel == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxLevel1;
      TextView tvTreasureBoxLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxLevel1 == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxLevel2;
      TextView tvTreasureBoxLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxLevel2 == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxLevel3;
      TextView tvTreasureBoxLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxLevel3 == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxLevel4;
      TextView tvTreasureBoxLevel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxLevel4 == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxLevel5;
      TextView tvTreasureBoxLevel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxLevel5 == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxPlaceholder;
      TextView tvTreasureBoxPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxProgressValue;
      TextView tvTreasureBoxProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxProgressValue == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxRewardTitle;
      TextView tvTreasureBoxRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvTreasureBoxTitle;
      TextView tvTreasureBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBoxTitle == null) {
        break missingId;
      }

      id = R.id.vNavHeight;
      View vNavHeight = ViewBindings.findChildViewById(rootView, id);
      if (vNavHeight == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout fails here with a cast
      // error even though every child was found.
      return new DialogTreasureBoxDetailBinding((LinearLayout) rootView, hsvTreasureBoxContributors,
          ivTreasureBoxIcon, llTreasureBoxLevels, llTreasureBoxRewardList, llTreasureBoxTopUsers,
          pbTreasureBoxProgress, tvTreasureBoxClose, tvTreasureBoxContributorsPlaceholder,
          tvTreasureBoxContributorsTitle, tvTreasureBoxCurrentLabel, tvTreasureBoxLevel,
          tvTreasureBoxLevel1, tvTreasureBoxLevel2, tvTreasureBoxLevel3, tvTreasureBoxLevel4,
          tvTreasureBoxLevel5, tvTreasureBoxPlaceholder, tvTreasureBoxProgressValue,
          tvTreasureBoxRewardTitle, tvTreasureBoxTitle, vNavHeight);
    }
    // Reached only through a break, so id is one of the ids above; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here reports a layout lacking a required view, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
