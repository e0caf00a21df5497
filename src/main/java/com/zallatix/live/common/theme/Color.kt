@file:JvmName("ColorKt")

package com.zallatix.live.common.theme

import androidx.compose.ui.graphics.Color

/**
 * The brand colour, used wherever a Color is expected.
 */
val colorBrand = Color(0xFF1849C7L)
