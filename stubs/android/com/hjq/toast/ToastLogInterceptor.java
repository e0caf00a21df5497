// Stand-in for the Toaster library (not served by any registry here): called members only.
package com.hjq.toast;

import android.util.Log;

/** Logs each toast's text; never drops a toast. */
public class ToastLogInterceptor {
    public boolean intercept(ToastParams params) {
        Log.i("Toaster", String.valueOf(params.text));
        return false;
    }
}
