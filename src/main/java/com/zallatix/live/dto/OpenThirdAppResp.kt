/*
 * Holds an app name and account; either may be null.
 */
package com.zallatix.live.dto

data class OpenThirdAppResp(
    val appName: String?,
    val account: String?,
)
