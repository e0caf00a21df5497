/*
 * Binds a layout holding a TabLayout and a ViewPager2 under a ConstraintLayout root to typed
 * references for five descendant views. inflate reads the layout and passes its root to bind. bind
 * looks each id up in order and throws at the first one missing, naming it; otherwise every field
 * is set once and never changes.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.ImageViewAutoLayout;

/**
 * Public view fields are final and non-null; the private constructor is reached only from bind.
 */
public final class ActivityRkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as ImageViewAutoLayout, so the view with this id in the layout must be of that class
     * or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ImageViewAutoLayout ivRkBack;
    @NonNull
    public final ImageView ivRkPageBg;
    @NonNull
    public final TabLayout tabRkType;
    @NonNull
    public final View viewRkStatusBar;
    @NonNull
    public final ViewPager2 vpRkContent;

    @NonNull
    public static ActivityRkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout root, not the parent, is returned; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_rk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookup order decides the reported id: with ivRkBack and vpRkContent both absent, the
            // message names ivRkBack.
            id = R.id.ivRkBack;
            ImageViewAutoLayout ivRkBack = ViewBindings.findChildViewById(rootView, id);
            if (ivRkBack == null) {
                break missingId;
            }
            id = R.id.ivRkPageBg;
            ImageView ivRkPageBg = ViewBindings.findChildViewById(rootView, id);
            if (ivRkPageBg == null) {
                break missingId;
            }
            id = R.id.tabRkType;
            TabLayout tabRkType = ViewBindings.findChildViewById(rootView, id);
            if (tabRkType == null) {
                break missingId;
            }
            id = R.id.viewRkStatusBar;
            View viewRkStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewRkStatusBar == null) {
                break missingId;
            }
            id = R.id.vpRkContent;
            ViewPager2 vpRkContent = ViewBindings.findChildViewById(rootView, id);
            if (vpRkContent == null) {
                break missingId;
            }

            // The root cast comes after all five lookups, so a root of the wrong type surfaces
            // only once every child was found.
            return new ActivityRkBinding((ConstraintLayout) rootView, ivRkBack, ivRkPageBg, tabRkType,
                viewRkStatusBar, vpRkContent);
        }
        // id still holds the id of the failed lookup here, which gives the message its resource
        // name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ActivityRkBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageViewAutoLayout ivRkBack, @NonNull ImageView ivRkPageBg,
        @NonNull TabLayout tabRkType, @NonNull View viewRkStatusBar,
        @NonNull ViewPager2 vpRkContent) {
        this.rootView = rootView;
        this.ivRkBack = ivRkBack;
        this.ivRkPageBg = ivRkPageBg;
        this.tabRkType = tabRkType;
        this.viewRkStatusBar = viewRkStatusBar;
        this.vpRkContent = vpRkContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
