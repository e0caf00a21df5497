package com.zallatix.live.common.ext

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Extension Composable function to add click no indication listener for Composable.
 *
 * This extension function wraps the `clickable` function at a higher level to avoid repeating the `indication` parameter.
 *
 * Example usage:
 * ```
 * Button(modifier = Modifier.clickableNoIndication {}) {
 *     ...
 * }
 * ```
 *
 * @param onClick Function to be called when the Composable is clicked.
 */
fun Modifier.clickableNoIndication(onClick: () -> Unit): Modifier = composed {
    // remember keeps one MutableInteractionSource across recompositions instead of creating a new
    // one on each pass.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // indication = null means presses draw no ripple or highlight, and the click is always
    // enabled.
    clickable(interactionSource = interactionSource,
        indication = null,
        enabled = true,
        onClick = { onClick() })
}
