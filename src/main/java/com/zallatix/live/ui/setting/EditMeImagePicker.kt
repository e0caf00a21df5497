/*
 * Launches the activity's pickLauncher with a photo-picker request limited to images, so an
 * instance can serve as any no-argument callback.
 */
package com.zallatix.live.ui.setting

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class EditMeImagePicker(
    val activity: EditMeActivity,
) : () -> Unit {
    override fun invoke() {
        activity.pickLauncher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()
        )
    }
}
