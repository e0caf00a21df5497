/*
 * Groups official and custom emoticon lists with a version string, any of which may be null.
 */
package com.zallatix.live.dto

data class EmoticonListResp(
    val officialList: List<EmoticonListItem>?,
    val customList: List<EmoticonListItem>?,
    val version: String?
)
