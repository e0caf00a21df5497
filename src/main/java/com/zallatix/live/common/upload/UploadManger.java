package com.zallatix.live.common.upload;

public final class UploadManger {
    private UploadManger() {
    }

    /**
     * Reports upload outcomes: onFail gets the reason and onSuccess gets the uploaded object's
     * key, which the receiver turns into a URL under the picture host.
     */
    public interface UploadCallback {
        void onFail(String filePath);

        void onSuccess(String url);
    }
}
