/*
 * Keeps a foreground notification for an audio room so the user can return to it. Both onCreate
 * and onStartCommand rebuild the notification from RoomDataManager and AuthManager state and call
 * startForeground with the same id, so repeated starts update one notification. onDestroy removes
 * the notification, and onTimeout or a failed startForeground stops the service.
 */
package com.zallatix.live.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.blankj.utilcode.util.LogUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.ui.chatroom.AudioRoomActivity

/**
 * 房间前台服务
 * 通过通知栏让用户返回房间
 */
class RoomForegroundService : Service() {

    override fun onCreate() {
        super.onCreate()
        showNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showNotification()
        // With START_NOT_STICKY, a service killed by the system is not recreated until it is
        // started again.
        return START_NOT_STICKY
    }

    /**
     * The service is only started; binding returns no binder.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onTimeout(startId: Int) {
        // Stops the service when the system reports the foreground time limit, before calling
        // super.
        stopSelf()
        super.onTimeout(startId)
    }

    override fun onDestroy() {
        // 显式停止前台服务并移除通知
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    fun showNotification() {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // 创建通道（幂等操作）
        val channel = NotificationChannel(
            "room_audio_channel",
            getString(R.string.room_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // Silences the channel; the builder below also sets no sound.
            setSound(null, null)
        }
        notificationManager.createNotificationChannel(channel)

        // 获取房间信息
        var roomName=getString(R.string.room)
        // 判断是否在麦位上
        val isOnMic = RoomDataManager.isOnMic(AuthManager.getUserId())
        // 根据麦位状态选择标题
        val titleRes = if (isOnMic) {
            // The title depends on whether the current user holds a mic seat; both strings take
            // the room name as an argument.
            R.string.room_notification_title_on_mic
        } else {
            R.string.room_notification_title_in_room
        }

        // 构建通知
        val builder = NotificationCompat.Builder(this, "room_audio_channel")
            .setSmallIcon(R.drawable.ic_notifications_black_24dp)
            .setContentTitle(getString(titleRes,roomName))
            .setContentText(getString(R.string.room_notification_content_return))

        // 点击通知返回房间
        val intent = Intent(this, AudioRoomActivity::class.java).apply {
            // SINGLE_TOP with CLEAR_TOP brings an existing AudioRoomActivity forward instead of
            // stacking a new one.
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("key_of_room_id", RoomDataManager.roomId)
            // Marks the launch as a return to a minimized room whenever the room id is not "".
            putExtra("key_is_minimize_return_room", RoomDataManager.roomId != "")
        }
        // UPDATE_CURRENT replaces the extras of the pending intent with request code 0 on each
        // rebuild; IMMUTABLE is required from Android 12.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)
        builder.setContentIntent(pendingIntent)

        val notification = builder
            .setOngoing(true)
            .setAutoCancel(false)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(null)
            .setWhen(System.currentTimeMillis())
            .build()

        try {
            // API 30+ 指定麦克风前台服务类型
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { // API 30+
                // From API 30 the microphone type is passed so that the foreground service may use
                // the microphone.
                ServiceCompat.startForeground(
                    this,
                    12345679,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                )
            } else {
                // API 30 以下不指定类型
                ServiceCompat.startForeground(
                    this,
                    12345679,
                    notification,
                    0
                )
            }
        } catch (e: Exception) {
            // 启动前台服务失败时记录日志并停止服务
            LogUtils.e("RoomForegroundService",e)
            // If startForeground throws, the service stops rather than keep running without a
            // foreground notification.
            stopSelf()
        }

    }
}
