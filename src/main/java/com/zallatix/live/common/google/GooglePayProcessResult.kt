package com.zallatix.live.common.google

import com.zallatix.live.dto.VerifyGPOrderResp

/**
 * Outcome of processing one purchase or one stored pay record.
 */
sealed class GooglePayProcessResult {
    data class Success(val data: VerifyGPOrderResp) : GooglePayProcessResult()
    object Processing : GooglePayProcessResult()
    object AlreadyHandled : GooglePayProcessResult()
    data class Failure(val message: String) : GooglePayProcessResult()
}
