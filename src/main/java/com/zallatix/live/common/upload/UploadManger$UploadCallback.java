package com.zallatix.live.common.upload;

/**
 * Reports upload outcomes: onFail gets the file path and onSuccess gets the URL.
 */
public interface UploadManger$UploadCallback {
    void onFail(String filePath);

    void onSuccess(String url);
}
