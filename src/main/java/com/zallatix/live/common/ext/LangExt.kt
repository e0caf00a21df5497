@file:JvmName("LangExt")

package com.zallatix.live.common.ext

import com.blankj.utilcode.util.SPUtils

/** The language picked in settings; cleared on a switch so that the next read takes the new one. */
@JvmField
var currentLang = ""

/** The app's language code as stored under "K_O_L" by the language switch, "en" until one is picked. */
fun getCurrentSettingLang(): String {
    if (currentLang.isEmpty()) {
        currentLang = SPUtils.getInstance("").getString("K_O_L", "en")
    }
    return currentLang
}

/** True while the app language is Arabic ("ar"), the one right-to-left language it offers. */
fun isRight2Left(): Boolean = getCurrentSettingLang() == "ar"
