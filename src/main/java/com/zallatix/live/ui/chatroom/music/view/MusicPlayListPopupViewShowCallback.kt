/*
 * Cleans up after the playlist dialog closes. On dismiss it removes the view's obs object from
 * RoomMusicManager.observers. It unregisters the view from EventBus only when eventRegistered is
 * set, then clears the flag so a second dismiss does nothing.
 */
package com.zallatix.live.ui.chatroom.music.view

import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.zallatix.live.ui.chatroom.music.RoomMusicManager
import org.greenrobot.eventbus.EventBus

class MusicPlayListPopupViewShowCallback(val view: MusicPlayListPopupView): DialogLifecycleCallback<BottomDialog>() {
    override fun onDismiss(dialog: BottomDialog) {
        super.onDismiss(dialog)

        RoomMusicManager. playMusicInfo
        //弹框关闭时取消监听
        view.obs.let {

            RoomMusicManager.observers.remove(it)


        }

        if (view.eventRegistered) {
            EventBus.getDefault().unregister(view)
            view.eventRegistered = false
        }
    }
}
