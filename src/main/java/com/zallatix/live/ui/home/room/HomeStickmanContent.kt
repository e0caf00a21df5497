/*
 * A Compose layout for the Stickman entry, with the game icon, a gap and a start button stacked in
 * the centre of the full screen. The button only forwards its click to onStartGameClick.
 */
package com.zallatix.live.ui.home.room

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.fenvebex.stickman.fighting.squad.idle.master.R

/**
 * The Stickman screen: the game's icon and a button that starts it.
 */
@Composable
fun HomeStickmanContent(
    activity: Activity,
    fragmentManager: FragmentManager,
    onStartGameClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no content description, screen readers skip the icon and read the button text
        // instead.
        Image(
            painter = painterResource(R.mipmap.game_icon),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )
        // 24 dp separates the 120 dp icon from the button.
        Spacer(modifier = Modifier.height(24.dp))
        Button(onClick = onStartGameClick) {
            // The label comes from string resources, so it follows the app's locale.
            Text(text = stringResource(R.string.start_game))
        }
    }
}
