@file:JvmName("ActivityExt")

package com.zallatix.live.common.ext

import android.app.Activity
import android.content.Intent

/** Opens the screen [cls] with no extras. */
fun Activity.startActivity(cls: Class<out Activity>) {
    startActivity(Intent(this, cls))
}

/** Opens the home page of the user [uid]; a missing uid does nothing. */
fun avatarClickListener(uid: Long?): android.view.View.OnClickListener = android.view.View.OnClickListener { v ->
    if (uid != null) com.zallatix.live.ui.profile.UserHomePageActivity.start(v.context, uid)
}
