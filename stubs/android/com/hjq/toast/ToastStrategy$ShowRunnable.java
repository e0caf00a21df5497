// Stand-in for the Toaster library (not served by any registry here): called members only.
package com.hjq.toast;

/** Posted to ToastStrategy.HANDLER: hands the params to the strategy unless the interceptor drops them. */
public final class ToastStrategy$ShowRunnable implements Runnable {
    private final ToastStrategy strategy;
    private final ToastParams params;

    public ToastStrategy$ShowRunnable(ToastStrategy strategy, ToastParams params, int flags) {
        this.strategy = strategy;
        this.params = params;
    }

    @Override
    public void run() {
        if (params.interceptor instanceof ToastLogInterceptor && ((ToastLogInterceptor) params.interceptor).intercept(params)) {
            return;
        }
        strategy.showToast(params);
    }
}
