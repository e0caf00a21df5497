/*
 * Binds the recharge screen's layout, whose root is a ConstraintLayout, to typed references for
 * nine descendant views plus the root itself. inflate reads the layout and hands its root to bind.
 * bind looks each id up in a fixed order and either builds the binding with every field set or
 * throws, naming the first id it could not find. The root appears twice: privately as rootView for
 * getRoot and publicly as root.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * 充值页面ViewBinding类
 */
public final class ActivityReloadBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as the public root field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBalanceIcon;
    @NonNull
    public final ImageView ivTopBg;
    @NonNull
    public final FrameLayout layoutHeader;
    /**
     * Not found by id: bind casts the root view itself into this field, so it and getRoot always
     * refer to one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvBalanceLabel;
    @NonNull
    public final TextView tvBalanceValue;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final View viewStatusBar;

    @NonNull
    public static ActivityReloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReloadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the return value is the layout root rather than the parent; parent
        // must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_reload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReloadBinding bind(@NonNull View rootView) {
        // Last id tried; after a break it identifies the missing view for the error message.
        int id;
        missingId: {
            // The order fixes which id is reported: if both iv_back and view_pager are absent,
            // only iv_back is named.
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_balance_icon;
            ImageView ivBalanceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBalanceIcon == null) {
                break missingId;
            }
            id = R.id.iv_top_bg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }
            id = R.id.layout_header;
            FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // Casting here, between lookups, means a root that is not a ConstraintLayout fails
            // with ClassCastException after the first four views were found but before tab_layout
            // is searched.
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tv_balance_label;
            TextView tvBalanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceLabel == null) {
                break missingId;
            }
            id = R.id.tv_balance_value;
            TextView tvBalanceValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceValue == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // Typed only as View, so any kind of widget carrying this id passes the lookup.
            id = R.id.view_status_bar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as root.
            return new ActivityReloadBinding((ConstraintLayout) rootView, ivBack, ivBalanceIcon,
                ivTopBg, layoutHeader, root, tabLayout, tvBalanceLabel, tvBalanceValue, viewPager,
                viewStatusBar);
        }
        // getResourceName turns the numeric id into its resource name for a readable message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ActivityReloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
        @NonNull ImageView ivBalanceIcon, @NonNull ImageView ivTopBg,
        @NonNull FrameLayout layoutHeader, @NonNull ConstraintLayout root,
        @NonNull TabLayout tabLayout, @NonNull TextView tvBalanceLabel,
        @NonNull TextView tvBalanceValue, @NonNull ViewPager2 viewPager,
        @NonNull View viewStatusBar) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBalanceIcon = ivBalanceIcon;
        this.ivTopBg = ivTopBg;
        this.layoutHeader = layoutHeader;
        this.root = root;
        this.tabLayout = tabLayout;
        this.tvBalanceLabel = tvBalanceLabel;
        this.tvBalanceValue = tvBalanceValue;
        this.viewPager = viewPager;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
