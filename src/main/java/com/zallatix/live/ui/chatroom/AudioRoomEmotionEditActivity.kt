/*
 * Lists the room's custom emotions in a four-column grid, deletes one after a long press and a
 * confirm, and adds one by choosing a purchase option and then a GIF. initViews wires the clicks
 * and starts the list and balance requests, each of which is given this activity. selectedPurchase
 * carries the chosen option until the next GIF pick. uploadEmotion then copies the GIF, uploads it
 * through OssManager and posts the returned URL to UPLOAD_EMO, refreshing the list and balance on
 * success. emotionList and uploadLimit drive the counter text and whether the add entry opens.
 */
package com.zallatix.live.ui.chatroom

import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ActivityAudioRoomEmotionEditBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemEmotionIconBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.zallatix.live.common.ext.dip2px
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.common.upload.OssManager
import com.zallatix.live.common.widgets.cls.ConfirmDialogOnBind
import com.zallatix.live.dto.EmotionCustomItem
import com.zallatix.live.dto.RoomEmoticonPriceResp
import com.zallatix.live.manager.AuthManager
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.net.http.ApiGiftUrl
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.await
import com.zallatix.live.ui.base.BaseActivity
import java.io.File
import kotlinx.coroutines.launch

/**
 * The room's custom emotion editor, opened from the room settings with extra_room_id and
 * extra_is_owner.
 */
class AudioRoomEmotionEditActivity : BaseActivity() {

    val vb by lazy { ActivityAudioRoomEmotionEditBinding.inflate(layoutInflater) }

    var roomId: String = ""
    var isOwner = false
    /**
     * Starts at 0, so until it is set the tip reads "0/0" and a tap on it opens nothing, because 0
     * < 0 is false.
     */
    var uploadLimit = 0
    /**
     * updateEmptyVisibility reads this list, while the grid draws adapter.items, so the two lists
     * are separate and each must be filled.
     */
    val emotionList = mutableListOf<EmotionCustomItem>()
    val adapter = EmotionEditAdapter { item -> confirmDelete(item) }

    /** The option picked in the purchase dialog; it is sent with the GIF that is picked next. */
    var selectedPurchase: RoomEmoticonPriceResp? = null

    /**
     * Created in a property initializer so registration happens before the activity starts. A
     * cancelled pick gives a null uri and nothing is uploaded.
     */
    val pickLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) uploadEmotion(uri)
        }

    /**
     * 0 when no user id is stored; that 0 is then sent as uid.
     */
    private val myUid: Long get() = AuthManager.getLongUserId() ?: 0L

    override fun initParams() {
        // Falls back to RoomDataManager.roomId when the extra is absent.
        roomId = intent.getStringExtra("extra_room_id") ?: RoomDataManager.roomId
        isOwner = intent.getBooleanExtra("extra_is_owner", false)
    }

    override fun initViews() {
        setContentView(vb.root)
        vb.rvEmotions.layoutManager = GridLayoutManager(this, 4)
        vb.rvEmotions.adapter = adapter
        vb.ivBack.setOnClickListener { finish() }
        vb.ivRule.setOnClickListener {
            CustomDialog.show(RuleDialogBinder(this, R.layout.dialog_custom_emotion_upload_rule))
        }
        // The tip doubles as the add entry while the room is below its upload limit.
        vb.tvTip.setOnClickListener {
            // With 3 emotions and a limit of 5 the purchase dialog opens; at 5/5 the tap does
            // nothing.
            if (emotionList.size < uploadLimit) {
                CustomDialog.show(PurchaseDialogBinder(this, R.layout.dialog_custom_emotion_price))
            }
        }
        // Runs before any data arrives, so the empty view and "0/0" show first.
        updateEmptyVisibility()
        requestEmotionList()
        lifecycleScope.launch { BalanceRequest(this@AudioRoomEmotionEditActivity).send() }
    }

    fun requestEmotionList() {
        lifecycleScope.launch { EmotionListRequest(myUid, this@AudioRoomEmotionEditActivity).send() }
    }

    fun updateEmptyVisibility() {
        val isEmpty = emotionList.isEmpty()
        vb.tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        vb.rvEmotions.visibility = if (isEmpty) View.GONE else View.VISIBLE
        vb.tvTip.text = "${emotionList.size}/$uploadLimit"
    }

    /**
     * The header cell uses 14sp and darker ARGB text; a body cell uses 13sp and lighter text. Both
     * get 8dp padding on every side.
     */
    fun createRuleCell(text: String, isHeader: Boolean): TextView {
        return TextView(this).apply {
            this.text = text
            gravity = Gravity.CENTER
            textSize = if (isHeader) 14f else 13f
            setTextColor(Color.parseColor(if (isHeader) "#E6000000" else "#99000000"))
            setPadding(8f.dip2px(), 8f.dip2px(), 8f.dip2px(), 8f.dip2px())
        }
    }

    private fun confirmDelete(item: EmotionCustomItem) {
        // An item without an id cannot be deleted, so its long press does nothing.
        val emoticonId = item.id ?: return
        CustomDialog.show(
            ConfirmDialogOnBind("", null, false, {
                // The loading dialog shows only after the user confirms.
                loadingDialog.show()
                lifecycleScope.launch { EmotionDeleteRequest(myUid, emoticonId, this@AudioRoomEmotionEditActivity).send() }
            }, R.layout.dialog_confirm)
        )
    }

    /** Copies the picked GIF to the cache, uploads it, then registers it for the room. */
    private fun uploadEmotion(uri: Uri) {
        // A GIF picked with no purchase option selected is ignored.
        val purchase = selectedPurchase ?: return
        // The millisecond timestamp gives each copy its own cache file name.
        val file = File(cacheDir, "emotion_${System.currentTimeMillis()}.gif")
        runCatching {
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        }.onFailure { ToastTools.show(it.message.toString()); return }
        loadingDialog.show()
        lifecycleScope.launch {
            OssManager.uploadFile(this@AudioRoomEmotionEditActivity, "emotion", file.absolutePath, "", "", {
                // A failed upload: the error shows and the dialog closes.
                ToastTools.show(it)
                loadingDialog.dismiss()
            }) { url ->
                lifecycleScope.launch {
                    runCatching {
                        RxHttp.postForm(ApiGiftUrl.UPLOAD_EMO)
                            .add("uid", myUid)
                            .add("roomUid", RoomDataManager.mRoomInfo?.roomUid)
                            .add("type", purchase.type)
                            .add("imageUrl", url)
                            .await<Any>()
                    }.onSuccess {
                        // Clearing the option means the next GIF needs a new purchase choice.
                        selectedPurchase = null
                        requestEmotionList()
                        lifecycleScope.launch { BalanceRequest(this@AudioRoomEmotionEditActivity).send() }
                    }.onFailure { ToastTools.show(it.message.toString()) }
                    // Runs after either success or failure, so the loading dialog always closes
                    // once registration ends.
                    loadingDialog.dismiss()
                }
            }
        }
    }

    class EmotionEditAdapter(
        private val onLongClick: (EmotionCustomItem) -> Unit
    ) : RecyclerView.Adapter<EmotionEditAdapter.VH>() {

        /**
         * Public and mutable; whoever fills it must also notify the adapter.
         */
        val items = mutableListOf<EmotionCustomItem>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(ItemEmotionIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            // Falls back to animationUrl when imageUrl is null.
            ImageTools.loadImage(holder.itemView.context, holder.binding.ivIcon, item.imageUrl ?: item.animationUrl, null)
            // Returning true consumes the long press, so no click follows it.
            holder.itemView.setOnLongClickListener { onLongClick(item); true }
        }

        override fun getItemCount(): Int = items.size

        class VH(val binding: ItemEmotionIconBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
