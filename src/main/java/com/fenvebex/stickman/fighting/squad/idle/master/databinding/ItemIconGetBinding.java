/*
 * Binds the icon item layout, a RelativeLayout root holding a FrameLayout slot, an ImageView and
 * four TextViews. bind looks up the six children by their underscore-style IDs in a fixed order
 * and throws, naming the first missing one. The root appears twice in the binding, as rootView and
 * as rlGetMain. rlGetMain is taken from the root directly rather than searched for, so it has no
 * lookup or null check.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class ItemIconGetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Field names are camelCase forms of the layout IDs; for example, extraContent comes from
     * R.id.extra_content and getUnreadNum from R.id.get_unreadNum.
     */
    @NonNull
    public final FrameLayout extraContent;

    @NonNull
    public final TextView getMessage;

    @NonNull
    public final ImageView getNavImage;

    @NonNull
    public final TextView getPoint;

    @NonNull
    public final TextView getUnreadNum;

    @NonNull
    public final TextView navDescription;

    /**
     * The same object that getRoot returns, so any change made through it applies to the root.
     */
    @NonNull
    public final RelativeLayout rlGetMain;

    private ItemIconGetBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout extraContent,
            @NonNull TextView getMessage, @NonNull ImageView getNavImage, @NonNull TextView getPoint,
            @NonNull TextView getUnreadNum, @NonNull TextView navDescription, @NonNull RelativeLayout rlGetMain) {
        this.rootView = rootView;
        this.extraContent = extraContent;
        this.getMessage = getMessage;
        this.getNavImage = getNavImage;
        this.getPoint = getPoint;
        this.getUnreadNum = getUnreadNum;
        this.navDescription = navDescription;
        this.rlGetMain = rlGetMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIconGetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; the item is built detached and added
     * afterwards, so the returned binding always wraps the item root.
     */
    @NonNull
    public static ItemIconGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_icon_get, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemIconGetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.extra_content;
            FrameLayout extraContent = ViewBindings.findChildViewById(rootView, id);
            if (extraContent == null) {
                break missingId;
            }

            id = R.id.get_message;
            TextView getMessage = ViewBindings.findChildViewById(rootView, id);
            if (getMessage == null) {
                break missingId;
            }

            id = R.id.get_nav_image;
            ImageView getNavImage = ViewBindings.findChildViewById(rootView, id);
            if (getNavImage == null) {
                break missingId;
            }

            id = R.id.get_point;
            TextView getPoint = ViewBindings.findChildViewById(rootView, id);
            if (getPoint == null) {
                break missingId;
            }

            id = R.id.get_unreadNum;
            TextView getUnreadNum = ViewBindings.findChildViewById(rootView, id);
            if (getUnreadNum == null) {
                break missingId;
            }

            id = R.id.nav_description;
            TextView navDescription = ViewBindings.findChildViewById(rootView, id);
            if (navDescription == null) {
                break missingId;
            }

            // Taken from rootView because findChildViewById searches only descendants and skips
            // the view it starts from. This cast and the one in the constructor call both fail if
            // the root is not a RelativeLayout.
            RelativeLayout rlGetMain = (RelativeLayout) rootView;

            return new ItemIconGetBinding((RelativeLayout) rootView, extraContent, getMessage, getNavImage, getPoint,
                    getUnreadNum, navDescription, rlGetMain);
        }
        // Reached only via a break, with id naming the missing child; rlGetMain is never looked
        // up, so it can never be the view reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
