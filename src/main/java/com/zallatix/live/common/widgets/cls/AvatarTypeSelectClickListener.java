/*
 * Click listener for a bottom dialog that, whatever its type value, dismisses the dialog and then
 * invokes the supplied action. Because the type never changes the outcome, callers can pass any
 * int.
 */
package com.zallatix.live.common.widgets.cls;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;

import kotlin.jvm.functions.Function0;

public final class AvatarTypeSelectClickListener implements View.OnClickListener {
    public final int type;
    public final Function0 action;
    public final BottomDialog dialog;

    public AvatarTypeSelectClickListener(BottomDialog dialog, Function0 action, int type) {
        this.type = type;
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Dismissal comes first, so an action that opens another dialog or screen does so
                // after this one has been told to close.
                this.dialog.dismiss();
                this.action.invoke();
                return;
            default:
                this.dialog.dismiss();
                this.action.invoke();
                return;
        }
    }
}
