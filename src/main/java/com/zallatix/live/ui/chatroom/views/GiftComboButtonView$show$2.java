/*
 * Attach-style popup that shows the gift combo layout. It stores the layout's binding, its
 * progress circle and its combo image on the XPermission object it was given. onCreate forces
 * left-to-right layout, loads the combo.webp asset into the image with Glide, and wires the
 * image's click listener through that shared object. doAttach posts follow-up work onto the
 * content view once the base attach has run. passTouchThrough forwards touches to whatever lies
 * underneath, when the popup settings allow it.
 */
package com.zallatix.live.ui.chatroom.views;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.Navigation$$ExternalSyntheticLambda0;

import com.bumptech.glide.Glide;
import com.google.unity.ads.Interstitial$$ExternalSyntheticLambda1;
import com.fenvebex.stickman.fighting.squad.idle.master.R;
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewGiftComboBinding;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPermission;
import com.zallatix.live.ui.chatroom.AudioRoomActivity;

public final class GiftComboButtonView$show$2 extends AttachPopupView {

    /**
     * The activity the popup belongs to. It also serves as the Glide context and as an argument to
     * the posted task.
     */
    public final AudioRoomActivity rootActivity;
    /**
     * Shared holder that receives the binding and views in onCreate, and is passed to both the
     * click listener and the posted task.
     */
    public final XPermission permission;

    public GiftComboButtonView$show$2(AudioRoomActivity context, XPermission mPermissionsHelper) {
        super(context);
        this.rootActivity = context;
        permission = mPermissionsHelper;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.view_gift_combo;
    }

    @Override
    public final void onCreate() {
        // Left-to-right is set on the popup, its content view and its implementation view
        // separately, so none of the three mirrors in right-to-left locales.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        getPopupContentView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        getPopupImplView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        final ViewGiftComboBinding bind = ViewGiftComboBinding.bind(getPopupImplView());
        // The binding is written into the holder first, so the read-back through the cast below
        // sees this same object.
        permission.mPermissions = bind;
        permission.mPermissionsRequest = bind != null ? bind.progressCircular : null;
        final ImageView combo = bind != null ? bind.ivCombo : null;
        permission.mPermissionsGranted = combo;

        // Glide starts from the application context, so this load follows the application's
        // lifecycle rather than the activity's.
        final Context context = rootActivity;
        if (combo != null) {
            Glide.with(context.getApplicationContext()).load("file:///android_asset/combo.webp").into(combo);
        }

        // The wiring reads the binding back from the holder, so it acts on whatever mPermissions
        // holds at this point.
        final ViewGiftComboBinding permissions = (ViewGiftComboBinding) permission.mPermissions;
        if (permissions != null) {
            final View ivCombo = permissions.ivCombo;
            if (ivCombo != null) {
                // A click on the combo image runs a listener built from the shared holder and the
                // constant 9.
                ivCombo.setOnClickListener(new Navigation$$ExternalSyntheticLambda0(permission, 9));
            }
        }
    }

    @Override
    public final void doAttach() {
        // The base attach runs first, so the task below is queued only after the popup is
        // attached.
        super.doAttach();
        // post queues the task on the content view, so it runs after doAttach returns. It receives
        // this popup, the holder, the constant 7 and the activity.
        getPopupContentView().post(new Interstitial$$ExternalSyntheticLambda1(this, permission, 7, rootActivity));
    }

    /**
     * Touches pass through only when popupInfo exists and click-through or touch-through is on.
     * Otherwise the event is dropped here.
     */
    @Override
    public final void passTouchThrough(MotionEvent event) {
        if (popupInfo == null) return;
        if (popupInfo.isClickThrough || popupInfo.isTouchThrough) {
            // In view mode, the event goes to each decor-view child that is not a BasePopupView,
            // which skips every popup including this one. Otherwise the activity dispatches the
            // event itself.
            if (popupInfo.isViewMode) {
                Activity activity = getActivity();
                ViewGroup decorView = null;
                if (activity != null && activity.getWindow() != null) {
                    Object object = activity.getWindow().getDecorView();
                    // The decor view is used only if it is a ViewGroup. If it is not, nothing is
                    // forwarded in view mode.
                    decorView = object instanceof ViewGroup ? (ViewGroup) object : null;
                }
                if (decorView != null) {
                    // The child count is read once, when the loop starts.
                    for (int i = 0, c = decorView.getChildCount(); i < c; i++) {
                        View root = decorView.getChildAt(i);
                        if (!(root instanceof BasePopupView)) {
                            // 将事件直接分发给非 PopupView 来处理
                            root.dispatchTouchEvent(event);
                        }
                    }
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.dispatchTouchEvent(event);
                }
            }
        }
    }
}
