/*
 * Holds a required device id and converts it to a one-entry map under the key "deviceId".
 */
package com.zallatix.live.dto

data class DeviceLoginReq(
        val deviceId: String
) {
    fun toMapOf(): Map<String, Any> = mapOf(
            "deviceId" to deviceId
    )
}
