/*
 * Draws the splash screen. The app icon sits in a 120 dp rounded card with a 4 dp shadow, centered
 * in the space inside the system bars. JvmName fixes the generated class name as SplashActivityKt.
 */
@file:JvmName("SplashActivityKt")

package com.zallatix.live.ui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.theme.rounded_corner_radius_md

@Composable
fun SplashPage(){
    // The system bar padding keeps the centered icon clear of the status and navigation bars,
    // which the edge-to-edge activity would otherwise draw under.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ){
        // There is only one child, so Arrangement.Top has no visible effect, and the Box does the
        // centering.
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Card(
                modifier = Modifier
                    .size(120.dp),
                shape = rounded_corner_radius_md,
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                ) {
                // Sized to match the card so the card's rounded shape clips it. The null
                // description marks it as decorative.
                Image(
                    painter = painterResource(id = R.mipmap.app_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                )
            }
        }
    }

}
