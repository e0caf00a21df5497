/*
 * Full-screen activity that shows one image from the URL in the "extra_url" extra, or closes at
 * once if none is given. Tapping the image closes it.
 */
package com.zallatix.live.ui.chat

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.zallatix.live.common.ext.statusBarMode

import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityPhotoPreviewBinding
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.ui.base.BaseActivity

@StabilityInferred(parameters = 0)
class PhotoPreviewActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val vb by lazy { ActivityPhotoPreviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(vb.root)

        // A missing extra becomes an empty string, so the blank check covers null, empty and
        // whitespace-only values.
        val url = intent.getStringExtra("extra_url").orEmpty()
        if (url.isBlank()) {
            finish()
            return
        }

        statusBarMode(false)
        ImageTools.loadImage(vb.photoView.context, vb.photoView, url, null)
        // The whole photo acts as a close button.
        vb.photoView.setOnClickListener {
            finish()
        }
    }
}
