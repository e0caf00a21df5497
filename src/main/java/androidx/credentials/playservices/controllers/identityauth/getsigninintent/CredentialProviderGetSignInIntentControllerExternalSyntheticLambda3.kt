/*
 * Holds a controller and a GetCredentialException as a Runnable, so the pair can be passed
 * wherever a Runnable is accepted and sent to one of three static controller helpers when run.
 */
package androidx.credentials.playservices.controllers.identityauth.getsigninintent

import androidx.credentials.exceptions.GetCredentialException

// Shared runnable; classId selects which controller lambda body is run.
class CredentialProviderGetSignInIntentControllerExternalSyntheticLambda3(
    public val controller: CredentialProviderGetSignInIntentController,
    public val exception: GetCredentialException,
    public val classId: Int,
) : Runnable {
    public override fun run() {
        when (classId) {
            0 -> CredentialProviderGetSignInIntentController.runExceptionLambda(controller, exception)
            // Values 0 and 1 each pick their own helper; any other classId, such as 2 or -1, runs
            // the fallback helper.
            1 -> CredentialProviderGetSignInIntentController.runSecondExceptionLambda(controller, exception)
            else -> CredentialProviderGetSignInIntentController.runFallbackExceptionLambda(controller, exception)
        }
    }
}
