/*
 * Holds two non-null access token strings together as one immutable value.
 */
package com.zallatix.live.dto

data class AccessTokenBean(
    val accessToken: String,
    val gameOfYSAccessToken: String
)
