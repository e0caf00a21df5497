/*
 * Builds the daily sign-in popup from a SignInDetailResp and holds two room-password helpers.
 * render fills in the continuous-day count, rebuilds the today-reward list and the cycle grid from
 * scratch, and sets the sign-in button state; bindRewardIcon and rewardCountText supply each
 * reward's icon and count text for both sections. render can run again on the same view, as
 * SignInButtonClickListener does after a successful sign-in, because each container is cleared
 * first and signedNow overrides the response's older signed flags. show opens a six-digit input
 * prompt through AppInputPopupView, and checkRoomPassword posts the password as a form and reports
 * the result through its callbacks.
 */
package com.zallatix.live.common.widgets.cls

import android.content.Context
import android.graphics.Color
import android.text.method.DigitsKeyListener
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.dto.SignInDetailResp
import com.zallatix.live.dto.SignInReward
import com.zallatix.live.rxhttp.RxHttpFormParam
import com.zallatix.live.rxhttp.toAwaitResponse
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import kotlin.coroutines.cancellation.CancellationException

object SignInPopupView {
    // 渲染签到弹窗内容；signedNow 为 true 表示刚刚完成今日签到
    internal fun render(context: Context, view: View, resp: SignInDetailResp, signedNow: Boolean) {
        // A null hasSignedToday counts as not signed; this flag alone decides the button state at
        // the end of render.
        val hasSigned = signedNow || resp.hasSignedToday == true
        // A missing count is shown as 0 rather than left blank.
        val continuousDays = resp.continuousDays ?: 0
        view.findViewById<TextView>(R.id.tvContinuousDays).text =
            context.getString(R.string.sign_in_continuous_days, continuousDays.toString())

        // 今日奖励列表
        val todayRewards = resp.todayRewards ?: emptyList()
        val todayContainer: LinearLayout = view.findViewById(R.id.llTodayRewards)
        // Clearing first lets render run repeatedly on the same view without stacking duplicate
        // rows.
        todayContainer.removeAllViews()
        // A null or empty list gives a single centred placeholder text instead of reward rows.
        if (todayRewards.isEmpty()) {
            val emptyView = TextView(context)
            emptyView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            emptyView.gravity = Gravity.CENTER
            emptyView.text = context.getString(R.string.no_data_yet)
            emptyView.setTextColor(Color.parseColor("#996B583B"))
            emptyView.textSize = 13f
            todayContainer.addView(emptyView)
        } else {
            // Each reward becomes a horizontal row holding a 38dp icon and a text column; the
            // column has width 0 and weight 1, so it takes whatever width the icon leaves.
            todayRewards.forEachIndexed { index, reward ->
                val row = LinearLayout(context)
                row.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                row.gravity = Gravity.CENTER_VERTICAL
                row.orientation = LinearLayout.HORIZONTAL

                val icon = ImageView(context)
                icon.layoutParams = LinearLayout.LayoutParams(dip2px(38f), dip2px(38f))
                icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                bindRewardIcon(context, icon, reward)
                row.addView(icon)

                val infoColumn = LinearLayout(context)
                val infoParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                infoParams.marginStart = dip2px(10f)
                infoColumn.layoutParams = infoParams
                infoColumn.orientation = LinearLayout.VERTICAL

                val nameView = TextView(context)
                // 没有奖励名称时按奖励类型显示默认名称
                val rewardName = reward.rewardName?.takeIf { it.isNotBlank() } ?: context.getString(
                    when (reward.rewardType) {
                        // This mapping matches bindRewardIcon: type 1 is coins, type 2 is svip,
                        // and any other type, null included, falls back to the generic item name.
                        1 -> R.string.sign_in_reward_coin
                        2 -> R.string.sign_in_reward_svip
                        else -> R.string.sign_in_reward_item
                    }
                )
                nameView.text = rewardName
                nameView.setTextColor(Color.parseColor("#4B2B45"))
                nameView.textSize = 15f
                nameView.maxLines = 1
                infoColumn.addView(nameView)

                val countView = TextView(context)
                countView.text = rewardCountText(context, reward)
                countView.setTextColor(Color.parseColor("#FF7F35"))
                countView.textSize = 13f
                countView.maxLines = 1
                infoColumn.addView(countView)
                row.addView(infoColumn)

                // Only rows after the first get the 8dp top margin, so the gap sits between rows
                // and not above the list; the cast holds because row.layoutParams was set to
                // LinearLayout.LayoutParams above.
                if (index > 0) {
                    (row.layoutParams as LinearLayout.LayoutParams).topMargin = dip2px(8f)
                }
                todayContainer.addView(row)
            }
        }

        // 签到周期奖励，每行 4 天
        val cycleContainer: LinearLayout = view.findViewById(R.id.llCycleRewards)
        // Cleared for the same reason as the today list, so a re-render replaces the grid instead
        // of appending to it.
        cycleContainer.removeAllViews()
        val todayDayNum = resp.todayDayNum
        // The same spacing serves as the vertical gap between grid rows and the horizontal gap
        // between cells.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.sw_8dp)
        (resp.cycleRewards ?: emptyList()).chunked(4).forEachIndexed { rowIndex, rowRewards ->
            val rowLayout = LinearLayout(context)
            val rowParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // chunked(4) splits, for example, 7 cycle rewards into rows of 4 and 3; every row
            // after the first is pushed down by spacing.
            if (rowIndex > 0) {
                rowParams.topMargin = spacing
            }
            rowLayout.layoutParams = rowParams
            // Centring keeps a short last row, such as the 3-cell row above, in the middle rather
            // than against the start edge.
            rowLayout.gravity = Gravity.CENTER_HORIZONTAL
            rowLayout.orientation = LinearLayout.HORIZONTAL

            rowRewards.forEachIndexed { columnIndex, cycleReward ->
                val firstReward = (cycleReward.rewards ?: emptyList()).firstOrNull()
                // When the server sends no dayNum, the day is derived from grid position, counting
                // from 1: row 1, column 2 gives 1 * 4 + 2 + 1 = 7.
                val dayNum = cycleReward.dayNum ?: (rowIndex * 4 + columnIndex + 1)
                // The second clause marks today's cell as signed right after signing, when the
                // response passed in still carries flags from before the sign-in.
                val isSigned = cycleReward.signed == true ||
                    (signedNow && todayDayNum != null && dayNum == todayDayNum)
                // With a null todayDayNum no cell is treated as today, and signedNow cannot mark
                // any cell.
                val isToday = todayDayNum != null && dayNum == todayDayNum

                val cell = LinearLayout(context)
                cell.layoutParams = LinearLayout.LayoutParams(
                    context.resources.getDimensionPixelSize(R.dimen.sw_65dp),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                cell.gravity = Gravity.CENTER
                cell.orientation = LinearLayout.VERTICAL
                cell.setPadding(dip2px(8f), dip2px(10f), dip2px(8f), dip2px(10f))
                // Signed is checked first, so after signing today's cell takes the signed
                // background instead of the current-day one.
                cell.background = ContextCompat.getDrawable(
                    context,
                    when {
                        isSigned -> R.drawable.bg_sign_in_day_signed
                        isToday -> R.drawable.bg_sign_in_day_current
                        else -> R.drawable.bg_sign_in_day_normal
                    }
                )

                val dayView = TextView(context)
                dayView.text = context.getString(R.string.sign_in_day_format, dayNum.toString())
                // Only cells that are neither today nor signed get the muted label colour.
                dayView.setTextColor(Color.parseColor(if (!isToday && !isSigned) "#996B583B" else "#4B2B45"))
                dayView.textSize = 12f
                dayView.maxLines = 1
                cell.addView(dayView)

                val icon = ImageView(context)
                val iconParams = LinearLayout.LayoutParams(dip2px(34f), dip2px(34f))
                iconParams.topMargin = dip2px(6f)
                icon.layoutParams = iconParams
                icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                // A cell shows only the first reward of its day; with no reward it gets the gold
                // box icon and an empty count text.
                if (firstReward != null) {
                    bindRewardIcon(context, icon, firstReward)
                } else {
                    icon.setImageResource(R.mipmap.ic_gold_box)
                }
                cell.addView(icon)

                val countView = TextView(context)
                val countParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                countParams.topMargin = dip2px(4f)
                countView.layoutParams = countParams
                countView.gravity = Gravity.CENTER
                countView.text = firstReward?.let { rewardCountText(context, it) } ?: ""
                countView.setTextColor(Color.parseColor("#FF7F35"))
                countView.textSize = 11f
                countView.maxLines = 1
                cell.addView(countView)

                // Only cells after the first in a row get the start margin, so spacing falls
                // between cells and the row stays centred.
                if (columnIndex > 0) {
                    (cell.layoutParams as LinearLayout.LayoutParams).marginStart = spacing
                }
                rowLayout.addView(cell)
            }
            cycleContainer.addView(rowLayout)
        }

        val signInButton = view.findViewById<TextView>(R.id.btnSignIn)
        // This resets whatever the click listener changed: once signed, the button stays disabled
        // with the received label; otherwise it is enabled with the sign-now label.
        signInButton.isEnabled = !hasSigned
        signInButton.text = context.getString(if (hasSigned) R.string.sign_in_received else R.string.sign_in_now)
    }

    fun bindRewardIcon(context: Context, iconView: ImageView, reward: SignInReward) {
        when (reward.rewardType) {
            1 -> iconView.setImageResource(R.mipmap.ic_coin)
            2 -> {
                // rewardId is read as the VIP level, and a null id counts as level 1.
                val level = reward.rewardId?.toInt() ?: 1
                iconView.setImageResource(
                    when {
                        // Levels at or below 1, including 0 and negatives, use tag 1, and anything
                        // above 7 is clamped to tag 7; for example, rewardId 9 shows vip_tag_7.
                        level <= 1 -> R.mipmap.vip_tag_1
                        level == 2 -> R.mipmap.vip_tag_2
                        level == 3 -> R.mipmap.vip_tag_3
                        level == 4 -> R.mipmap.vip_tag_4
                        level == 5 -> R.mipmap.vip_tag_5
                        level == 6 -> R.mipmap.vip_tag_6
                        level == 7 -> R.mipmap.vip_tag_7
                        else -> R.mipmap.vip_tag_7
                    }
                )
            }
            else -> {
                // For other reward types a blank or missing icon URL uses the bundled gold box;
                // otherwise the URL is loaded with the gold box as its default image.
                if (reward.rewardIcon.isNullOrBlank()) {
                    iconView.setImageResource(R.mipmap.ic_gold_box)
                } else {
                    ImageTools.loadImageWithDef(
                        context,
                        iconView,
                        reward.rewardIcon,
                        R.mipmap.ic_gold_box,
                        null
                    )
                }
            }
        }
    }

    fun rewardCountText(context: Context, reward: SignInReward): String {
        // A null count is shown as 0. Type 1 uses the coin-count string and every other type uses
        // the day-count string, so type 2 with rewardUnitCount 30 passes "30" to
        // sign_in_day_count.
        val count = reward.rewardUnitCount ?: 0L
        return if (reward.rewardType == 1) {
            context.getString(R.string.sign_in_coin_count, count.toString())
        } else {
            context.getString(R.string.sign_in_day_count, count.toString())
        }
    }

    /**
     * Password prompt: exactly 6 characters, no leading space, and the filter accepts only the
     * digits 0 to 9. AppInputPopupView has no masked mode, so the digits show as typed.
     */
    fun show(
        context: Context,
        title: String,
        onNegative: () -> Unit,
        onPositive: (String?, Any?) -> Unit
    ) {
        // Setting minLength and maxLength both to 6 fixes the length at exactly six. Through
        // onFallback the caller receives null as the second argument, so in that path it has no
        // dialog to dismiss.
        AppInputPopupView.show(
            context = context,
            title = title,
            initialText = "",
            minLength = 6,
            maxLength = 6,
            forbidLeadingSpace = true,
            leadingSpaceError = context.getString(
                R.string.somthing_no_edge_space,
                context.getString(R.string.private_room_label)
            ),
            lengthError = context.getString(R.string.room_pwd_length_limit),
            filters = arrayOf(DigitsKeyListener.getInstance("0123456789")),
            onCancel = onNegative,
            // The dialog goes to the caller, which closes it once the password is accepted.
            onConfirm = { text, dialog -> onPositive(text, dialog) },
            onFallback = { onPositive(it, null) }
        )
    }

    // 房间密码校验
    suspend fun checkRoomPassword(
        roomUid: Long, roomPwd: String,
        onSuccess: () -> Unit, onFailure: () -> Unit
    ) {
        // Any exception other than cancellation from building or awaiting the request is caught,
        // shown as a toast, and reported through onFailure; cancellation is rethrown.
        runCatching {
            // 密码校验是表单提交，用 FormParam
            RxHttpFormParam(FormParam("/api/room/checkPassword", Method.POST))
                .add("roomUid", roomUid)
                .add("roomPwd", roomPwd)
                .toAwaitResponse<Unit>()
                .await()
        }.onSuccess {
            // Reached only when the request was built and await returned without throwing; the
            // Unit body is not used.
            onSuccess()
        }.onFailure { e ->
            if (e is CancellationException) throw e
            ToastTools.show(e.message.toString())
            onFailure()
        }
    }
}
