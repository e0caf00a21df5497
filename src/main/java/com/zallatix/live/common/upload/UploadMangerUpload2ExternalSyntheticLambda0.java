/*
 * Runnable that finishes an avatar upload on the edit-profile screen. It picks its branch from
 * classId and reaches the screen through service.imageLoader, which must hold an EditMeActivity.
 * The failure branch toasts text, resets the view model and dismisses the loading dialog. The
 * success branch turns text into an avatar address and hands it to updateUserInfo, with a classId
 * 1 CommonTitleViewExternalSyntheticLambda0 as the callback.
 */
package com.zallatix.live.common.upload;

import coil.memory.MemoryCacheService;

import com.blankj.utilcode.util.ToastUtils;
import com.zallatix.live.common.widgets.cls.CommonTitleViewExternalSyntheticLambda0;
import com.zallatix.live.ui.setting.EditMeActivity;

public final class UploadMangerUpload2ExternalSyntheticLambda0 implements Runnable {
    public final int classId;
    public final MemoryCacheService service;
    public final String text;

    public UploadMangerUpload2ExternalSyntheticLambda0(MemoryCacheService service, String text, int classId) {
        this.classId = classId;
        this.service = service;
        this.text = text;
    }

    @Override
    public final void run() {
        String text = this.text;
        MemoryCacheService service = this.service;
        // Only 0 selects the failure path; any other classId, such as 1, is treated as success.
        switch (classId) {
            case 0: {
                // Upload failed: show the error and reset the edit screen
                ToastUtils.showLong(text, new Object[0]);
                EditMeActivity activity = (EditMeActivity) service.imageLoader;
                activity.getViewModel().init();
                activity.getLoadingDialog().dismiss();
                return;
            }
            default: {
                // Upload succeeded: text is the object key of the uploaded file
                String avatarUrl = "https://media-bucket.example/".concat(text);
                EditMeActivity activity = (EditMeActivity) service.imageLoader;
                activity.updateUserInfo(null, null, avatarUrl, null,
                        new CommonTitleViewExternalSyntheticLambda0(1, activity, avatarUrl));
                return;
            }
        }
    }
}
