package com.zallatix.live.ui.chatroom.views

import android.net.ConnectivityManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.datatransport.cct.`CctTransportBackend$$ExternalSyntheticLambda0`
import com.google.android.datatransport.runtime.AutoValue_TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.`Uploader$$ExternalSyntheticLambda2`
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.DialogAudioRoomChatPopupBinding

/**
 * One Runnable whose work is chosen by classId; owner, extra and payload are cast per branch, so a
 * mismatched set throws ClassCastException when run.
 */
class AudioRoomChatPopupViewLambda0(
    val owner: Any,
    val extra: Any,
    val count: Int,
    val payload: Any,
    val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                // Scroll the message list to the message with the given id, if it is present
                val view = owner as AudioRoomChatPopupView
                val msgId = payload as String?
                val position = view.messageAdapter?.items?.indexOfFirst { it.msgId == msgId } ?: -1
                if (position >= 0) {
                    val manager = (extra as DialogAudioRoomChatPopupBinding).rvMessage.layoutManager as? LinearLayoutManager
                    // count is the pixel offset from the top; with a non-linear layout manager the
                    // list stays where it is.
                    manager?.scrollToPositionWithOffset(position, count)
                }
            }
            else -> {
                val transportContext = extra as AutoValue_TransportContext
                val callback = payload as Runnable
                val uploader = owner as Uploader
                val guard = uploader.guard
                try {
                    guard.runCriticalSection(`CctTransportBackend$$ExternalSyntheticLambda0`(uploader.eventStore, 22))
                    val activeNetworkInfo =
                        (uploader.context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                    // When the active network is connected the state is logged directly; otherwise
                    // the update runs inside the guard's critical section.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                        uploader.logAndUpdateState(transportContext, count)
                    } else {
                        guard.runCriticalSection(`Uploader$$ExternalSyntheticLambda2`(uploader, transportContext, count))
                    }
                } catch (e: SynchronizationException) {
                    // A failed critical section reschedules the same context with count raised by
                    // one.
                    uploader.workScheduler.schedule(transportContext, count + 1, false)
                } finally {
                    // The callback runs on every path, whether the attempt succeeded, was
                    // rescheduled or threw.
                    callback.run()
                }
            }
        }
    }
}
