@file:JvmName("ActivityExt")

package com.zallatix.live.common.ext

import android.app.Activity
import android.content.Intent

/** Opens the screen [cls] with no extras. */
fun Activity.startActivity(cls: Class<out Activity>) {
    startActivity(Intent(this, cls))
}
