/*
 * A FrameLayout chat panel with two tabs over a two-page ViewPager2, where each page is a
 * RecyclerView driven by its own AudioRoomChatPanelAdapter, with a "new message" tip laid over it.
 * Incoming messages enter through addMessages, which appends them to a history capped at 111
 * entries and forwards them to whichever page adapters already exist. A page adapter created later
 * is fed the stored history, and page 1's adapter is switched to message filter 1. Tab clicks go
 * through selectMessagePage, swipes go through onPageSelected, and both keep currentPage and the
 * tab styles in step.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.model.RoomChatMessageModel
import com.zallatix.live.common.ext.isRight2Left
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.ViewAudioRoomChatPanelBinding
import com.zallatix.live.common.widgets.cls.CustomLinearLayoutManager
import com.zallatix.live.ui.chatroom.adapter.AudioRoomChatPanelAdapter

class AudioRoomChatPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mContext: Context = context

    /**
     * Inflating with this as parent attaches the layout directly to this FrameLayout, and the
     * first access in init triggers the inflation.
     */
    private val vb: ViewAudioRoomChatPanelBinding by lazy {
        ViewAudioRoomChatPanelBinding.inflate(LayoutInflater.from(mContext), this)
    }

    // RecyclerView Adapter
    var allAdapter: AudioRoomChatPanelAdapter? = null
    /**
     * Both adapter fields stay null until ViewPager2 binds the matching page, and they are
     * replaced whenever that page gets a new adapter. Until then addMessages simply skips them.
     */
    var giftAdapter: AudioRoomChatPanelAdapter? = null
    /**
     * Mirrors the pager's current item, and is written both by the page callback and by the
     * early-return path of selectMessagePage.
     */
    var currentPage = 0

    // 消息缓存（最多保留111条）
    val messageHistory = mutableListOf<RoomChatMessageModel>()

    init {
        // Runs after messageHistory is initialised, because it is declared above this block, so a
        // bind that replays history sees an empty list rather than null.
        initViews()
    }

    private fun initViews() {
        vb.tvTabAll.setOnClickListener { selectMessagePage(0, true) }
        vb.tvTabGift.setOnClickListener { selectMessagePage(1, true) }
        vb.vpMessage.adapter = MessagePagerAdapter()
        // With only two pages, a limit of 2 keeps both pages bound, so the gift adapter is usually
        // created without the user ever opening that tab.
        vb.vpMessage.offscreenPageLimit = 2
        vb.vpMessage.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
                updateTabStyle(vb.tvTabAll, position == 0)
                updateTabStyle(vb.tvTabGift, position == 1)
            }
        })
        // The pager already sits on item 0, so this takes the early-return branch and gives the
        // tabs their first style without waiting for a page-change callback.
        selectMessagePage(0, false)
    }

    /**
     * An empty list leaves the history untouched but is still passed to the adapters. For example,
     * 100 stored plus 20 new makes 120, and the loop then drops the 9 oldest to leave 111.
     */
    fun addMessages(list: List<RoomChatMessageModel>) {
        if (list.isNotEmpty()) {
            messageHistory.addAll(list)
            val maxSize = 111
            while (messageHistory.size > maxSize) {
                messageHistory.removeAt(0)
            }
        }

        // Adapters receive the incoming list as given, not the trimmed history. An adapter that
        // does not exist yet gets the history later, when its page is bound.
        allAdapter?.addMsg(list)
        giftAdapter?.addMsg(list)
    }

    /**
     * Calling setCurrentItem with the index the pager already shows would not select a new page,
     * so in that case the tabs are styled here. Otherwise styling is left to onPageSelected.
     */
    fun selectMessagePage(index: Int, animate: Boolean) {
        if (vb.vpMessage.currentItem == index) {
            currentPage = index
            updateTabStyle(vb.tvTabAll, index == 0)
            updateTabStyle(vb.tvTabGift, index == 1)
            return
        }
        vb.vpMessage.setCurrentItem(index, animate)
    }

    /**
     * The active tab becomes bold and uses color_white with the selected state set, while the
     * other tab becomes normal weight in color_white_50.
     */
    fun updateTabStyle(view: TextView, isActive: Boolean) {
        view.isSelected = isActive
        view.setTypeface(null, if (isActive) Typeface.BOLD else Typeface.NORMAL)
        view.setTextColor(
            ContextCompat.getColor(
                context,
                if (isActive) R.color.color_white else R.color.color_white_50
            )
        )
    }

    /**
     * Always reports two pages: position 0 shows every message, and position 1 uses an adapter set
     * to filter 1.
     */
    private inner class MessagePagerAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return 2
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // Each page is built in code as a full-size frame holding the message list and, on top
            // of it, the tip pinned to the bottom start corner.
            val root = FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            val recyclerView = RecyclerView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                overScrollMode = View.OVER_SCROLL_NEVER
                isHorizontalScrollBarEnabled = false
                clipToPadding = false
                // The padding is 10dp at the start, 40dp at the end and 16dp at the bottom.
                // Turning off clipToPadding lets rows scroll through that padded area.
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.sw_10dp), 0,
                    resources.getDimensionPixelSize(R.dimen.sw_40dp),
                    resources.getDimensionPixelSize(R.dimen.sw_16dp)
                )
            }
            val moreTip = LinearLayout(parent.context).apply {
                setBackgroundResource(
                    if (isRight2Left()) {
                        R.drawable.bg_new_message_btn_ar
                    } else {
                        R.drawable.bg_new_message_btn
                    }
                )
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                // The tip starts invisible. It is handed to the page adapter, which hides it again
                // through hideMoreTip after each flush.
                visibility = View.INVISIBLE
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.sw_10dp), 0,
                    resources.getDimensionPixelSize(R.dimen.sw_8dp), 0
                )
            }
            val moreTvTip = TextView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = resources.getDimensionPixelSize(R.dimen.sw_4dp)
                }
                text = resources.getString(R.string.new_message)
                setTextColor(ContextCompat.getColor(parent.context, R.color.color_white))
                // setTextSize expects sp, so the pixel dimension is divided by scaledDensity to
                // convert it back. For example, 36px at a scaledDensity of 3 gives 12sp.
                setTextSize(
                    resources.getDimension(R.dimen.sw_12sp) / resources.displayMetrics.scaledDensity
                )
            }
            val arrowIcon = ImageView(parent.context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.sw_16dp),
                    resources.getDimensionPixelSize(R.dimen.sw_16dp)
                )
                setImageResource(android.R.drawable.arrow_down_float)
            }
            moreTip.addView(moreTvTip)
            moreTip.addView(arrowIcon)
            // The tip wraps its content in width, is 25dp tall, and sits 5dp above the page's
            // bottom start corner.
            moreTip.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                moreTip.resources.getDimensionPixelSize(R.dimen.sw_25dp),
                Gravity.START or Gravity.BOTTOM
            ).apply {
                bottomMargin = moreTip.resources.getDimensionPixelSize(R.dimen.sw_5dp)
            }
            root.addView(recyclerView)
            root.addView(moreTip)
            return MessagePageVH(root, recyclerView, moreTip)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            val vh = holder as MessagePageVH
            // A new adapter is built only for a fresh holder or one rebound to another page.
            // Rebinding the same page keeps its adapter, its list and its scroll state.
            if (vh.adapter == null || vh.pagePosition != position) {
                var msgAdapter: AudioRoomChatPanelAdapter? = null

                // 创建布局管理器（最新消息在底部）
                val layoutManager = CustomLinearLayoutManager(
                    vh.recyclerView.context,
                    { _ -> }
                ).apply {
                    stackFromEnd = true  // 从底部开始排列
                }

                // 创建消息适配器
                msgAdapter = AudioRoomChatPanelAdapter(vh.recyclerView, layoutManager, vh.moreTip)
                // Clearing old listeners stops a recycled holder from still reporting scroll
                // events to the adapter it had before.
                vh.recyclerView.clearOnScrollListeners()
                vh.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // msgAdapter is a captured var, so it is copied into a local val before
                        // use, which lets the null check smart-cast it.
                        val adapter = msgAdapter ?: return
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // Direction 1 means downward, so the list counts as being at the
                                // bottom when it is empty or cannot scroll any further down.
                                val onBottom = adapter.itemCount == 0 ||
                                        !adapter.rvList.canScrollVertically(1)
                                adapter.isOnBottom = onBottom
                                if (onBottom) {
                                    // This is checked before readCache runs, so it records whether
                                    // cached messages were waiting. Only in that case is a jump to
                                    // the new last row posted for the next frame.
                                    val needResync = adapter.mDataCache.isNotEmpty()
                                    adapter.readCache(111)
                                    adapter.hideMoreTip()
                                    adapter.isOnBottom = true
                                    if (needResync) {
                                        adapter.pendingScrollToBottom = true
                                        adapter.rvList.postOnAnimation { adapter.rvList.scrollToPosition(adapter.itemCount - 1) }
                                    }
                                } else if (adapter.isClickMore) {
                                    adapter.readCache(111)
                                    adapter.hideMoreTip()
                                    adapter.isOnBottom = true
                                    adapter.pendingScrollToBottom = true
                                    adapter.rvList.postOnAnimation { adapter.rvList.scrollToPosition(adapter.itemCount - 1) }
                                }
                            }
                            // Any drag or fling clears the bottom flags. Only a drag resets
                            // isClickMore, so the settling motion of a scroll started by the tip
                            // keeps it set.
                            RecyclerView.SCROLL_STATE_SETTLING,
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                adapter.isOnBottom = false
                                adapter.pendingScrollToBottom = false
                                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                                    adapter.isClickMore = false
                                }
                            }
                        }
                    }
                })
                // 点击"更多"提示
                vh.moreTip.setOnClickListener {
                    val adapter = msgAdapter ?: return@setOnClickListener
                    // The cache is flushed, and the jump to the last item is posted to the next
                    // frame, after the new items exist.
                    adapter.readCache(111)
                    adapter.hideMoreTip()
                    adapter.isClickMore = true
                    adapter.isOnBottom = true
                    adapter.pendingScrollToBottom = true
                    it.postOnAnimation { adapter.rvList.scrollToPosition(adapter.itemCount - 1) }
                }

                // 第二页（礼物）使用过滤模式 1
                if (position == 1) {
                    // When the adapter is not yet on filter 1, it switches to that filter, resets
                    // its bottom and click flags, resubmits its messages in filtered form, and
                    // posts a jump to the last row.
                    if (msgAdapter.messageFilter != 1) {
                        msgAdapter.messageFilter = 1
                        msgAdapter.isOnBottom = true
                        msgAdapter.isClickMore = false
                        msgAdapter.hideMoreTip()
                        msgAdapter.submitFilteredMessages()
                        msgAdapter.hideMoreTip()
                        msgAdapter.isOnBottom = true
                        msgAdapter.pendingScrollToBottom = true
                        msgAdapter.rvList.postOnAnimation { msgAdapter.rvList.scrollToPosition(msgAdapter.itemCount - 1) }
                    }
                    // Storing the adapter here is what lets addMessages reach the page that was
                    // just created.
                    giftAdapter = msgAdapter
                } else {
                    allAdapter = msgAdapter
                }

                // The layout manager and adapter are attached only after the listeners are wired.
                // The holder then records the adapter and position, so a later bind of the same
                // page skips all of this.
                vh.recyclerView.layoutManager = layoutManager
                vh.recyclerView.adapter = msgAdapter
                vh.adapter = msgAdapter
                vh.pagePosition = position

                // 把缓存的历史消息补录进新适配器
                if (messageHistory.isNotEmpty()) {
                    // The new adapter is given the stored history of up to 111 messages, so a page
                    // created or recreated late still shows earlier messages.
                    msgAdapter.addMsg(messageHistory)
                }
            }
        }
    }

    /**
     * pagePosition starts at NO_POSITION and adapter starts as null, so the first bind of any
     * holder always builds an adapter.
     */
    private class MessagePageVH(
        itemView: FrameLayout,
        val recyclerView: RecyclerView,
        val moreTip: LinearLayout
    ) : RecyclerView.ViewHolder(itemView) {
        var pagePosition: Int = RecyclerView.NO_POSITION
        var adapter: AudioRoomChatPanelAdapter? = null
    }
}
