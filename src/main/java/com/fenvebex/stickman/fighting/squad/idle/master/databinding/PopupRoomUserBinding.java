/*
 * Inflates the popup_room_user layout and looks up its named child views, so callers can reach
 * them as typed, non-null fields instead of doing repeated id lookups. Callers either use one of
 * the inflate overloads, which build the view tree and hand its root to bind, or call bind
 * directly on a tree inflated elsewhere. bind resolves each id in a fixed order, stops at the
 * first one it cannot find and throws with that id's resource name, so a binding object exists
 * only when every lookup succeeded. The instance holds nothing beyond final view references set
 * once at construction.
 */
package com.fenvebex.stickman.fighting.squad.idle.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.zallatix.live.common.widgets.cls.PremiumTagView;
import com.zallatix.live.common.widgets.cls.TagsView;
import com.zallatix.live.common.widgets.cls.avatar.AvatarFrameView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot. Every reference is
 * final, so a binding keeps pointing at the views it was bound to, even if those views are later
 * removed from the hierarchy.
 */
public final class PopupRoomUserBinding implements ViewBinding {
    /**
     * The top of the bound tree, kept private and typed as LinearLayout because bind casts the
     * supplied root to that type; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is filled from the bind lookup of the R.id entry with the same name.
     * The field type, the constructor parameter type and the local variable type in bind must
     * change together, and the layout must declare a view of that type (or a subclass) under the
     * id, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final FrameLayout flAdminContainer;

    @NonNull
    public final FrameLayout flKickMicAction;

    @NonNull
    public final FrameLayout flKickRoomAction;

    @NonNull
    public final FrameLayout flLockSeatAction;

    @NonNull
    public final FrameLayout flMuteAudioAction;

    @NonNull
    public final FrameLayout flTextBanAction;

    @NonNull
    public final ImageView ivAdminAction;

    @NonNull
    public final ImageView ivCopyUserId;

    @NonNull
    public final ImageView ivCpOtherAvatar;

    @NonNull
    public final ImageView ivCpOtherAvatarFrame;

    @NonNull
    public final ImageView ivCpSelfAvatar;

    @NonNull
    public final ImageView ivCpSelfAvatarFrame;

    @NonNull
    public final ImageView ivFollowAction;

    @NonNull
    public final ImageView ivKickMicAction;

    @NonNull
    public final ImageView ivKickRoomAction;

    @NonNull
    public final ImageView ivLeaveMic;

    @NonNull
    public final ImageView ivLocalMuteState;

    @NonNull
    public final ImageView ivLockSeatAction;

    @NonNull
    public final ImageView ivMuteAudioAction;

    @NonNull
    public final ImageView ivReportUser;

    @NonNull
    public final ImageView ivTextBanAction;

    /**
     * Typed as AvatarFrameView rather than ImageView, so callers work with that widget's own API
     * for this id.
     */
    @NonNull
    public final AvatarFrameView ivUserAvatar;

    @NonNull
    public final ConstraintLayout layoutCpCard;

    @NonNull
    public final LinearLayout llActionRow;

    @NonNull
    public final LinearLayout llAdminAction;

    @NonNull
    public final LinearLayout llCopyUserId;

    @NonNull
    public final LinearLayout llFollowAction;

    @NonNull
    public final LinearLayout llGiftAction;

    @NonNull
    public final LinearLayout llMentionAction;

    @NonNull
    public final LinearLayout llModeratorActions;

    @NonNull
    public final LinearLayout llPrivateChatAction;

    @NonNull
    public final LinearLayout llProfileAction;

    @NonNull
    public final LinearLayout llTopActions;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final ProgressBar pbCpExp;

    @NonNull
    public final TextView tvAdminLabel;

    @NonNull
    public final TextView tvCpExp;

    @NonNull
    public final TextView tvCpLevel;

    @NonNull
    public final TextView tvCpOtherName;

    @NonNull
    public final TextView tvCpSelfName;

    @NonNull
    public final TextView tvFollowAction;

    @NonNull
    public final TextView tvUserId;

    /**
     * A GradientTextView rather than a plain TextView, so the layout must declare that widget
     * class under this id.
     */
    @NonNull
    public final GradientTextView tvUserName;

    /**
     * Declared only as View, so bind accepts a widget of any type under this id and the ones typed
     * View below, and applies no narrower cast to them.
     */
    @NonNull
    public final View vActionDivider1;

    @NonNull
    public final View vActionDivider2;

    /**
     * vPremiumTag and viewUserBadge use the project widget classes PremiumTagView and TagsView;
     * their ids must name views of those types in the layout.
     */
    @NonNull
    public final PremiumTagView vPremiumTag;

    @NonNull
    public final View viewBottomInset;

    @NonNull
    public final TagsView viewUserBadge;

    /**
     * Private, so instances come only from bind (directly or through inflate), which passes in
     * only views it has actually found; no field can be null. The parameter order must match the
     * argument order in bind's return statement. Many parameters share a type (FrameLayout,
     * ImageView, LinearLayout, TextView, View), so swapping two of the same type still compiles
     * but binds the wrong view.
     */
    private PopupRoomUserBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAdminContainer,
            @NonNull FrameLayout flKickMicAction, @NonNull FrameLayout flKickRoomAction,
            @NonNull FrameLayout flLockSeatAction, @NonNull FrameLayout flMuteAudioAction,
            @NonNull FrameLayout flTextBanAction, @NonNull ImageView ivAdminAction,
            @NonNull ImageView ivCopyUserId, @NonNull ImageView ivCpOtherAvatar,
            @NonNull ImageView ivCpOtherAvatarFrame, @NonNull ImageView ivCpSelfAvatar,
            @NonNull ImageView ivCpSelfAvatarFrame, @NonNull ImageView ivFollowAction,
            @NonNull ImageView ivKickMicAction, @NonNull ImageView ivKickRoomAction,
            @NonNull ImageView ivLeaveMic, @NonNull ImageView ivLocalMuteState,
            @NonNull ImageView ivLockSeatAction, @NonNull ImageView ivMuteAudioAction,
            @NonNull ImageView ivReportUser, @NonNull ImageView ivTextBanAction,
            @NonNull AvatarFrameView ivUserAvatar, @NonNull ConstraintLayout layoutCpCard,
            @NonNull LinearLayout llActionRow, @NonNull LinearLayout llAdminAction,
            @NonNull LinearLayout llCopyUserId, @NonNull LinearLayout llFollowAction,
            @NonNull LinearLayout llGiftAction, @NonNull LinearLayout llMentionAction,
            @NonNull LinearLayout llModeratorActions, @NonNull LinearLayout llPrivateChatAction,
            @NonNull LinearLayout llProfileAction, @NonNull LinearLayout llTopActions,
            @NonNull LinearLayout llUserInfo, @NonNull ProgressBar pbCpExp,
            @NonNull TextView tvAdminLabel, @NonNull TextView tvCpExp,
            @NonNull TextView tvCpLevel, @NonNull TextView tvCpOtherName,
            @NonNull TextView tvCpSelfName, @NonNull TextView tvFollowAction,
            @NonNull TextView tvUserId, @NonNull GradientTextView tvUserName,
            @NonNull View vActionDivider1, @NonNull View vActionDivider2,
            @NonNull PremiumTagView vPremiumTag, @NonNull View viewBottomInset,
            @NonNull TagsView viewUserBadge) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from the lookups
        // in bind.
        this.rootView = rootView;
        this.flAdminContainer = flAdminContainer;
        this.flKickMicAction = flKickMicAction;
        this.flKickRoomAction = flKickRoomAction;
        this.flLockSeatAction = flLockSeatAction;
        this.flMuteAudioAction = flMuteAudioAction;
        this.flTextBanAction = flTextBanAction;
        this.ivAdminAction = ivAdminAction;
        this.ivCopyUserId = ivCopyUserId;
        this.ivCpOtherAvatar = ivCpOtherAvatar;
        this.ivCpOtherAvatarFrame = ivCpOtherAvatarFrame;
        this.ivCpSelfAvatar = ivCpSelfAvatar;
        this.ivCpSelfAvatarFrame = ivCpSelfAvatarFrame;
        this.ivFollowAction = ivFollowAction;
        this.ivKickMicAction = ivKickMicAction;
        this.ivKickRoomAction = ivKickRoomAction;
        this.ivLeaveMic = ivLeaveMic;
        this.ivLocalMuteState = ivLocalMuteState;
        this.ivLockSeatAction = ivLockSeatAction;
        this.ivMuteAudioAction = ivMuteAudioAction;
        this.ivReportUser = ivReportUser;
        this.ivTextBanAction = ivTextBanAction;
        this.ivUserAvatar = ivUserAvatar;
        this.layoutCpCard = layoutCpCard;
        this.llActionRow = llActionRow;
        this.llAdminAction = llAdminAction;
        this.llCopyUserId = llCopyUserId;
        this.llFollowAction = llFollowAction;
        this.llGiftAction = llGiftAction;
        this.llMentionAction = llMentionAction;
        this.llModeratorActions = llModeratorActions;
        this.llPrivateChatAction = llPrivateChatAction;
        this.llProfileAction = llProfileAction;
        this.llTopActions = llTopActions;
        this.llUserInfo = llUserInfo;
        this.pbCpExp = pbCpExp;
        this.tvAdminLabel = tvAdminLabel;
        this.tvCpExp = tvCpExp;
        this.tvCpLevel = tvCpLevel;
        this.tvCpOtherName = tvCpOtherName;
        this.tvCpSelfName = tvCpSelfName;
        this.tvFollowAction = tvFollowAction;
        this.tvUserId = tvUserId;
        this.tvUserName = tvUserName;
        this.vActionDivider1 = vActionDivider1;
        this.vActionDivider2 = vActionDivider2;
        this.vPremiumTag = vPremiumTag;
        this.viewBottomInset = viewBottomInset;
        this.viewUserBadge = viewUserBadge;
    }

    /**
     * Returns the same LinearLayout that bind received. The narrowed return type lets callers use
     * it as a LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent, LayoutInflater creates no
     * layout parameters for the root from its layout_ attributes, so whatever later adds the root
     * to a container decides its size.
     */
    @NonNull
    public static PopupRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static PopupRoomUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attaching. With true, LayoutInflater would return
        // the parent instead of the inflated root, and bind would then search and cast the wrong
        // view. Passing parent still lets the inflater build layout parameters for the root that
        // suit the parent's type.
        View root = inflater.inflate(R.layout.popup_room_user, parent, false);
        // Adding the root by hand after inflation attaches it just as inflating with attach
        // enabled would, while keeping a reference to the inflated root itself for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so if a required id is missing, the exception is thrown
        // after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a LinearLayout with all required ids among its
     * descendants. A tree from another layout fails with NullPointerException at the first missing
     * id, or with ClassCastException if an id resolves to a view of another type or the root is
     * not a LinearLayout.
     */
    @NonNull
    public static PopupRoomUserBinding bind(@NonNull View rootView) {
        // On the first missing child view, breaks out with its id for the error message.
        int id;
        // id is reassigned before each lookup, so when a break jumps past the constructor call, it
        // holds exactly the id whose search just failed.
        missingId: {
            id = R.id.flAdminContainer;
            // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
            // searches each direct child's subtree in child order, but never rootView itself, and
            // returns the first match, so a duplicated id resolves to the copy under the earliest
            // child. The null check catches only absence, not a view of the wrong type.
            FrameLayout flAdminContainer = ViewBindings.findChildViewById(rootView, id);
            if (flAdminContainer == null) {
                break missingId;
            }

            // Lookups follow the same order as the fields, so when several ids are missing the
            // message names only the earliest. For example, if both flKickMicAction and tvUserId
            // are absent, the exception reports flKickMicAction.
            id = R.id.flKickMicAction;
            FrameLayout flKickMicAction = ViewBindings.findChildViewById(rootView, id);
            if (flKickMicAction == null) {
                break missingId;
            }

            id = R.id.flKickRoomAction;
            FrameLayout flKickRoomAction = ViewBindings.findChildViewById(rootView, id);
            if (flKickRoomAction == null) {
                break missingId;
            }

            id = R.id.flLockSeatAction;
            FrameLayout flLockSeatAction = ViewBindings.findChildViewById(rootView, id);
            if (flLockSeatAction == null) {
                break missingId;
            }

            id = R.id.flMuteAudioAction;
            FrameLayout flMuteAudioAction = ViewBindings.findChildViewById(rootView, id);
            if (flMuteAudioAction == null) {
                break missingId;
            }

            id = R.id.flTextBanAction;
            FrameLayout flTextBanAction = ViewBindings.findChildViewById(rootView, id);
            if (flTextBanAction == null) {
                break missingId;
            }

            id = R.id.ivAdminAction;
            ImageView ivAdminAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAdminAction == null) {
                break missingId;
            }

            id = R.id.ivCopyUserId;
            ImageView ivCopyUserId = ViewBindings.findChildViewById(rootView, id);
            if (ivCopyUserId == null) {
                break missingId;
            }

            id = R.id.ivCpOtherAvatar;
            ImageView ivCpOtherAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCpOtherAvatar == null) {
                break missingId;
            }

            id = R.id.ivCpOtherAvatarFrame;
            ImageView ivCpOtherAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivCpOtherAvatarFrame == null) {
                break missingId;
            }

            id = R.id.ivCpSelfAvatar;
            ImageView ivCpSelfAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivCpSelfAvatar == null) {
                break missingId;
            }

            id = R.id.ivCpSelfAvatarFrame;
            ImageView ivCpSelfAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivCpSelfAvatarFrame == null) {
                break missingId;
            }

            id = R.id.ivFollowAction;
            ImageView ivFollowAction = ViewBindings.findChildViewById(rootView, id);
            if (ivFollowAction == null) {
                break missingId;
            }

            id = R.id.ivKickMicAction;
            ImageView ivKickMicAction = ViewBindings.findChildViewById(rootView, id);
            if (ivKickMicAction == null) {
                break missingId;
            }

            id = R.id.ivKickRoomAction;
            ImageView ivKickRoomAction = ViewBindings.findChildViewById(rootView, id);
            if (ivKickRoomAction == null) {
                break missingId;
            }

            id = R.id.ivLeaveMic;
            ImageView ivLeaveMic = ViewBindings.findChildViewById(rootView, id);
            if (ivLeaveMic == null) {
                break missingId;
            }

            id = R.id.ivLocalMuteState;
            ImageView ivLocalMuteState = ViewBindings.findChildViewById(rootView, id);
            if (ivLocalMuteState == null) {
                break missingId;
            }

            id = R.id.ivLockSeatAction;
            ImageView ivLockSeatAction = ViewBindings.findChildViewById(rootView, id);
            if (ivLockSeatAction == null) {
                break missingId;
            }

            id = R.id.ivMuteAudioAction;
            ImageView ivMuteAudioAction = ViewBindings.findChildViewById(rootView, id);
            if (ivMuteAudioAction == null) {
                break missingId;
            }

            id = R.id.ivReportUser;
            ImageView ivReportUser = ViewBindings.findChildViewById(rootView, id);
            if (ivReportUser == null) {
                break missingId;
            }

            id = R.id.ivTextBanAction;
            ImageView ivTextBanAction = ViewBindings.findChildViewById(rootView, id);
            if (ivTextBanAction == null) {
                break missingId;
            }

            id = R.id.ivUserAvatar;
            AvatarFrameView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivUserAvatar == null) {
                break missingId;
            }

            id = R.id.layoutCpCard;
            ConstraintLayout layoutCpCard = ViewBindings.findChildViewById(rootView, id);
            if (layoutCpCard == null) {
                break missingId;
            }

            id = R.id.llActionRow;
            LinearLayout llActionRow = ViewBindings.findChildViewById(rootView, id);
            if (llActionRow == null) {
                break missingId;
            }

            id = R.id.llAdminAction;
            LinearLayout llAdminAction = ViewBindings.findChildViewById(rootView, id);
            if (llAdminAction == null) {
                break missingId;
            }

            id = R.id.llCopyUserId;
            LinearLayout llCopyUserId = ViewBindings.findChildViewById(rootView, id);
            if (llCopyUserId == null) {
                break missingId;
            }

            id = R.id.llFollowAction;
            LinearLayout llFollowAction = ViewBindings.findChildViewById(rootView, id);
            if (llFollowAction == null) {
                break missingId;
            }

            id = R.id.llGiftAction;
            LinearLayout llGiftAction = ViewBindings.findChildViewById(rootView, id);
            if (llGiftAction == null) {
                break missingId;
            }

            id = R.id.llMentionAction;
            LinearLayout llMentionAction = ViewBindings.findChildViewById(rootView, id);
            if (llMentionAction == null) {
                break missingId;
            }

            id = R.id.llModeratorActions;
            LinearLayout llModeratorActions = ViewBindings.findChildViewById(rootView, id);
            if (llModeratorActions == null) {
                break missingId;
            }

            id = R.id.llPrivateChatAction;
            LinearLayout llPrivateChatAction = ViewBindings.findChildViewById(rootView, id);
            if (llPrivateChatAction == null) {
                break missingId;
            }

            id = R.id.llProfileAction;
            LinearLayout llProfileAction = ViewBindings.findChildViewById(rootView, id);
            if (llProfileAction == null) {
                break missingId;
            }

            id = R.id.llTopActions;
            LinearLayout llTopActions = ViewBindings.findChildViewById(rootView, id);
            if (llTopActions == null) {
                break missingId;
            }

            id = R.id.llUserInfo;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.pbCpExp;
            ProgressBar pbCpExp = ViewBindings.findChildViewById(rootView, id);
            if (pbCpExp == null) {
                break missingId;
            }

            id = R.id.tvAdminLabel;
            TextView tvAdminLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvAdminLabel == null) {
                break missingId;
            }

            id = R.id.tvCpExp;
            TextView tvCpExp = ViewBindings.findChildViewById(rootView, id);
            if (tvCpExp == null) {
                break missingId;
            }

            id = R.id.tvCpLevel;
            TextView tvCpLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCpLevel == null) {
                break missingId;
            }

            id = R.id.tvCpOtherName;
            TextView tvCpOtherName = ViewBindings.findChildViewById(rootView, id);
            if (tvCpOtherName == null) {
                break missingId;
            }

            id = R.id.tvCpSelfName;
            TextView tvCpSelfName = ViewBindings.findChildViewById(rootView, id);
            if (tvCpSelfName == null) {
                break missingId;
            }

            id = R.id.tvFollowAction;
            TextView tvFollowAction = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowAction == null) {
                break missingId;
            }

            id = R.id.tvUserId;
            TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
            if (tvUserId == null) {
                break missingId;
            }

            // Same lookup as the others; a plain TextView under this id would pass the search but
            // fail the GradientTextView cast at this assignment.
            id = R.id.tvUserName;
            GradientTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.vActionDivider1;
            View vActionDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (vActionDivider1 == null) {
                break missingId;
            }

            id = R.id.vActionDivider2;
            View vActionDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (vActionDivider2 == null) {
                break missingId;
            }

            id = R.id.vPremiumTag;
            PremiumTagView vPremiumTag = ViewBindings.findChildViewById(rootView, id);
            if (vPremiumTag == null) {
                break missingId;
            }

            id = R.id.viewBottomInset;
            View viewBottomInset = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomInset == null) {
                break missingId;
            }

            // Last required id; getting past this check means every lookup above returned a view.
            id = R.id.viewUserBadge;
            TagsView viewUserBadge = ViewBindings.findChildViewById(rootView, id);
            if (viewUserBadge == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all children were found. A wrong
            // root type therefore surfaces as a ClassCastException rather than the missing-view
            // error. Arguments follow the constructor's parameter order exactly.
            return new PopupRoomUserBinding((LinearLayout) rootView, flAdminContainer,
                    flKickMicAction, flKickRoomAction, flLockSeatAction, flMuteAudioAction,
                    flTextBanAction, ivAdminAction, ivCopyUserId, ivCpOtherAvatar,
                    ivCpOtherAvatarFrame, ivCpSelfAvatar, ivCpSelfAvatarFrame, ivFollowAction,
                    ivKickMicAction, ivKickRoomAction, ivLeaveMic, ivLocalMuteState,
                    ivLockSeatAction, ivMuteAudioAction, ivReportUser, ivTextBanAction,
                    ivUserAvatar, layoutCpCard, llActionRow, llAdminAction, llCopyUserId,
                    llFollowAction, llGiftAction, llMentionAction, llModeratorActions,
                    llPrivateChatAction, llProfileAction, llTopActions, llUserInfo, pbCpExp,
                    tvAdminLabel, tvCpExp, tvCpLevel, tvCpOtherName, tvCpSelfName, tvFollowAction,
                    tvUserId, tvUserName, vActionDivider1, vActionDivider2, vPremiumTag,
                    viewBottomInset, viewUserBadge);
        }
        // Reached only through a break. getResourceName turns the numeric id into the
        // package:type/entry form, so a missing R.id.tvUserId yields a name ending in
        // ":id/tvUserId".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers of bind and both inflate overloads never
        // receive a null binding. concat appends that resource name to the fixed prefix to build
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
