/*
 * Returns one of three results by classId. 0 shows a success toast. 1 gives the Firebase Sessions
 * config data-store file. Any other value gives the session data-store file. Both files pass
 * through InstallationId.prepDataStoreFile before being returned.
 */
package com.zallatix.live.ui.chatroom.views

import android.content.Context
import androidx.datastore.dataStoreFile
import com.google.firebase.sessions.InstallationId
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ToastTools

class SessionFileProvider(
    private val context: Context,
    private val classId: Int
) : () -> Any? {
    override fun invoke(): Any = when (classId) {
        0 -> {
            ToastTools.show(context.getString(R.string.operation_successful))
            // Unit is returned so the toast branch fits the function's Any result.
            Unit
        }
        1 -> context.dataStoreFile("firebaseSessions/sessionConfigsDataStore.data")
            .also { InstallationId.prepDataStoreFile(it) }
        else -> context.dataStoreFile("firebaseSessions/sessionDataStore.data")
            .also { InstallationId.prepDataStoreFile(it) }
    }
}
