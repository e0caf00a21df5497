/*
 * Holds the mutable base addresses for the main API, the IM API, the room socket and the IM
 * socket, each starting from a fixed default. applyHosts replaces all four at once, and
 * getRealApiUrl builds full IM API addresses from whatever baseGoUrl currently holds.
 */
package com.zallatix.live.net.http

object ApiUrl {

    // 后台默认 API/IM 地址（默认直连 HTTPS 域名）。
    private const val DEFAULT_MAIN_API_HOST = "https://main.service.example"
    private const val DEFAULT_IM_API_HOST = "https://im.service.example/chat/api"

    // 房间 Socket 与 IM Socket 默认地址。
    private const val DEFAULT_ROOM_SOCKET_HOST = "wss://room.service.example"
    private const val DEFAULT_IM_SOCKET_HOST = "wss://im.service.example/chat/ws"

    @JvmField
    var baseUrl: String = DEFAULT_MAIN_API_HOST

    var baseGoUrl: String = DEFAULT_IM_API_HOST

    var baseSocketUrl: String = DEFAULT_ROOM_SOCKET_HOST

    var baseIMUrl: String = DEFAULT_IM_SOCKET_HOST

    private fun normalizeHost(host: String?, defaultHost: String): String {
        return host
            ?.trim()
            ?.trimEnd('/')
            ?.takeIf { it.isNotEmpty() }
            ?: defaultHost
    }

    fun applyHosts(mainHost: String?, imHost: String?, socketHost: String?, imSocketHost: String?) {
        baseUrl = normalizeHost(mainHost, DEFAULT_MAIN_API_HOST)
        baseGoUrl = normalizeHost(imHost, DEFAULT_IM_API_HOST)
        baseSocketUrl = normalizeHost(socketHost, DEFAULT_ROOM_SOCKET_HOST)
        baseIMUrl = normalizeHost(imSocketHost, DEFAULT_IM_SOCKET_HOST)
    }

    /**
     * 将相对路径拼接到当前的 baseGoUrl 之后，得到完整的接口地址。
     */
    fun getRealApiUrl(url: String): String {
        return "$baseGoUrl$url"
    }
}
