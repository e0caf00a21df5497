/*
 * Formats strings and timestamps with Locale.US, so digits come out as 0-9 whatever the device
 * locale. SimpleDateFormat is not thread-safe, so each thread keeps its own instances in a map
 * keyed by pattern, created on first use.
 */
package com.zallatix.live.common.tools

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**西化阿拉伯式数字*/
@SuppressLint("SimpleDateFormat")
object WestArabTools {
  private const val time_format_m1s = "yyyy-MM-dd HH:mm:ss"

  @JvmField
  val SDF_THREAD_LOCAL: ThreadLocal<MutableMap<String, SimpleDateFormat>> =
    object : ThreadLocal<MutableMap<String, SimpleDateFormat>>() {
      override fun initialValue(): MutableMap<String, SimpleDateFormat> = HashMap()
    }

  fun format(format: String?, vararg args: Any): String {
    // format must be non-null, because the !! throws otherwise.
    return String.format(Locale.US, format!!, *args)
  }

  fun millis2String(millis: Long): String {
    val formatMap = SDF_THREAD_LOCAL.get()
    var sdf = formatMap[time_format_m1s]
    if (sdf == null) {
      sdf = SimpleDateFormat(time_format_m1s, Locale.US)
      formatMap[time_format_m1s] = sdf
    }
    return sdf.format(Date(millis))
  }
}
