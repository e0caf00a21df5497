package com.zallatix.live.common.events

import com.zallatix.live.dto.VerifyGPOrderResp

/**
 * Posted when a purchase left over from an earlier flow has been verified by the server.
 */
class EBGooglePayRecovered(val data: VerifyGPOrderResp)
