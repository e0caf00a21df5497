// Stand-in for the Toaster library (not served by any registry here): called members only.
package com.hjq.toast;

/** One toast request: its text, duration (0 short, 1 long) and the strategy that shows it. */
public class ToastParams {
    public String text;
    public int duration;
    public Object strategy;
    public Object interceptor;
    public Object style;
}
