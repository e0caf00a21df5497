/*
 * Wraps a single non-nullable string id, the only field of this response.
 */
package com.zallatix.live.dto

data class CreateGPOrderResp(
        val id: String
)
