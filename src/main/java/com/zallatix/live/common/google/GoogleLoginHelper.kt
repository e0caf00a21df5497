package com.zallatix.live.common.google

import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.blankj.utilcode.util.StringUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

/**
 * Google sign-in through the Credential Manager: the request for a Google ID token, and the
 * reading of the answer. The manager is kept so that logout can clear the credential state.
 */
object GoogleLoginHelper {
    var manager: CredentialManager? = null

    fun getLoginRequest(): GetCredentialRequest {
        val option = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(StringUtils.getString(R.string.google_server_client_id))
            .build()
        return GetCredentialRequest.Builder().addCredentialOption(option).build()
    }

    /** Hands the account's email and ID token to [onResult], or a reason to [onError]. */
    fun googleSignIn(
        respons: GetCredentialResponse,
        onResult: (String?, String) -> Unit,
        onError: (String) -> Unit
    ) {
        val credential = respons.credential
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            val google = GoogleIdTokenCredential.createFrom(credential.data)
            onResult(google.id, google.idToken)
        } else {
            onError("unexpected credential type: ${credential.type}")
        }
    }
}
