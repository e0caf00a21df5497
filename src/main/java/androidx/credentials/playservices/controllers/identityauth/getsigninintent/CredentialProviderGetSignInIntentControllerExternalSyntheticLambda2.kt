/*
 * Holds a controller and a GetCredentialException as a no-argument function returning Any?, so the
 * pair can be passed where a callback is expected and sent on to a static controller helper later.
 */
package androidx.credentials.playservices.controllers.identityauth.getsigninintent

import androidx.credentials.exceptions.GetCredentialException

// Shared function object; classId selects which controller lambda body is invoked.
class CredentialProviderGetSignInIntentControllerExternalSyntheticLambda2(
    val controller: CredentialProviderGetSignInIntentController,
    val exception: GetCredentialException,
    val classId: Int,
) : () -> Any? {
    public override fun invoke(): Any? {
        return when (classId) {
            // Only classId 0 reaches invokeExceptionLambda; any other value, such as 1 or -1, goes
            // to the fallback helper, and the helper's result is returned unchanged.
            0 -> CredentialProviderGetSignInIntentController.invokeExceptionLambda(
                controller,
                exception
            )
            else -> CredentialProviderGetSignInIntentController.invokeFallbackExceptionLambda(
                controller,
                exception
            )
        }
    }
}
