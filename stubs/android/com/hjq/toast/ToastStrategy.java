// Stand-in for the Toaster library (not served by any registry here): called members only.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows toasts on the main thread, replacing the one still on screen. */
public class ToastStrategy {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Application application;
    private Toast current;

    public ToastStrategy(Application application) {
        this.application = application;
    }

    public void showToast(ToastParams params) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(application, params.text, params.duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        current.show();
    }
}
