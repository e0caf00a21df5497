package com.zallatix.live.ui

import com.zallatix.live.dto.SignInDetailResp
import com.zallatix.live.dto.SignInReceiveResp
import com.zallatix.live.net.http.ApiActivityUrl
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.addQuery
import com.zallatix.live.rxhttp.toAwaitResponse

/**
 * Daily sign-in requests used by checkSignIn and receiveSignIn. Both throw on failure; the
 * thrown error carries the server code (400 = already received today).
 */
object SignInApi {
    suspend fun getDetail(uid: Long): SignInDetailResp =
        RxHttp.get(ApiActivityUrl.SIGN_IN_DETAIL)
            .addQuery("uid", uid)
            .toAwaitResponse<SignInDetailResp>()
            .await()

    suspend fun receive(uid: Long): SignInReceiveResp =
        RxHttp.postForm(ApiActivityUrl.SIGN_IN_RECEIVE)
            .add("uid", uid)
            .toAwaitResponse<SignInReceiveResp>()
            .await()
}
