/*
 * Ties the registration layout, whose root is a ScrollView, to typed references for eighteen
 * descendant views. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or call bind on a view tree they already hold. bind looks each id up in
 * a fixed order and stops at the first one it cannot find, throwing an exception that names that
 * id. An instance therefore only exists with every field set, and each field keeps pointing to the
 * same view for the life of the binding.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.stickman.fighting.squad.idle.master.R;

/**
 * 注册页面ViewBinding类
 */
public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Layout root, kept private so it is reached only through getRoot, which narrows the return
     * type to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Every public view field is final and set once by the private constructor, and bind has
     * already checked each one for null.
     */
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final LinearLayout birthdayContainer;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final LinearLayout genderFemaleContainer;
    @NonNull
    public final LinearLayout genderMaleContainer;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivCamera;
    @NonNull
    public final TextView tvBirthday;
    @NonNull
    public final TextView tvBirthdayLabel;
    @NonNull
    public final TextView tvGenderFemale;
    @NonNull
    public final TextView tvGenderLabel;
    @NonNull
    public final TextView tvGenderMale;
    @NonNull
    public final TextView tvGenderTip;
    @NonNull
    public final TextView tvProfilePhotoLabel;
    @NonNull
    public final TextView tvRegisterTitle;
    @NonNull
    public final TextView tvUsernameCount;
    @NonNull
    public final TextView tvUsernameLabel;

    /**
     * With no parent, the root gets no layout params from a parent and is not attached anywhere,
     * so the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the registration layout and binds it; when attachToParent is true the parent must
     * be non-null, because it is used directly in addView.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot set to true the inflater would return the parent instead of the layout
        // root, so the root is inflated detached and added by hand; the parent is still passed so
        // the root's layout params are built for it.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws after the root has already been
        // added to the parent.
        return bind(root);
    }

    /**
     * Accepts any inflated tree whose root is a ScrollView holding all eighteen ids; a root of
     * another type fails with ClassCastException at the constructor call, only after every lookup
     * has succeeded.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Any failed lookup jumps straight to the error path after this labeled block; the block
        // itself can only be left by a break or by its return.
        missingId: {
            // Lookups run in this fixed order and the first missing id wins: if both
            // birthdayContainer and tvUsernameLabel are absent, the error names birthdayContainer
            // only.
            id = R.id.avatarContainer;
            // findChildViewById returns null rather than throwing when the id is absent; a view
            // that has the id but a different widget type fails with ClassCastException on this
            // assignment instead.
            FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }
            id = R.id.birthdayContainer;
            LinearLayout birthdayContainer = ViewBindings.findChildViewById(rootView, id);
            if (birthdayContainer == null) {
                break missingId;
            }
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }
            id = R.id.etUsername;
            EditText etUsername = ViewBindings.findChildViewById(rootView, id);
            if (etUsername == null) {
                break missingId;
            }
            id = R.id.genderFemaleContainer;
            LinearLayout genderFemaleContainer = ViewBindings.findChildViewById(rootView, id);
            if (genderFemaleContainer == null) {
                break missingId;
            }
            id = R.id.genderMaleContainer;
            LinearLayout genderMaleContainer = ViewBindings.findChildViewById(rootView, id);
            if (genderMaleContainer == null) {
                break missingId;
            }
            id = R.id.ivAvatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }
            id = R.id.ivCamera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }
            id = R.id.tvBirthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }
            id = R.id.tvBirthdayLabel;
            TextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthdayLabel == null) {
                break missingId;
            }
            id = R.id.tvGenderFemale;
            TextView tvGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderFemale == null) {
                break missingId;
            }
            id = R.id.tvGenderLabel;
            TextView tvGenderLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderLabel == null) {
                break missingId;
            }
            id = R.id.tvGenderMale;
            TextView tvGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderMale == null) {
                break missingId;
            }
            id = R.id.tvGenderTip;
            TextView tvGenderTip = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderTip == null) {
                break missingId;
            }
            id = R.id.tvProfilePhotoLabel;
            TextView tvProfilePhotoLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvProfilePhotoLabel == null) {
                break missingId;
            }
            id = R.id.tvRegisterTitle;
            TextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRegisterTitle == null) {
                break missingId;
            }
            id = R.id.tvUsernameCount;
            TextView tvUsernameCount = ViewBindings.findChildViewById(rootView, id);
            if (tvUsernameCount == null) {
                break missingId;
            }
            id = R.id.tvUsernameLabel;
            TextView tvUsernameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUsernameLabel == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the cast of rootView is the last
            // check made.
            return new ActivityRegisterBinding((ScrollView) rootView, avatarContainer,
                birthdayContainer, btnSubmit, etUsername, genderFemaleContainer,
                genderMaleContainer, ivAvatar, ivCamera, tvBirthday, tvBirthdayLabel,
                tvGenderFemale, tvGenderLabel, tvGenderMale, tvGenderTip, tvProfilePhotoLabel,
                tvRegisterTitle, tvUsernameCount, tvUsernameLabel);
        }
        // Turns the numeric id into its resource name so the message shows the layout's id name
        // rather than a bare integer.
        String resourceName = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Private so instances come only from bind, which has already checked every argument.
     */
    private ActivityRegisterBinding(@NonNull ScrollView rootView,
        @NonNull FrameLayout avatarContainer,
        @NonNull LinearLayout birthdayContainer,
        @NonNull Button btnSubmit,
        @NonNull EditText etUsername,
        @NonNull LinearLayout genderFemaleContainer,
        @NonNull LinearLayout genderMaleContainer,
        @NonNull ImageView ivAvatar,
        @NonNull ImageView ivCamera,
        @NonNull TextView tvBirthday,
        @NonNull TextView tvBirthdayLabel,
        @NonNull TextView tvGenderFemale,
        @NonNull TextView tvGenderLabel,
        @NonNull TextView tvGenderMale,
        @NonNull TextView tvGenderTip,
        @NonNull TextView tvProfilePhotoLabel,
        @NonNull TextView tvRegisterTitle,
        @NonNull TextView tvUsernameCount,
        @NonNull TextView tvUsernameLabel) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.birthdayContainer = birthdayContainer;
        this.btnSubmit = btnSubmit;
        this.etUsername = etUsername;
        this.genderFemaleContainer = genderFemaleContainer;
        this.genderMaleContainer = genderMaleContainer;
        this.ivAvatar = ivAvatar;
        this.ivCamera = ivCamera;
        this.tvBirthday = tvBirthday;
        this.tvBirthdayLabel = tvBirthdayLabel;
        this.tvGenderFemale = tvGenderFemale;
        this.tvGenderLabel = tvGenderLabel;
        this.tvGenderMale = tvGenderMale;
        this.tvGenderTip = tvGenderTip;
        this.tvProfilePhotoLabel = tvProfilePhotoLabel;
        this.tvRegisterTitle = tvRegisterTitle;
        this.tvUsernameCount = tvUsernameCount;
        this.tvUsernameLabel = tvUsernameLabel;
    }

    /**
     * Returns the same ScrollView that bind received, which inflate has attached to the parent
     * when asked.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
