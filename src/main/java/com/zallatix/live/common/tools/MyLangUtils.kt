package com.zallatix.live.common.tools

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils
import com.zallatix.live.common.ext.currentLang
import java.util.Locale

object MyLangUtils {
    /** Stores [code] as the app's language and restarts the app in it. */
    fun switchLanguage(code: String) {
        currentLang = ""
        SPUtils.getInstance("").put("K_O_L", code, true)
        LanguageUtils.applyLanguage(Locale(code), true)
    }
}
