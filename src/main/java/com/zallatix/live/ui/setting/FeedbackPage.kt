/*
 * Renders a feedback form in which the user picks one of four feedback types, writes up to 300
 * characters, and submits the trimmed text through onSubmit. The selected type, the text and the
 * too-short flag are remembered state shared by the radio rows, the text field and the button.
 * Submission requires at least 10 characters after trimming, and otherwise turns on the error
 * shown under the field. Changing key clears the text and the error but keeps the chosen type.
 */
package com.zallatix.live.ui.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenvebex.stickman.fighting.squad.idle.master.R

@Composable
fun FeedbackPage(
    key: Int,
    onSubmit: (type: FeedbackType, content: String) -> Unit
) {
    // The order of this list sets both the display order and the default selection, which is
    // Suggestion.
    val types = remember { listOf(FeedbackType.Suggestion, FeedbackType.Recharge, FeedbackType.Error, FeedbackType.Other) }
    var type = remember { mutableStateOf(types.first()) }
    var content = remember { mutableStateOf("") }
    var showTooShortError = remember { mutableStateOf(false) }

    // 每次打开当前页，清除旧的输入（如果外部复用了同一实例）
    LaunchedEffect(key) {
        // This runs on first composition and again whenever key changes. Content is not cleared
        // after a successful submit, so only a new key empties the field.
        content.value = ""
        showTooShortError.value = false
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(text = stringResource(R.string.feedback_type), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(8.dp))

        // Splitting into pairs gives two rows of two for these four types. An odd count would
        // leave one item alone in the last row.
        types.chunked(2).forEach { row ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                row.forEach { t ->
                    Row(
                        modifier = Modifier.weight(1f)
                            .clickable { type.value = t }
                            .padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = type.value == t, onClick = { type.value = t })
                        Text(text = stringResource(t.labelRes), style = MaterialTheme.typography.bodyLarge)
                    }
                }
                // A lone item is the only weighted child in its row, so it would stretch to full
                // width. This spacer takes the other half so the item lines up with the column
                // above.
                if (row.size == 1) Spacer(Modifier.weight(1f))
            }
        }

        Spacer(Modifier.height(16.dp))

        OutlinedTextField(
            value = content.value,
            onValueChange = {
                if (it.length <= 300) {
                    // An edit that would go past 300 characters is dropped whole, so pasting text
                    // that gives 301 characters leaves the old value in place. Any accepted edit
                    // hides the error.
                    content.value = it
                    showTooShortError.value = false
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 140.dp),
            label = { Text(stringResource(R.string.feedback_content)) },
            placeholder = { Text(stringResource(R.string.feedback_content_hint)) },
            supportingText = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // 左：固定提示
                    if (showTooShortError.value) {
                        // This message appears only after a submit attempt with fewer than 10
                        // trimmed characters.
                        Text(stringResource(R.string.feedback_content_too_short))
                    } else {
                        // 占位
                        Spacer(modifier = Modifier)
                    }

                    // 右：始终显示计数
                    Text("${content.value.length}/300")
                }
            },
            isError = showTooShortError.value,
            maxLines = 6,
            minLines = 4,
        )

        Spacer(Modifier.height(20.dp))

        // The button is disabled for blank or whitespace-only text. Input like "abc" still enables
        // it, but clicking then shows the length error.
        val enabled = content.value.trim().isNotEmpty()

        Button(
            onClick = {
                val trimmed = content.value.trim()
                if (trimmed.length < 10) {
                    // 太短：显示固定错误
                    showTooShortError.value = true
                    // For example, "  hello  " trims to 5 characters, so the error is shown and
                    // onSubmit is not called.
                    return@Button
                }
                if (trimmed.isNotEmpty()) {
                    // The trimmed text is passed on, not the raw field value with its surrounding
                    // spaces.
                    onSubmit(type.value, trimmed)
                }
            },
            modifier = Modifier.fillMaxWidth().height(52.dp),
            enabled = enabled
        ) {
            // The button shows only this icon and has no text label.
            Icon(painterResource(id = R.drawable.ic_news_task_arrow), contentDescription = "Arrow", modifier = Modifier.size(30.dp))
        }


    }
}
