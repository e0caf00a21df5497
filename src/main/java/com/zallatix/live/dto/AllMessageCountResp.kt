/*
 * Carries a nullable new-message count, so callers must handle its absence.
 */
package com.zallatix.live.dto

data class AllMessageCountResp(
    val new_msg_num: Int?
)
