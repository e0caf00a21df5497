@file:JvmName("CornerKt")

package com.zallatix.live.common.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Rounds all four corners by 12 dp. It is built once and shared by every caller.
 */
val rounded_corner_radius_md = RoundedCornerShape(12.dp)
