/*
 * Wraps a ToastImpl that is bound either to one Activity or to the application, and records the
 * duration, gravity and view it is given. Each constructor builds the ToastImpl with this
 * instance, sets its global-show flag and gives it a WindowLifecycle holding the same context.
 * setView looks up the message TextView once, so that later setText calls can change the text in
 * place. show() skips the call if the ToastImpl is already showing. Otherwise it runs the
 * ToastImpl's show runnable at once on the main thread, or posts it to the shared handler from any
 * other thread.
 */
package com.hjq.toast;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.config.IToast;
import com.zallatix.live.AppApplication;

public final class GlobalToast implements IToast {
    /**
     * Created in either constructor and given this instance, so each GlobalToast owns exactly one
     * ToastImpl for its whole life.
     */
    public final ToastImpl mToastImpl;
    public TextView mMessageView;
    public int mGravity;
    public View mView;
    public int mDuration;
    /**
     * 1 for the Activity constructor and 0 for the application one; cancel and show branch on it,
     * but both branches do the same work.
     */
    public final int kind;

    public GlobalToast(Activity mActivity) {
        ToastImpl mToastImpl = new ToastImpl(mActivity, this);
        // An Activity-bound toast is not shown globally, and its WindowLifecycle carries only the
        // Activity.
        mToastImpl.mGlobalShow = false;
        WindowLifecycle mWindowLifecycle = new WindowLifecycle();
        mWindowLifecycle.mActivity = mActivity;
        mToastImpl.mWindowLifecycle = mWindowLifecycle;
        this.mToastImpl = mToastImpl;
        this.kind = 1;
    }

    public GlobalToast(AppApplication mApplication) {
        ToastImpl mToastImpl = new ToastImpl(mApplication, this);
        // The application-bound toast is the global variant, and its WindowLifecycle carries only
        // the application.
        mToastImpl.mGlobalShow = true;
        WindowLifecycle mWindowLifecycle = new WindowLifecycle();
        mWindowLifecycle.mApplication = mApplication;
        mToastImpl.mWindowLifecycle = mWindowLifecycle;
        this.mToastImpl = mToastImpl;
        this.kind = 0;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                this.mToastImpl.cancel();
                return;
            default:
                this.mToastImpl.cancel();
                return;
        }
    }

    @Override
    public final void setDuration(final int duration) {
        this.mDuration = duration;
    }

    @Override
    public final void setGravity(final int gravity, final int xOffset, final int yOffset) {
        // The arguments are ignored: every call stores Gravity.CENTER, and the offsets are not
        // kept.
        this.mGravity = Gravity.CENTER;
    }

    @Override
    public final void setMargin(final float horizontalMargin, final float verticalMargin) {
    }

    @Override
    public final void setText(final CharSequence text) {
        final TextView mMessageView = this.mMessageView;
        // Before any view is set, or after setView(null), there is no message view, so the text is
        // silently dropped.
        if (mMessageView == null) {
            return;
        }
        mMessageView.setText(text);
    }

    @Override
    public final void setView(final View mView) {
        this.mView = mView;
        if (mView == null) {
            this.mMessageView = null;
            return;
        }
        // The TextView is resolved once here rather than on each setText call; passing null above
        // clears it.
        this.mMessageView = IToast.findMessageView(mView);
    }

    @Override
    public final void show() {
        switch (this.kind) {
            case 0:
                ToastImpl mToastImpl = this.mToastImpl;
                // A second show while the toast is visible does nothing, so the show runnable
                // never runs twice for one display.
                if (mToastImpl.mShow) {
                    return;
                }
                // Only the main looper's thread runs the show runnable directly; other threads
                // hand it to the handler.
                boolean b = Looper.myLooper() == Looper.getMainLooper();
                Runnable mShowRunnable = mToastImpl.mShowRunnable;
                if (b) {
                    mShowRunnable.run();
                    return;
                }
                Handler handler = ToastImpl.HANDLER;
                // Removing before posting means that several show calls from background threads
                // leave only one pending show.
                handler.removeCallbacks(mShowRunnable);
                handler.post(mShowRunnable);
                return;
            default:
                ToastImpl mToastImpl2 = this.mToastImpl;
                if (mToastImpl2.mShow) {
                    return;
                }
                boolean b2 = Looper.myLooper() == Looper.getMainLooper();
                Runnable mShowRunnable2 = mToastImpl2.mShowRunnable;
                if (b2) {
                    mShowRunnable2.run();
                    return;
                }
                Handler handler2 = ToastImpl.HANDLER;
                handler2.removeCallbacks(mShowRunnable2);
                handler2.post(mShowRunnable2);
        }
    }
}
