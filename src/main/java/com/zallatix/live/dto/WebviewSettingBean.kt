/*
 * Holds a nullable label, icon and URL describing one web view entry.
 */
package com.zallatix.live.dto

data class WebviewSettingBean(
    val label: String?,
    val icon: String?,
    val url: String?
)
