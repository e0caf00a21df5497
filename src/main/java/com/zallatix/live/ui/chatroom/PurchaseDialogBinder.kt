/*
 * Builds the contents of two DialogX custom dialogs for the custom emoticon editor.
 * PurchaseDialogBinder turns each price option configured in AppConfigManager into a tappable row.
 * A tap either shows a low-balance confirm dialog, or stores the chosen option on the activity and
 * opens a media picker limited to GIFs. RuleDialogBinder lays out the upload rules as a two-column
 * table of room level and upload count. Both binders clear their container before filling it, so
 * binding again never duplicates rows.
 */
package com.zallatix.live.ui.chatroom

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.ext.startActivity
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.ui.reload.ReloadActivity
import com.zallatix.live.dto.RoomEmoticonPriceResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.manager.BalanceManager

class PurchaseDialogBinder(
    private val activity: AudioRoomEmotionEditActivity,
    layoutRes: Int
) : OnBindView<CustomDialog>(layoutRes) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val llOptions = v.findViewById<LinearLayout>(R.id.llOptions)
        llOptions.removeAllViews()
        AppConfigManager.roomEmoticonPriceList.forEach { option ->
            val type = option.type ?: return@forEach
            val days = option.days ?: return@forEach
            val price = option.price ?: return@forEach
            val optionView = TextView(activity).apply {
                text = activity.getString(R.string.custom_emotion_purchase_option, days, price)
                gravity = Gravity.CENTER
                textSize = 15f
                setTextColor(Color.parseColor("#E6000000"))
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = 8f.dip2px().toFloat()
                    setColor(Color.parseColor("#F7F8FB"))
                    setStroke(1f.dip2px(), Color.parseColor("#E1E4EC"))
                }
                // Each row fills the width at a fixed height of 46 dp, with 10 dp below it as
                // spacing to the next option.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    46f.dip2px()
                ).apply {
                    bottomMargin = 10f.dip2px()
                }
                setOnClickListener {
                    // The comparison is strict. With a balance of 100 coins a 100-coin option goes
                    // ahead, while 99 coins shows the tip. The purchase dialog stays open behind
                    // the tip.
                    if (BalanceManager.balanceCoin < price) {
                        // Confirming the low-balance tip opens the top-up screen.
                        val dialogAction = { activity.startActivity(ReloadActivity::class.java) }
                        val childSafe = ConfirmDialogOnBind(
                            "",
                            activity.getString(R.string.Insufficient_balance_tip),
                            false,
                            dialogAction,
                            R.layout.dialog_confirm
                        )
                        // This dialog name is local to the if block. The dismiss call further down
                        // still closes the purchase dialog passed to onBind.
                        val dialog = CustomDialog.show(childSafe).apply {
                            setMaskColor(activity.getColor(R.color.color_black_60))
                            setDialogImplMode(DialogX.IMPL_MODE.DIALOG_FRAGMENT)
                        }
                        return@setOnClickListener
                    }
                    // The selection is stored before the picker opens, so the chosen type, days
                    // and price are available when the picked GIF comes back.
                    activity.selectedPurchase = RoomEmoticonPriceResp(type, days, price)
                    dialog.dismiss()
                    activity.pickLauncher.launch(
                        PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.SingleMimeType("image/gif"))
                            .build()
                    )
                }
            }
            llOptions.addView(optionView)
        }
    }
}

class RuleDialogBinder(
    private val activity: AudioRoomEmotionEditActivity,
    layoutRes: Int
) : OnBindView<CustomDialog>(layoutRes) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val table = v.findViewById<TableLayout>(R.id.tableRules)
        val btnConfirm = v.findViewById<TextView>(R.id.btnConfirm)
        table.removeAllViews()
        val headerLevel = activity.getString(R.string.custom_emotion_rule_level_header)
        val headerCount = activity.getString(R.string.custom_emotion_rule_count_header)
        // The header row is added before any rule rows, so it stays first in the table.
        val headerRow = TableRow(activity).apply {
            addView(activity.createRuleCell(headerLevel, isHeader = true))
            addView(activity.createRuleCell(headerCount, isHeader = true))
        }
        table.addView(headerRow)
        AppConfigManager.roomEmoticonUploadRules.forEach { rule ->
            val level = rule.roomLevel ?: return@forEach
            val count = rule.uploadCount ?: return@forEach
            val row = TableRow(activity).apply {
                addView(
                    activity.createRuleCell(
                        activity.getString(R.string.custom_emotion_rule_level_format, level),
                        isHeader = false
                    )
                )
                addView(
                    activity.createRuleCell(
                        activity.getString(R.string.custom_emotion_rule_count_format, count),
                        isHeader = false
                    )
                )
            }
            table.addView(row)
        }
        // The confirm button only closes the dialog; nothing else happens.
        btnConfirm.setOnClickListener { dialog.dismiss() }
    }
}
