// Stand-in for the uCrop library (not served by any registry here): called members only.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/** Copies the input image to the output uri unchanged (no crop UI) and returns RESULT_OK. */
open class UCropActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val input: Uri? = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI)
        val output: Uri? = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI)
        val ok = input != null && output != null && runCatching {
            contentResolver.openInputStream(input).use { src ->
                contentResolver.openOutputStream(output).use { dst -> src!!.copyTo(dst!!) }
            }
        }.isSuccess
        if (ok) setResult(RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output))
        else setResult(RESULT_CANCELED)
        finish()
    }
}
