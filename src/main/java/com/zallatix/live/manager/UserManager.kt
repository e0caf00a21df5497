/*
 * Singleton caching the signed-in user's profile fields, refreshed by one suspend call.
 * getUserInfoFromNet requests the user info endpoint for AuthManager.userId and copies the
 * response into these properties. It also writes the coin and diamond balances into
 * BalanceManager, and only then hands the full response to the callback. On failure nothing is
 * updated and the callback is not invoked. The error message is shown as a toast unless the
 * failure is a cancellation.
 */
package com.zallatix.live.manager

import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.CPUser
import com.zallatix.live.dto.UserInfoResp
import com.zallatix.live.dto.WebviewSettingBean
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse
import java.util.concurrent.CancellationException

/**用户管理工具类*/
object UserManager {
    var avatar = ""
    var nickname = ""
    var premiumNo = ""
    var userId: Long = 0
    var sex = 1
    var avatarFrameId = 0
    var bio = ""
    var birthDay = ""
    var vipLevel = 0
    var followingCount = 0
    var fansCount = 0
    var wealthLevel = 0
    var charmLevel = 0
    var gameLevel = 0
    var cpUser: CPUser? = null
    var tags: List<String> = emptyList()
    var applySettings: List<WebviewSettingBean> = emptyList()
    var webviewSettings: List<WebviewSettingBean> = emptyList()

    /**
     * 从网络获取用户信息
     */
    suspend fun getUserInfoFromNet(function: (UserInfoResp) -> Unit) {
        kotlin.runCatching {
            RxHttp.get("/api/user/info")
                .addQuery("targetUid", AuthManager.userId)
                .toAwaitResponse<UserInfoResp>()
                .await()
        }.onSuccess { userInfo ->
            userInfo.premiumNo?.let { premiumNo = it }
            // Scalar fields keep their previous value when the response omits them, whereas tags,
            // both setting lists and both balances below are reset to empty or zero.
            userInfo.avatar?.let { avatar = it }
            userInfo.nickname?.let { nickname = it }
            userInfo.userId?.let { userId = it.toLong() }
            userInfo.sex?.let { sex = it.toInt() }
            userInfo.avatarFrameId?.let { avatarFrameId = it.toInt() }
            userInfo.bio?.let { bio = it }
            userInfo.birthDay?.let { birthDay = it }
            userInfo.vipLevel?.let { vipLevel = it.toInt() }
            userInfo.followingCount?.let { followingCount = it.toInt() }
            userInfo.fansCount?.let { fansCount = it.toInt() }
            userInfo.friendCount
            userInfo.wealthLevel?.let { wealthLevel = it.toInt() }
            userInfo.charmLevel?.let { charmLevel = it.toInt() }
            userInfo.gameLevel?.let { gameLevel = it.toInt() }
            userInfo.cpUser?.let { cpUser = it }
            tags = userInfo.tags ?: emptyList()
            applySettings = userInfo.applySettings ?: emptyList()
            webviewSettings= userInfo.webSettings ?: emptyList()
            BalanceManager.balanceCoin = userInfo.balanceCoin?.toLong() ?: 0L
            BalanceManager.balanceDiamond= userInfo.balanceDiamond ?: 0.0
            // Runs after every property is written, so the callback can read the updated
            // UserManager and BalanceManager state.
            function.invoke(userInfo)
        }.onFailure {
            // runCatching also catches coroutine cancellation; this check only keeps a cancelled
            // request from showing a toast.
            if (it !is CancellationException) {
                ToastTools.show(it.message.toString())
            }
        }
    }
}
