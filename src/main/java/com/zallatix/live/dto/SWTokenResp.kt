/*
 * Holds one nullable token, declared var so it can be reassigned after construction.
 */
package com.zallatix.live.dto

data class SWTokenResp(var token: String?)
