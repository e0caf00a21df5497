/*
 * Shows a toast through the Toaster library after dropping null, blank and coroutine-cancellation
 * messages. It builds a ToastParams, fills any unset strategy, interceptor and style from
 * Toaster's global defaults, and in debuggable apps logs the text with the source line of the
 * first concrete caller. It then picks a duration from the text length and posts the show runnable
 * on the strategy's shared handler. The int overload resolves a string resource and takes the same
 * path. Toaster must already be initialized, or the call throws IllegalStateException.
 */
package com.zallatix.live.common.tools;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.hjq.toast.ToastLogInterceptor;
import com.hjq.toast.ToastParams;
import com.hjq.toast.ToastStrategy;
import com.hjq.toast.ToastStrategy$ShowRunnable;
import com.hjq.toast.Toaster;

import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;

public abstract class ToastTools {
    /**
     * Matched as case-insensitive substrings, so a message such as "Parent job was Cancelled." is
     * also suppressed.
     */
    public static final Set ignoredMessages = ArraysKt.toSet(new String[]{"Job was cancelled", "Job was canceled", "StandaloneCoroutine was cancelled", "StandaloneCoroutine was canceled"});

    public static void show(String msg) {
        boolean ignored;
        if (msg == null || StringsKt.isBlank(msg)) {
            return;
        }
        Iterable iterable = ignoredMessages;
        // An empty collection skips the scan entirely, so nothing is filtered.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    ignored = false;
                    break;
                } else if (StringsKt.contains(msg, (String) it.next(), true)) {
                    ignored = true;
                    break;
                }
            }
            if (ignored) {
                return;
            }
        }
        ToastParams params = new ToastParams();
        // -1 marks the duration as not chosen yet; it is resolved from the text length just before
        // posting.
        params.duration = -1;
        params.text = msg;
        // This check runs only after filtering, so ignored or blank messages return quietly even
        // when Toaster is not initialized.
        if (Toaster.sApplication == null) {
            throw new IllegalStateException("Toaster has not been initialized");
        }
        if (msg.length() == 0) {
            return;
        }
        if (params.strategy == null) {
            params.strategy = Toaster.sToastStrategy;
        }
        if (params.interceptor == null) {
            if (Toaster.sToastInterceptor == null) {
                Toaster.sToastInterceptor = new ToastLogInterceptor();
            }
            params.interceptor = Toaster.sToastInterceptor;
        }
        if (params.style == null) {
            params.style = Toaster.sToastStyle;
        }
        // In debug builds, log the toast text together with the calling source line
        String logText = params.text;
        if (Toaster.sDebugMode == null) {
            Context application = Toaster.sApplication;
            if (application == null) {
                throw new IllegalStateException("Toaster has not been initialized");
            }
            // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE; the result is cached in
            // Toaster.sDebugMode, so the manifest flag is read once per process.
            Toaster.sDebugMode = (application.getApplicationInfo().flags & 2) != 0;
        }
        if (Toaster.sDebugMode) {
            // Frames run from innermost outward, and ToastTools is abstract, so both show
            // overloads are skipped and the first logged frame is the code that called them.
            for (StackTraceElement element : new Throwable().getStackTrace()) {
                int lineNumber = element.getLineNumber();
                if (lineNumber > 0) {
                    String className = element.getClassName();
                    try {
                        Class<ToastLogInterceptor> interceptorClass = ToastLogInterceptor.class;
                        Class callerClass = Class.forName(className);
                        if (!interceptorClass.isAssignableFrom(callerClass) && !Toaster.class.equals(callerClass)
                                && !callerClass.isInterface() && !Modifier.isAbstract(callerClass.getModifiers())) {
                            Log.i("Toaster", "(" + element.getFileName() + ":" + lineNumber + ") " + logText.toString());
                            break;
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (params.duration == -1) {
            // Short toast for up to 20 characters, long toast otherwise
            String toastText = params.text;
            // For example, "Saved" (5 chars) gives 0 and a 21-character text gives 1; exactly 20
            // still counts as short.
            params.duration = toastText.length() <= 20 ? 0 : 1;
        }
        ToastStrategy strategy = (ToastStrategy) params.strategy;
        // The runnable reaches the strategy 100 ms later on the handler's thread, so the toast
        // never appears synchronously inside this call.
        ToastStrategy.HANDLER.postDelayed(new ToastStrategy$ShowRunnable(strategy, params, 0), 100);
    }

    public static void show(int msgId) {
        // getString throws Resources.NotFoundException for an unknown id before any filtering
        // happens.
        show(Utils.getApp().getString(msgId));
    }
}
