// Stand-in for the Toaster library (not served by any registry here): called members only.
package com.hjq.toast;

import android.app.Application;

/** Global toast state that ToastTools reads; init must run before the first toast. */
public final class Toaster {
    public static Application sApplication;
    public static ToastStrategy sToastStrategy;
    public static ToastLogInterceptor sToastInterceptor;
    public static Object sToastStyle;
    public static Boolean sDebugMode;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
        sToastStrategy = new ToastStrategy(application);
    }
}
