/*
 * Shows the result popup for a lucky bag, filling it from a JSON argument that is parsed in
 * onCreate. render sets every label, button state and the winner list from currentData,
 * isGrabLoading and the remaining wait time. Tapping grab calls SubHostService.grabLuckBag; on
 * success, requestLatestResult fetches the newest details, stores them in currentData, re-renders
 * and fires onBagConsumed. While a wait is still running, a coroutine re-renders every 200 ms
 * until it reaches zero, and countDownJob makes sure only one such loop exists.
 */
package com.zallatix.live.ui.chatroom.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ItemLuckyBagWinnerBinding
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewRedPacketResPopupBinding
import com.zallatix.live.common.tools.AppJsonTools
import com.zallatix.live.common.tools.ImageTools
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.LuckyBagDetailResp
import com.zallatix.live.dto.LuckyBagDetailsResp
import com.zallatix.live.manager.AppConfigManager
import com.zallatix.live.service.SubHostService
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

class RedPacketResPopupView : Fragment() {
    var binding: ViewRedPacketResPopupBinding? = null
    /**
     * Built once per fragment, so it outlives view recreation; onViewCreated attaches it only when
     * the RecyclerView has no adapter yet.
     */
    private val winnerAdapter = WinnerAdapter(::formatScore)
    var currentData: LuckyBagDetailsResp? = null
    /**
     * Set true just before the grab request and reset to false in every result callback; while
     * true, render disables the button and the click handler ignores taps.
     */
    var isGrabLoading: Boolean = false
    /**
     * Non-null means a countdown loop is running; render checks it so it never starts a second
     * loop.
     */
    private var countDownJob: Job? = null
    /**
     * Called after the latest result arrives successfully, whether or not the user won anything.
     */
    var onBagConsumed: (() -> Unit)? = null

    class WinnerAdapter(
        private val scoreFormatter: (Double) -> String
    ) : RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder>() {
        /**
         * render clears and refills this list with the response's winners each time it runs.
         */
        val items: MutableList<LuckyBagDetailResp> = mutableListOf()

        class WinnerViewHolder(val binding: ItemLuckyBagWinnerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WinnerViewHolder {
            val binding = ItemLuckyBagWinnerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WinnerViewHolder(binding)
        }

        override fun onBindViewHolder(holder: WinnerViewHolder, position: Int) {
            val item = items[position]
            holder.binding.tvName.text = item.nickname
            holder.binding.tvAmount.text = scoreFormatter(item.coins)
        }

        override fun getItemCount(): Int = items.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val raw = arguments?.getString("arg_data_json")
        // Nothing is rendered if this stays null, because onViewCreated renders only a non-null
        // value.
        currentData = AppJsonTools.parseJson(LuckyBagDetailsResp::class.java, raw)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ViewRedPacketResPopupBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the reference lets render on a new view start a fresh countdown instead of
        // returning early.
        countDownJob?.cancel()
        countDownJob = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        if (b.rvWinners.adapter == null) {
            b.rvWinners.layoutManager = LinearLayoutManager(requireContext())
            b.rvWinners.adapter = winnerAdapter
        }
        // Raises the close icon above sibling views so its taps are not covered.
        b.ivClose.bringToFront()
        b.ivClose.translationZ = 1f
        // An empty listener consumes taps on the root so they are not passed to the views
        // underneath.
        b.root.setOnClickListener { }
        b.ivClose.setOnClickListener {
            (activity as? AudioRoomActivity)?.dismissLuckyBagResultPopup()
        }
        b.btnGrab.setOnClickListener {
            val activity = this@RedPacketResPopupView.activity as? AudioRoomActivity ?: return@setOnClickListener
            val detail = currentData?.detail ?: return@setOnClickListener
            // Refuses the tap while a request is running or when the bag id is not positive.
            if (isGrabLoading || detail.id <= 0) return@setOnClickListener
            val resp = currentData ?: return@setOnClickListener
            // Uses the same test as canGrab in render: the bag must be available and the wait must
            // be over.
            if (resp.status != true || getRemainingWaitSeconds(resp) > 0) {
                return@setOnClickListener
            }
            isGrabLoading = true
            // Re-renders right away so the button shows the grabbing text and is disabled before
            // the network call starts.
            currentData?.let { data -> binding?.let { render(it, data) } }
            viewLifecycleOwner.lifecycleScope.launch {
                SubHostService.grabLuckBag(
                    pocketId = detail.id,
                    onSuccess = {
                        activity.loadingDialog.show()
                        activity.lifecycleScope.launch {
                            requestLatestResult(detail.id, activity)
                        }
                    },
                    onFail = { _, message ->
                        isGrabLoading = false
                        currentData?.let { latest -> binding?.let { render(it, latest) } }
                        ToastTools.show(message)
                    }
                )
            }
        }
        // 阻止子面板背景拦截的点击事件传递到底层遮罩导致关闭弹窗
        b.root.findViewById<View>(R.id.luckyBagPanel)?.setOnClickListener { }
        currentData?.let { render(b, it) }
    }

    fun render(binding: ViewRedPacketResPopupBinding, response: LuckyBagDetailsResp) {
        val senderName = response.detail?.nickname ?: ""
        val winners = response.list ?: emptyList()
        // The user counts as having grabbed coins only when winCoin is above zero; a null winCoin
        // counts as 0.
        val isGrabbed = (response.winCoin ?: 0) > 0
        val isAvailable = response.status == true

        val remainingWaitSec = getRemainingWaitSeconds(response)
        val canGrab = isAvailable && remainingWaitSec <= 0

        binding.tvSenderName.text = senderName
        ImageTools.loadCircleImage(
            binding.ivAvatar.context,
            binding.ivAvatar,
            response.detail?.avatar,
            R.mipmap.ic_avatar_default
        )

        binding.ivIcon.visibility = if (isAvailable) View.VISIBLE else View.GONE
        binding.tvResult.visibility = if (isAvailable) View.GONE else View.VISIBLE
        binding.btnGrab.visibility = if (isAvailable) View.VISIBLE else View.GONE
        binding.btnGrab.isEnabled = canGrab && !isGrabLoading
        // remainingWaitSec is passed as the format argument to all three strings, so with 3
        // seconds left the waiting text is filled with 3.
        binding.btnGrab.text = binding.root.context.getString(
            when {
                isGrabLoading -> R.string.lucky_bag_grabbing
                remainingWaitSec > 0 -> R.string.lucky_bag_waiting
                else -> R.string.lucky_bag_grab
            },
            remainingWaitSec
        )
        // The winner list appears only after the bag is no longer available, and only if it has
        // entries.
        binding.llWinners.visibility = if (!isAvailable && winners.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvResult.text = when {
            isAvailable -> {
                binding.root.context.getString(R.string.room_more_lucky_bag)
            }

            isGrabbed -> {
                binding.root.context.getString(R.string.lucky_bag_grab_success, (response.winCoin ?: 0).toString())
            }

            else -> {
                binding.root.context.getString(R.string.lucky_bag_grab_fail)
            }
        }
        winnerAdapter.items.clear()
        winnerAdapter.items.addAll(winners)
        winnerAdapter.notifyDataSetChanged()

        // Stops the countdown once the bag is unavailable or its wait has run out.
        if (!isAvailable || remainingWaitSec <= 0) {
            countDownJob?.cancel()
            countDownJob = null
            return
        }
        // The loop below calls render itself, so this check stops each tick from starting another
        // loop.
        if (countDownJob != null) return

        // Every 200 ms the loop recomputes the wait from currentData. When the wait reaches zero,
        // it clears the job reference before the last render and then leaves the loop.
        countDownJob = viewLifecycleOwner.lifecycleScope.launch {
            while (true) {
                delay(200)
                val data = currentData ?: break
                val remain = getRemainingWaitSeconds(data)
                if (remain <= 0) {
                    countDownJob?.cancel()
                    countDownJob = null
                }
                this@RedPacketResPopupView.binding?.let { render(it, data) }
                if (remain <= 0) break
            }
        }
    }

    /**
     * Whole numbers drop their decimals and other values keep two, so 12.0 becomes "12" and 3.5
     * becomes "3.50".
     */
    private fun formatScore(score: Double): String =
        if (score % 1.0 == 0.0) score.toLong().toString() else String.format(Locale.US, "%.2f", score)

    suspend fun requestLatestResult(blessingBagId: Long, activity: AudioRoomActivity) {

        SubHostService.checkLuckBagIfGrab(
            blessingBagId,
            { data ->
                activity.loadingDialog.dismiss()
                isGrabLoading = false

                // The earlier receiveTime is kept so the countdown still counts from when the bag
                // was first received.
                val receivedAt = currentData?.receiveTime
                // The previous serverTime is used when present; otherwise the new response's value
                // is used.
                val serverNow = currentData?.serverTime ?: data.serverTime
                val latest = data.copy(
                    receiveTime = receivedAt,
                    serverTime = serverNow
                )
                currentData = latest
                binding?.let { render(it, latest) }

                // The sender is followed only when the user actually won coins.
                if ((latest.winCoin ?: 0) > 0) {
                    activity.followLuckyBagSenderIfNeeded(latest.detail?.uid.toString())
                }
                onBagConsumed?.invoke()
            },
            { message ->
                activity.loadingDialog.dismiss()
                isGrabLoading = false
                currentData?.let { binding?.let { b -> render(b, it) } }
                ToastTools.show(message)
            }
        )
    }

    companion object {
        @JvmStatic
        fun getRemainingWaitSeconds(resp: LuckyBagDetailsResp): Int {
            val waitingSec = AppConfigManager.luckBagWaitingSec
            val receiveTime = resp.receiveTime ?: return 0
            if (waitingSec <= 0) return 0

            val elapsedMs = System.currentTimeMillis() - receiveTime
            val elapsedSec = kotlin.math.ceil(elapsedMs / 1000.0).toInt()
            val remaining = waitingSec - elapsedSec
            return if (remaining >= 0) remaining else 0
        }
    }
}
