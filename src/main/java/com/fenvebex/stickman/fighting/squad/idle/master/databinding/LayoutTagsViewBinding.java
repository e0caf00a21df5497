/*
 * Holds direct references to the views of a tags layout that is inflated straight into a
 * caller-supplied parent. inflate adds the layout's views to that parent and then hands the parent
 * to bind. bind looks up each required child by id in a fixed order and builds the binding only
 * when all eight are found. The parent therefore serves as the binding's root, and getRoot returns
 * it.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.CpTagView;
import com.zallatix.live.common.widgets.cls.UserBadgeView;

public final class LayoutTagsViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CpTagView cpTagView;

  @NonNull
  public final UserBadgeView personalTagView;

  /**
   * The six stubs, tag1 to tag6, are held unexpanded; this class never inflates them.
   */
  @NonNull
  public final ViewStub stubViewTag1;

  @NonNull
  public final ViewStub stubViewTag2;

  @NonNull
  public final ViewStub stubViewTag3;

  @NonNull
  public final ViewStub stubViewTag4;

  @NonNull
  public final ViewStub stubViewTag5;

  @NonNull
  public final ViewStub stubViewTag6;

  private LayoutTagsViewBinding(@NonNull View rootView, @NonNull CpTagView cpTagView,
      @NonNull UserBadgeView personalTagView, @NonNull ViewStub stubViewTag1,
      @NonNull ViewStub stubViewTag2, @NonNull ViewStub stubViewTag3,
      @NonNull ViewStub stubViewTag4, @NonNull ViewStub stubViewTag5,
      @NonNull ViewStub stubViewTag6) {
    this.rootView = rootView;
    this.cpTagView = cpTagView;
    this.personalTagView = personalTagView;
    this.stubViewTag1 = stubViewTag1;
    this.stubViewTag2 = stubViewTag2;
    this.stubViewTag3 = stubViewTag3;
    this.stubViewTag4 = stubViewTag4;
    this.stubViewTag5 = stubViewTag5;
    this.stubViewTag6 = stubViewTag6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here, with the
    // parameter's name, before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent, which is why bind is given parent
    // rather than the returned view.
    inflater.inflate(R.layout.layout_tags_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTagsViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // id is updated before each lookup, so an early exit leaves it at the first missing id. If
    // cpTagView is found but personalTagView is not, the error names personalTagView and no stub
    // is searched.
    missingId: {
      id = R.id.cpTagView;
      // The target type is inferred from the assignment, so a view with this id but of another
      // class fails with a ClassCastException instead of the missing-view error.
      CpTagView cpTagView = ViewBindings.findChildViewById(rootView, id);
      if (cpTagView == null) {
        break missingId;
      }

      id = R.id.personalTagView;
      UserBadgeView personalTagView = ViewBindings.findChildViewById(rootView, id);
      if (personalTagView == null) {
        break missingId;
      }

      id = R.id.stub_view_tag1;
      ViewStub stubViewTag1 = ViewBindings.findChildViewById(rootView, id);
      if (stubViewTag1 == null) {
        break missingId;
      }

      id = R.id.stub_view_tag2;
      ViewStub stubViewTag2 = ViewBindings.findChildViewById(rootView, id);
      if (stubViewTag2 == null) {
        break missingId;
      }

      id = R.id.stub_view_tag3;
      ViewStub stubViewTag3 = ViewBindings.findChildViewById(rootView, id);
      if (stubViewTag3 == null) {
        break missingId;
      }

      id = R.id.stub_view_tag4;
      ViewStub stubViewTag4 = ViewBindings.findChildViewById(rootView, id);
      if (stubViewTag4 == null) {
        break missingId;
      }

      id = R.id.stub_view_tag5;
      ViewStub stubViewTag5 = ViewBindings.findChildViewById(rootView, id);
      if (stubViewTag5 == null) {
        break missingId;
      }

      id = R.id.stub_view_tag6;
      ViewStub stubViewTag6 = ViewBindings.findChildViewById(rootView, id);
      if (stubViewTag6 == null) {
        break missingId;
      }

      return new LayoutTagsViewBinding(rootView, cpTagView, personalTagView, stubViewTag1,
          stubViewTag2, stubViewTag3, stubViewTag4, stubViewTag5, stubViewTag6);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
