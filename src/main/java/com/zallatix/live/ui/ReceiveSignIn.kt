/*
 * Claims the sign-in reward for uid in the activity's lifecycle scope and reports the result
 * through exactly one of three callbacks. Error code 400 counts as already signed. Both that case
 * and success then refresh the user. Any other failure passes on the error message, or a fallback
 * string when the message is null.
 */
package com.zallatix.live.ui

import androidx.lifecycle.lifecycleScope
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.dto.SignInReceiveResp
import com.zallatix.live.net.http.code
import kotlinx.coroutines.launch

fun MainActivity.receiveSignIn(
    uid: Long,
    onSuccess: (SignInReceiveResp) -> Unit,
    onFailure: (String) -> Unit,
    onAlreadySigned: () -> Unit
) {
    lifecycleScope.launch {
        kotlin.runCatching {
            SignInApi.receive(uid)
        }.onSuccess {
            onSuccess(it)
            // 刷新用户信息
            refreshUserAfterSignIn()
        }.onFailure {
            val code = it.code
            if (code == 400) {// 已经领过了
                onAlreadySigned()
                // 刷新用户信息
                refreshUserAfterSignIn()
            } else {
                // 领取失败
                onFailure(it.message ?: getString(R.string.something_wrong))
            }
        }
    }
}
