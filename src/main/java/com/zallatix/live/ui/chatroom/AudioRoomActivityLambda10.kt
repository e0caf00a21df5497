/*
 * Runs one of seventeen room actions against an AudioRoomActivity, chosen by classId, when the
 * object is invoked. Any id above 16 falls to the last branch. Most branches forward to an
 * activity method or start a screen and yield Unit. Branch 0 returns a pixel height and branch 3
 * returns an inflated binding instead. Branch 2 can chain into branch 6, which posts
 * AudioRoomActivityLambda24 with id 5 onto the UI thread.
 */
package com.zallatix.live.ui.chatroom

import android.content.Intent
import com.blankj.utilcode.util.ScreenUtils
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomBinding
import com.zallatix.live.common.ext.startActivity
import com.zallatix.live.common.widgets.cls.showBottomMenu
import com.zallatix.live.manager.BalanceManager
import com.zallatix.live.ui.reload.ReloadActivity

class AudioRoomActivityLambda10(
    private val classId: Int,
    private val activity: AudioRoomActivity,
) : () -> Any {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                val vb = activity.vb
                val location = IntArray(2)
                vb.rvMic.getLocationOnScreen(location)
                // topY is the mic list's top edge in screen coordinates; the music bar's laid-out
                // height is used when positive, and its measured height stands in before layout.
                val topY = location[1]

                // 屏幕高度减去麦位列表顶部位置和音乐栏高度，不足时取 0
                val bottomY = ScreenUtils.getScreenHeight() - topY - (if (vb.flMusicLayout.height > 0) {
                        vb.flMusicLayout.height
                    } else {
                        vb.flMusicLayout.measuredHeight
                    })

                // Negative space is clamped: screen 2400, topY 600 and bar 300 give 1500, while
                // topY 2300 with the same bar gives -200, returned as 0.
                return if (bottomY >= 0) {
                    bottomY
                } else {
                    0
                }
            }
            1 -> activity.finishAndClear()
            2 -> {
                val webView = activity.roomYomiGameWebView
                if (webView != null) {
                    // With a game web view present, closing goes through it and its callback runs
                    // branch 6, which posts destroyRoomGameLayout to the UI thread; without one
                    // the layout is destroyed at once.
                    webView.passiveCloseGame { AudioRoomActivityLambda10(6, activity)() }
                } else {
                    activity.destroyRoomGameLayout()
                }
            }
            // Returns the new binding instead of Unit; it is inflated without a parent.
            3 -> return ActivityAudioRoomBinding.inflate(activity.layoutInflater)
            4 -> activity.startActivity(AudioRoomConfigActivity::class.java)
            5 -> {
                // 房间名只做非空校验，菜单使用固定标题
                val roomName: String = activity.vb.vRoomInfo.getRoomName()
                // The label is ignored; only the chosen index, with an empty string, reaches the
                // report callback, counted in the order of the eight entries below.
                val onSelect: (CharSequence, Int) -> Unit = { _, index -> AudioRoomActivityReportCallback(1, activity)(index, "") }
                val items = arrayOf(
                    activity.getString(R.string.report_1),
                    activity.getString(R.string.report_2),
                    activity.getString(R.string.report_3),
                    activity.getString(R.string.report_4),
                    activity.getString(R.string.report_5),
                    activity.getString(R.string.report_6),
                    activity.getString(R.string.report_7),
                    activity.getString(R.string.report_9),
                )
                val title = activity.getString(R.string.pls_select_report_content)
                activity.showBottomMenu(items, title, onSelect)
            }
            6 -> activity.runOnUiThread(AudioRoomActivityLambda24(5, activity))
            7 -> activity.finishAndClear()
            8 -> activity.startActivity(ReloadActivity::class.java)
            9 -> {
                // 无操作
            }
            10 -> activity.roomMicAdapter.notifyDataSetChanged()
            11 -> activity.updateMicButtonIcon()
            12 -> activity.updateMicButtonIcon()
            13 -> activity.vb.vRoomInfo.setLikeVisible(false)
            14 -> {
                val webView = activity.roomYomiGameWebView
                if (webView != null) {
                    // The && guard calls the page function only when window.onBalanceUpdate is
                    // defined; post defers evaluation to the web view's queue.
                    val script = "window.onBalanceUpdate && window.onBalanceUpdate(${BalanceManager.balanceCoin})"
                    webView.post { webView.evaluateJavascript(script, null) }
                }
            }
            15 -> activity.fetchLuckyBagList()
            16 -> activity.startActivity(Intent(activity, ReloadActivity::class.java))
            else -> activity.startActivity(ReloadActivity::class.java)
        }
        return Unit
    }
}
