package com.zallatix.live

import android.content.Context
import android.credentials.ClearCredentialStateException
import android.credentials.ClearCredentialStateRequest
import android.credentials.Credential
import android.credentials.CredentialManager
import android.credentials.GetCredentialException
import android.credentials.GetCredentialRequest
import android.credentials.GetCredentialResponse
import android.os.CancellationSignal
import android.os.OutcomeReceiver
import android.util.Base64
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the host's sign-in service (not rebuilt): every credential request is answered
 * with a Google ID token for [account], an unsigned token whose claims the backend replacement
 * reads to make or find the user. Registered for all tests in robolectric.properties.
 */
@Implements(value = CredentialManager::class, minSdk = 34)
class HostCredentialService {
    @Implementation
    protected fun getCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<GetCredentialResponse, GetCredentialException>
    ) {
        val google = GoogleIdTokenCredential.Builder().setId(account).setIdToken(idToken(account)).build()
        executor.execute { callback.onResult(GetCredentialResponse(Credential(google.type, google.data))) }
    }

    @Implementation
    protected fun clearCredentialState(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: OutcomeReceiver<Void, ClearCredentialStateException>
    ) {
        executor.execute { callback.onResult(null) }
    }

    companion object {
        /** The Google account the next sign-in answers with. */
        @JvmStatic
        var account = "local.user@example.test"

        fun idToken(email: String): String {
            fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
            return part("""{"alg":"none"}""") + "." + part("""{"sub":"$email","email":"$email"}""") + "."
        }
    }
}
