/*
 * Holds the refresh token, access token and user id of the current session as mutable fields.
 * Equality and hashing use all three.
 */
package com.zallatix.live.model

class CurrentAuthModel {
    var refreshToken: String = ""
    var accessToken: String = ""
    /**
     * The user id starts as the string "0", while both tokens start empty.
     */
    var uid: String = "0"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentAuthModel) return false

        if (refreshToken != other.refreshToken) return false
        if (accessToken != other.accessToken) return false
        if (uid != other.uid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = refreshToken.hashCode()
        result = 31 * result + accessToken.hashCode()
        result = 31 * result + uid.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentAuthModel(refreshToken=$refreshToken, accessToken=$accessToken, uid=$uid)"
    }
}
