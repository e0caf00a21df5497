package com.zallatix.live.common.google

import android.app.Activity
import com.blankj.utilcode.util.StringUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * The older GoogleSignIn flow, used when the Credential Manager fails: a client asking for the
 * email and an ID token, made on first use.
 */
class LegacyGoogleSignInHelper(
    private val activity: Activity,
    val onResult: (String?, String) -> Unit,
    val onError: (String) -> Unit
) {
    val signInClient: Lazy<GoogleSignInClient> = lazy {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(StringUtils.getString(R.string.google_server_client_id))
            .build()
        GoogleSignIn.getClient(activity, options)
    }
}
