@file:JvmName("SystemBarsExt")

package com.zallatix.live.common.ext

/** Height of the navigation bar inset in pixels, added below bottom bars. */
@JvmField
var _systemBarsNav = 0
