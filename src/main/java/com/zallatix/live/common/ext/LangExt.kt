@file:JvmName("LangExt")

package com.zallatix.live.common.ext

import com.blankj.utilcode.util.SPUtils
import java.util.Locale

/** The language picked in settings; cleared on a switch so that the next read takes the new one. */
@JvmField
var currentLang = ""

/** The app's language code as stored under "K_O_L" by the language switch, the device's until one is picked. */
fun getCurrentSettingLang(): String {
    if (currentLang.isEmpty()) {
        currentLang = SPUtils.getInstance("").getString("K_O_L", getSystemLocal())
    }
    return currentLang
}

/** The device's language code, e.g. "en". */
fun getSystemLocal(): String = Locale.getDefault().language
