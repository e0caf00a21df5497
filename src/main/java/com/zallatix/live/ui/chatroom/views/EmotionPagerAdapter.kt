/*
 * Shows two fixed pages, each either a five-column grid of emoticons or a placeholder when that
 * page's list is empty; the per-page items and empty message come from the constructor callbacks
 * at bind time. Binding submits the items to the holder's EmotionIconAdapter and shows exactly one
 * of the grid and the placeholder. A tap on a grid cell goes to onEmotionClick, and a tap on the
 * placeholder's action text goes to onSettingsClick. Each holder builds its FrameLayout, grid and
 * placeholder in code.
 */
package com.zallatix.live.ui.chatroom.views

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zallatix.live.common.widgets.cls.EmptyListPlaceholderView
import com.zallatix.live.dto.EmoticonListItem
import com.zallatix.live.ui.chatroom.views.span.UnderLineClickableSpan

/**
 * 表情分页适配器
 *
 * 固定两页，每页以 5 列网格显示表情。
 * 无数据时隐藏网格并显示占位提示，有操作文案时可点击。
 */
class EmotionPagerAdapter(
    private val getItems: (position: Int) -> List<EmoticonListItem>,
    private val getEmptyMessage: (position: Int) -> EmotionEmptyMessage,
    private val onEmotionClick: (EmoticonListItem) -> Unit,
    private val onSettingsClick: () -> Unit
) : RecyclerView.Adapter<EmotionPagerAdapter.VH>() {

    /**
     * The page count is constant, so getItems and getEmptyMessage are only ever called with
     * position 0 or 1.
     */
    override fun getItemCount() = 2

    override fun onBindViewHolder(holder: VH, position: Int) {
        val items = getItems(position)
        val emptyMessage = getEmptyMessage(position)
        holder.iconAdapter.submitList(items)
        val hasItems = items.isNotEmpty()
        // Both visibilities are set on every bind because a reused holder may still show the other
        // page's state.
        holder.recyclerView.visibility = if (hasItems) View.VISIBLE else View.GONE
        holder.emptyView.visibility = if (hasItems) View.GONE else View.VISIBLE
        if (!hasItems) {
            val message = emptyMessage.text
            val actionText = emptyMessage.actionText
            // A null or blank actionText falls through to the plain-message branch, so no
            // clickable link is built.
            if (!actionText.isNullOrBlank()) {
                val action = actionText
                val fullText = "$message\n$action"
                // indexOf finds the first match; for message "No emotions" and action "Settings"
                // the text is "No emotions\nSettings", so clickStart is 12 and the span covers 12
                // to 20.
                val clickStart = fullText.indexOf(action)
                val spannable = SpannableString(fullText)
                if (clickStart >= 0) {
                    spannable.setSpan(
                        UnderLineClickableSpan(holder.onSettingsClick, emptyMessage.actionColor),
                        clickStart,
                        clickStart + action.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                holder.emptyView.binding.tvPlaceholder.text = spannable
                holder.emptyView.binding.tvPlaceholder.gravity = Gravity.CENTER
                holder.emptyView.binding.tvPlaceholder.highlightColor = Color.TRANSPARENT
                // LinkMovementMethod is what delivers taps to the clickable span, and the
                // transparent highlight hides the pressed background.
                holder.emptyView.binding.tvPlaceholder.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // Without an action the placeholder only receives the message text.
                holder.emptyView.setMessage(message)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(parent, onEmotionClick, onSettingsClick)

    class VH(
        parent: ViewGroup,
        onEmotionClick: (EmoticonListItem) -> Unit,
        val onSettingsClick: () -> Unit
    ) : RecyclerView.ViewHolder(
        FrameLayout(parent.context)
    ) {
        val container = itemView as FrameLayout

        val iconAdapter = EmotionIconAdapter()
        val recyclerView = RecyclerView(parent.context).apply {
            // The grid always has five columns, whatever the width.
            layoutManager = GridLayoutManager(context, 5)
            adapter = iconAdapter
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        val emptyView = EmptyListPlaceholderView(parent.context).apply {
            gravity = Gravity.CENTER
            // Hidden at creation; onBindViewHolder decides which view shows.
            visibility = View.GONE
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        init {
            container.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            container.addView(recyclerView)
            // Added after the grid, so the placeholder is drawn above it in the FrameLayout.
            container.addView(emptyView)
            // A null item at the tapped position is skipped rather than passed to onEmotionClick.
            iconAdapter.setOnItemClickListener { adapter, _, position ->
                adapter.getItem(position)?.let(onEmotionClick)
            }
        }
    }
}
