/*
 * Holds one shared composable lambda that draws the localized continue-as-guest label in white,
 * 16sp semibold text.
 */
package com.zallatix.live.ui.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.fenvebex.stickman.fighting.squad.idle.master.R

internal object ComposableSingletonsLoginPageKtLambda1 {

    /**
     * The RowScope receiver means it can only be invoked inside a Row-based content slot.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_as_guest),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
