package com.zallatix.live.ui.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenvebex.stickman.fighting.squad.idle.master.R

/** The settings list: clearing the local data and logging out, each asking for confirmation. */
@Composable
fun AppSettingScreen(onClearDataClick: () -> Unit, onLogoutClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SettingRow(stringResource(R.string.clear_data), onClearDataClick)
        HorizontalDivider()
        SettingRow(stringResource(R.string.logout), onLogoutClick)
    }
}

@Composable
private fun SettingRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        fontSize = 16.sp,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp)
    )
}
