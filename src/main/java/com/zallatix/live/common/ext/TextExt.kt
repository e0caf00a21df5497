/*
 * Text helpers tied to the chosen language: they pick a localized string from a JSON map of locale
 * keys, isolate mixed-direction text, shorten counts and read server flags.
 */
@file:JvmName("TextExt")

package com.zallatix.live.common.ext

import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/**
 * The setting's code maps to a locale key, e.g. "ar" to "ar_SA", and any other code maps to
 * "en_US". A missing or JSON-null entry falls back to "en_US", and a non-string value or any other
 * error gives "".
 */
fun JsonObject?.getLangFromJson(): String {
    if (this == null) return ""
    try {
        val jsonObjectMap = asMap()
        val language = when(getCurrentSettingLang()){
            "tr" -> "tr_TR"
            "ar" -> "ar_SA"
            "id" -> "id_ID"
            else -> "en_US"
        }
        if (jsonObjectMap.containsKey(language) && jsonObjectMap[language] !is JsonNull) {
            return jsonObjectMap[language]?.asString?:""
        } else {
            return jsonObjectMap["en_US"]?.asString?:""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Counts strong left-to-right and right-to-left characters, and wraps the text in bidi marks only
 * when both kinds occur. The wrap follows the majority direction, with ties going to LTR, so 5
 * Latin and 3 Arabic letters wrap as LTR. Null gives "", and blank text comes back unchanged.
 */
fun String?.formatRTLText(): String {
    if (isNullOrBlank()) {
        return this ?: ""
    }
    var result: String = this
    var leftRightCount = 0
    var rightLeftCount = 0
    for (i in result.indices) {
        when (Character.getDirectionality(result[i])) {
            Character.DIRECTIONALITY_LEFT_TO_RIGHT, Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING, Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE -> leftRightCount++
            Character.DIRECTIONALITY_RIGHT_TO_LEFT, Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC, Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING, Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE -> rightLeftCount++
        }
    }

    if (leftRightCount != 0 && rightLeftCount != 0) {
        val direction = if (leftRightCount >= rightLeftCount) TextDirectionHeuristics.LTR else TextDirectionHeuristics.RTL
        val bidi = BidiFormatter.Builder().stereoReset(true).build()
        result = bidi.unicodeWrap(result, direction)
    }

    return result
}

/** Arabic is the app's one right-to-left language. */
fun isRight2Left(): Boolean = getCurrentSettingLang() == "ar"

/** 999 as is, then thousands as K and millions as M with one decimal: 1500 gives "1.5K". */
fun Long.formatKM(): String = when {
    // The replace drops a zero decimal: 2_000_000 first formats as "2.0M", then becomes "2M".
    this >= 1_000_000 -> String.format(java.util.Locale.US, "%.1fM", this / 1_000_000.0).replace(".0M", "M")
    this >= 1_000 -> String.format(java.util.Locale.US, "%.1fK", this / 1_000.0).replace(".0K", "K")
    else -> toString()
}

/** A server flag: 1 (or true) means yes. */
fun Int?.isTrue(): Boolean = this == 1

fun Boolean?.isTrue(): Boolean = this == true

@JvmName("langFromJsonOf")
fun getLangFromJson(jsonObject: JsonObject?): String = jsonObject.getLangFromJson()
