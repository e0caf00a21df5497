// Stand-in for the uCrop library (not served by any registry here): called members only.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Builds the crop request that UCropActivity answers with the cropped image's Uri. */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var ratioX = 0f
    private var ratioY = 0f

    fun withAspectRatio(x: Float, y: Float): UCrop = apply { ratioX = x; ratioY = y }

    fun start(activity: Activity) {
        val intent = Intent(activity, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtra(EXTRA_ASPECT_RATIO_X, ratioX)
            .putExtra(EXTRA_ASPECT_RATIO_Y, ratioY)
        activity.startActivityForResult(intent, REQUEST_CROP)
    }

    companion object {
        const val REQUEST_CROP = 69
        const val EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri"
        const val EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri"
        const val EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY"
        const val EXTRA_COMPRESSION_QUALITY = "com.yalantis.ucrop.CompressionQuality"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        @JvmStatic
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)
    }
}
