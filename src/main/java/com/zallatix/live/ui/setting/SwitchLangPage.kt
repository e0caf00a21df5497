/*
 * Renders a language settings page that lists three languages as cards and highlights the current
 * one with the brand color and a check icon. SwitchLangPage builds the list and works out the
 * starting selection from the "K_O_L" preference. If no value is stored, it falls back to
 * getSystemLocal(). Tapping a card writes its code into the remembered selection state, which
 * recomposes every LanguageItem so that only the matching code is highlighted. The code is then
 * passed to MyLangUtils.switchLanguage. A small gray tip sits below the list.
 */
package com.zallatix.live.ui.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.getSystemLocal
import com.zallatix.live.common.theme.colorBrand
import com.zallatix.live.common.tools.MyLangUtils

@Composable
fun LanguageItem(
    language: Language,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The selected card takes colorBrand and every other card takes the theme surface; both text
    // colors below switch on the same flag, so white text always sits on the brand color.
    val backgroundColor = if (isSelected) {
        colorBrand
    } else {
        MaterialTheme.colorScheme.surface
    }
    // The whole card is the click target, and the selected card is raised to 4dp against 2dp for
    // the rest.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = backgroundColor),
        elevation = CardDefaults.cardElevation(
            defaultElevation = if (isSelected) 4.dp else 2.dp
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left after the 24dp trailing slot, so
            // the names line up in every row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // When unselected, displayName is hard-coded black whatever the theme, while
                // nativeName uses onSurface at 60% alpha.
                Text(
                    text = language.displayName,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = if (isSelected) Color.White else Color.Black
                    )
                )
                Text(
                    text = language.nativeName,
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = if (isSelected) Color.White else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                    )
                )
            }

            if (isSelected) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "selected",
                    modifier = Modifier.size(24.dp),
                    tint = Color.White
                )
            } else {
                // 占位以保持布局一致
                Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}

@Composable
fun SwitchLangPage() {
    // The native names are fetched through StringUtils.getString when the page first composes and are
    // kept for as long as it stays composed.
    val languages = remember {
        listOf(
            Language(code = "en", displayName = "English", nativeName = StringUtils.getString(R.string.lang_eng)),
            Language(code = "ar", displayName = "العربية", nativeName = StringUtils.getString(R.string.lang_ara)),
            Language(code = "tr", displayName = "Türkiye", nativeName = StringUtils.getString(R.string.lang_tur))
        )
    }

    // The selection is computed once while the page stays composed; for example, a stored "tr"
    // gives rtl false and tur true, so the result is "tr", while a stored "fr", or no value with a
    // system locale of "de", leaves it at "en".
    val selectedLanguageCode = remember{
        var code="en"
        val rtl = SPUtils.getInstance().getString("K_O_L", getSystemLocal()) == "ar"

        if (rtl){
            code="ar"
        } else {
            val tur = SPUtils.getInstance().getString("K_O_L", getSystemLocal()) == "tr"

            if (tur){
                code="tr"
            }
        }

        // Wrapping the code in mutableStateOf makes the writes in onClick trigger recomposition;
        // if the page leaves composition, the value is read again from the preference.
        mutableStateOf(code)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // Items are addressed by index, and each one, the last included, is followed by an 8dp
            // gap.
            items(languages.size) {
                val language = languages[it]
                // The highlight comes from this local state rather than from the preference, so it
                // moves as soon as the card is tapped; tapping the card that is already selected
                // still calls switchLanguage again.
                LanguageItem(
                    language = language,
                    isSelected = selectedLanguageCode.value == language.code,
                    onClick = {
                        selectedLanguageCode.value = language.code
                        MyLangUtils.switchLanguage(language.code)
                    }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

        // The tip is read through stringResource on each composition, unlike the native names
        // cached above, and is centered under the list.
        Text(
            modifier = Modifier
                .padding(16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.switch_lang_tip),
            style = MaterialTheme.typography.bodySmall.copy(
                color = Color.Gray,
                fontSize = 12.sp
            )
        )
    }
}
