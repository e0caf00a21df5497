/*
 * Pairs a nullable url with a nullable Int id, and is Serializable for Java serialization.
 */
package com.zallatix.live.dto

import java.io.Serializable

data class PhotoBean(
    val url: String?,
    val id: Int?
) : Serializable
