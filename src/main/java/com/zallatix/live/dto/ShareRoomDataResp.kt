/*
 * Immutable single-field data class; message is nullable, so readers must handle null.
 */
package com.zallatix.live.dto

data class ShareRoomDataResp(
    val message: String?
)
