/*
 * Pairs an unparsed Gson JsonElement payload with two nullable integers, first and second.
 */
package com.zallatix.live.dto

import com.google.gson.JsonElement

data class CustomMessageBean(
		val data: JsonElement?,
		val first: Int?,
		val second: Int?,
)
