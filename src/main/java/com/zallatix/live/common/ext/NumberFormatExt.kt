package com.zallatix.live.common.ext

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Balances and counts as shown on screen: digits grouped by thousands, at most two decimals,
 * e.g. 1234567 -> "1,234,567" and 12.5 -> "12.5".
 */
fun Number.format(): String =
    DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US)).format(this)

@JvmName("formatOf")
fun format(value: Number): String = value.format()
