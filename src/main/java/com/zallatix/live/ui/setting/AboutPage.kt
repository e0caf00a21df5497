/*
 * Draws the about screen as a stateless Compose layout. A full-width box centers a column that
 * stacks an elevated square card above a version label, with fixed spacing between them.
 */
package com.zallatix.live.ui.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zallatix.live.common.theme.rounded_corner_radius_md

@Composable
fun AboutPage() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The card is fixed at 200 by 200 dp and uses the theme's shared medium corner shape,
            // and its 8 dp elevation casts the shadow.
            Card(
                modifier = Modifier.size(200.dp),
                shape = rounded_corner_radius_md,
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {

            }

            Spacer(modifier = Modifier.height(24.dp))
            // The label is a literal string, so the shown version changes only when this line is
            // edited.
            Text("Version: 2.0.1", fontSize = 20.sp, fontWeight = FontWeight.Medium)
        }
    }
}
