/*
 * Uploads a local file to Alibaba OSS. It first asks the backend for temporary STS credentials and
 * bucket details, then builds an OSS client from them and puts the file asynchronously under
 * dirPath with its own file name. The lambda overload wraps the listener-based one, posts both
 * outcomes to the UI thread and turns the returned object key into a URL. If any credential field
 * is missing, the call ends before a client is built.
 */
package com.zallatix.live.common.upload

import com.zallatix.live.rxhttp.addQuery
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.TmpOSSAccessResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.net.http.ResponseParser
import com.zallatix.live.rxhttp.RxHttp
import java.io.File
import java.lang.reflect.ParameterizedType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.entity.OkResponse
import rxhttp.wrapper.parse.OkResponseParser
import rxhttp.wrapper.parse.Parser

object OssManager {

    /**
     * For callers that only need the uploaded file's URL; a failure is shown as a toast unless the
     * caller handles it. The SDK reports on its own thread, so both are handed to the main thread.
     */
    suspend fun uploadFile(
        context: Context,
        dirPath: String,
        url: String,
        token: String,
        userId: String,
        onFail: (String) -> Unit = { ToastTools.show(it) },
        onSuccess: (String) -> Unit
    ) = uploadFile(context, dirPath, url, token, userId, object : UploadManger.UploadCallback {
        override fun onFail(filePath: String) = ThreadUtils.runOnUiThread { onFail(filePath) }

        // The inner call reports the object key, so key "avatar/p.jpg" becomes
        // "<picHost>/avatar/p.jpg".
        override fun onSuccess(url: String) = ThreadUtils.runOnUiThread { onSuccess("${AppConfigManager.picHost}/$url") }
    })

    @OptIn(ExperimentalStdlibApi::class)
    suspend fun uploadFile(
        context: Context,
        dirPath: String,
        url: String,
        token: String,
        userId: String,
        listener: UploadManger.UploadCallback
    ) {
        // A blank token or userId falls back to AuthManager's current accessToken and userId.
        val param = RxHttp.get("/api/img/oss/access")
            .addQuery("token", if (token.isBlank()) AuthManager.accessToken else token) //用户token
            .addQuery("uid", if (userId.isBlank()) AuthManager.userId else userId) //用户id
        // Unwrap OkResponse<T> to parse the inner type, then wrap the parser back
        val type = typeOf<TmpOSSAccessResp>().javaType
        // If the requested type is OkResponse<T>, only T is parsed, and the parser is re-wrapped
        // in OkResponseParser below; otherwise ResponseParser is used directly.
        val actualType = if (type is ParameterizedType && type.rawType == OkResponse::class.java) {
            type.actualTypeArguments[0]
        } else {
            type
        }
        val parser = ResponseParser<Any>(actualType)
        @Suppress("UNCHECKED_CAST")
        val awaitParser = (if (actualType != type) OkResponseParser(parser) else parser) as Parser<TmpOSSAccessResp>
        // tryAwait yields null when the request or parsing fails, which leads into the same error
        // path as a missing field.
        val resp = param.toAwait(awaitParser).tryAwait()
        val endpoint = resp?.endpoint
        val key = resp?.key
        val secret = resp?.secret
        val stsToken = resp?.token
        val bucketName = resp?.bucketName
        // The client needs all five values, so any null reports a fixed message and no upload is
        // attempted.
        if (endpoint == null || key == null || secret == null || stsToken == null || bucketName == null) {
            listener.onFail("Get OSS token error")
            return
        }
        val credentialProvider = OSSStsTokenCredentialProvider(key, secret, stsToken)
        val conf = ClientConfiguration()
        // Both timeouts are in milliseconds, so 30 * 1000 is 30 seconds.
        conf.connectionTimeout = 30 * 1000
        conf.socketTimeout = 30 * 1000
        val oss = OSSClient(context, endpoint, credentialProvider, conf)
        val fileName =  File(url).name
        // E.g. dirPath "avatar" and url "/sdcard/x/p.jpg" give key "avatar/p.jpg"; files with the
        // same name in one dirPath map to the same key.
        val objectKey = "$dirPath/$fileName"
        //上传到OSS
        val putObjectRequest = PutObjectRequest(bucketName, objectKey, url)
        oss.asyncPutObject(putObjectRequest, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // The listener gets the object key, not a full URL.
                listener.onSuccess(objectKey)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?
            ) {
                // The client exception's message is used when both are present; with neither, an
                // empty string is reported.
                listener.onFail((clientException ?: serviceException)?.message.orEmpty())
            }
        })
    }
}
