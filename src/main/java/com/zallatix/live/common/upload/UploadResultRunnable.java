/*
 * Packages an upload outcome as a Runnable so it can be posted and delivered on whatever thread
 * runs it. Type 0 calls onFail, and any other value calls onSuccess.
 */
package com.zallatix.live.common.upload;

public final class UploadResultRunnable implements Runnable {
    // 0 reports a failure, anything else a success
    public final int type;
    /**
     * run dereferences this without a null check, so it must be non-null.
     */
    public final UploadManger$UploadCallback callback;
    public final String result;

    public UploadResultRunnable(UploadManger$UploadCallback callback, String result, int type) {
        this.type = type;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.callback.onFail(this.result);
                return;
            default:
                this.callback.onSuccess(this.result);
                return;
        }
    }
}
