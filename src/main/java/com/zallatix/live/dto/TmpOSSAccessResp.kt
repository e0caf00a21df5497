/*
 * Every response field is nullable, so readers must null-check each one.
 */
package com.zallatix.live.dto

data class TmpOSSAccessResp(
    val key: String?,
    val secret: String?,
    val token: String?,
    val endpoint: String?,
    val bucketName: String?
)
