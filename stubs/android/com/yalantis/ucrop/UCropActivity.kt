// Stand-in for the uCrop library (not served by any registry here): called members only.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

/**
 * Crops the input image to the requested aspect ratio around its centre, writes it to the output
 * Uri and returns that Uri; with no ratio the whole image is kept. There is no cropping UI.
 */
open class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val output: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val result = runCatching {
            val source = contentResolver.openInputStream(input!!).use { BitmapFactory.decodeStream(it) }!!
            val ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f)
            val ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f)
            var width = source.width
            var height = source.height
            if (ratioX > 0f && ratioY > 0f) {
                if (width * ratioY > height * ratioX) width = (height * ratioX / ratioY).toInt() else height = (width * ratioY / ratioX).toInt()
            }
            val cropped = Bitmap.createBitmap(source, (source.width - width) / 2, (source.height - height) / 2, width, height)
            val quality = intent.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90)
            contentResolver.openOutputStream(output!!).use { cropped.compress(Bitmap.CompressFormat.JPEG, quality, it!!) }
        }
        if (result.isSuccess) setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output)) else setResult(RESULT_CANCELED)
        finish()
    }
}
