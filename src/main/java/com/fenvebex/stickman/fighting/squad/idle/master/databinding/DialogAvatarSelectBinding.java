/*
 * Binds the avatar selection layout, rooted in a LinearLayout, to six named child views. inflate
 * creates the view tree and hands it to bind. bind finds the children in a fixed order and throws
 * a NullPointerException naming the first id it cannot find. Callers then use the public fields
 * and getRoot.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

public final class DialogAvatarSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemGif;

    @NonNull
    public final LinearLayout itemStatic;

    /**
     * Typed as ImageView, so whatever view carries R.id.ivVipTag must be an ImageView or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final ImageView ivVipTag;

    @NonNull
    public final TextView tvGif;

    @NonNull
    public final TextView tvStatic;

    @NonNull
    public final View vNavHeight;

    private DialogAvatarSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemGif,
                                      @NonNull LinearLayout itemStatic, @NonNull ImageView ivVipTag,
                                      @NonNull TextView tvGif, @NonNull TextView tvStatic, @NonNull View vNavHeight) {
        this.rootView = rootView;
        this.itemGif = itemGif;
        this.itemStatic = itemStatic;
        this.ivVipTag = ivVipTag;
        this.tvGif = tvGif;
        this.tvStatic = tvStatic;
        this.vNavHeight = vNavHeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAvatarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAvatarSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root stays the layout's own top view, which bind
        // relies on. Attaching happens next only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_avatar_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAvatarSelectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.itemGif;
            LinearLayout itemGif = ViewBindings.findChildViewById(rootView, id);
            if (itemGif == null) {
                break missingId;
            }

            id = R.id.itemStatic;
            LinearLayout itemStatic = ViewBindings.findChildViewById(rootView, id);
            if (itemStatic == null) {
                break missingId;
            }

            id = R.id.ivVipTag;
            ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
            if (ivVipTag == null) {
                break missingId;
            }

            id = R.id.tvGif;
            TextView tvGif = ViewBindings.findChildViewById(rootView, id);
            if (tvGif == null) {
                break missingId;
            }

            id = R.id.tvStatic;
            TextView tvStatic = ViewBindings.findChildViewById(rootView, id);
            if (tvStatic == null) {
                break missingId;
            }

            id = R.id.vNavHeight;
            View vNavHeight = ViewBindings.findChildViewById(rootView, id);
            if (vNavHeight == null) {
                break missingId;
            }

            // Fails with a ClassCastException if rootView is not a LinearLayout.
            return new DialogAvatarSelectBinding((LinearLayout) rootView, itemGif, itemStatic,
                    ivVipTag, tvGif, tvStatic, vNavHeight);
        }
        // The message uses the resource entry name rather than the integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
