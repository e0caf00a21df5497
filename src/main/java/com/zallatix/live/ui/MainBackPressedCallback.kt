/*
 * An always-enabled back press sends the whole task to the background instead of closing the
 * activity.
 */
package com.zallatix.live.ui

import android.app.Activity
import androidx.activity.OnBackPressedCallback

class MainBackPressedCallback(private val activity: Activity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.moveTaskToBack(true)
    }
}
