/*
 * Shows one page of backgrounds in a three-column grid and lets the user pick one and ask for it
 * to be applied. Items come from the arguments at creation or later through updateData. The host
 * activity, as BackgroundSelectListener, receives apply requests and reloads the list on pull to
 * refresh. usingId, pendingUsingId and pendingClearSelection are set from outside, possibly before
 * the view exists, and onViewCreated copies the pending ones into the adapter once. selectedItem
 * decides whether the apply button shows and which label it has.
 */
package com.zallatix.live.ui.chatroom.background

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentChatRoomBackgroundListBinding
import com.zallatix.live.dto.ChatRoomBackgroundItem
import com.zallatix.live.ui.chatroom.AudioRoomBackgroundActivity

/**
 * 背景列表Fragment（RecyclerView展示 + SwipeRefresh刷新）
 */
class ChatRoomBackgroundListFragment : Fragment() {

    interface BackgroundSelectListener {
        fun onApplyRequested(item: ChatRoomBackgroundItem)
    }

    /**
     * Set only between onCreateView and onDestroyView; updateApplyButton and updateData check it
     * for null before using it.
     */
    var _binding: FragmentChatRoomBackgroundListBinding? = null
    private val dataList = ArrayList<ChatRoomBackgroundItem>()
    lateinit var adapter: ChatRoomBackgroundListAdapter
    private var listener: BackgroundSelectListener? = null

    /**
     * Only compared with the selected item's id to choose the apply button label; it is not passed
     * to the adapter.
     */
    var usingId: String? = null

    /**
     * Kept until the view exists, then copied into adapter.usingId in onViewCreated and cleared so
     * it is applied only once.
     */
    var pendingUsingId: String? = null

    var pendingClearSelection: Boolean = false

    var selectedItem: ChatRoomBackgroundItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt("arg_type", 0)
            @Suppress("UNCHECKED_CAST")
            val list = it.getSerializable("arg_list") as? ArrayList<ChatRoomBackgroundItem>
            if (list != null) {
                dataList.addAll(list)
            }
        }

        // Null when the host activity does not implement the interface; refresh and apply then do
        // nothing.
        listener = activity as? BackgroundSelectListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatRoomBackgroundListBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recording the id and redrawing every cell clears the previous highlight, and the stored
        // item drives the apply button.
        adapter = ChatRoomBackgroundListAdapter { item ->
            adapter.selectedId = item.id
            adapter.notifyDataSetChanged()
            selectedItem = item
            updateApplyButton()
        }
        _binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        _binding!!.recyclerView.adapter = adapter

        pendingUsingId?.let {
            adapter.usingId = it
            adapter.notifyDataSetChanged()
            pendingUsingId = null
        }

        if (pendingClearSelection) {
            adapter.selectedId = null
            adapter.notifyDataSetChanged()
            pendingClearSelection = false
        }

        _binding!!.btnAdd.visibility = View.GONE

        _binding!!.swipeRefresh.setColorSchemeResources(R.color.color_brand)
        _binding!!.swipeRefresh.setOnRefreshListener {
            listener?.let { (it as AudioRoomBackgroundActivity).requestBackgroundList() }
        }

        _binding!!.btnApply.setOnClickListener {
            // Does nothing when no cell is picked or the picked item is still under review.
            val item = selectedItem ?: return@setOnClickListener
            if (item.reviewing) return@setOnClickListener

            if (item.id == usingId) {
                listener?.onApplyRequested(item)
            } else {
                listener?.onApplyRequested(item)
            }
        }

        // Runs after the pending using and selection state is in the adapter, so the first draw
        // already reflects it.
        renderData()
        updateApplyButton()
    }

    private fun renderData() {
        // Submits a copy, so later clear and addAll on dataList do not change the list the adapter
        // is diffing.
        adapter.submitList(dataList.toList())
        val isEmpty = dataList.isEmpty()
        _binding!!.recyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        _binding!!.emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    fun updateApplyButton() {
        val binding = _binding ?: return
        val item = selectedItem
        binding.btnApply.visibility = if (item == null) View.GONE else View.VISIBLE
        // Example: with usingId "b2" and selected item "b2" the button reads cancel; picking "b3"
        // makes it read apply.
        binding.btnApply.text = if (item != null && item.id == usingId) getString(R.string.cancel) else getString(R.string.apply)
    }

    fun updateData(list: ArrayList<ChatRoomBackgroundItem>) {
        dataList.clear()
        dataList.addAll(list)
        // Before the view is created, only dataList changes, and the renderData call in
        // onViewCreated shows it later.
        if (::adapter.isInitialized && _binding != null) {
            renderData()
        }
    }
}
