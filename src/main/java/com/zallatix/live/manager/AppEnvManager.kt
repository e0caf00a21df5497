/*
 * Restores the server environment saved under key_app_env and applies that environment's four
 * hosts to ApiUrl.
 */
package com.zallatix.live.manager

import android.content.Context
import com.zallatix.live.common.cache.AppCache
import com.zallatix.live.net.http.ApiUrl

object AppEnvManager {

    var currentEnvironment = AppEnvironment.PROD

    suspend fun init(context: Context) {
        val environment = AppCache.getString(context, "key_app_env", "") as String
        // A cached value that matches no entry's cacheValue falls back to PROD.
        val result = AppEnvironment.entries.firstOrNull {
            environment == it.cacheValue
        } ?: AppEnvironment.PROD

        this.currentEnvironment = result

        ApiUrl.applyHosts(result.mainApiHost, result.imApiHost, result.roomSocketHost, result.imSocketHost)
    }

}
