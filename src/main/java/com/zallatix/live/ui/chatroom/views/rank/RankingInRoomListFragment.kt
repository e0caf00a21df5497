/*
 * Shows one room's ranking for a single rank type and date range, read as string arguments and
 * parsed to ints in onCreate. Once the view exists, it fetches the room rank list from the server
 * inside the view lifecycle scope. The result is sorted and split by refreshList into one podium
 * row for ranks 1 to 3 plus one row per later rank. Tapping a row goes through openUser to the
 * hosting AudioRoomActivity's user card.
 */
package com.zallatix.live.ui.chatroom.views.rank

import com.zallatix.live.rxhttp.addQuery
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvebex.stickman.fighting.squad.idle.master.R
import com.fenvebex.stickman.fighting.squad.idle.master.databinding.FragmentRankingInRoomListBinding
import com.zallatix.live.common.ReportService
import com.zallatix.live.common.tools.ToastTools
import com.zallatix.live.dto.RoomRankDataResp
import com.zallatix.live.dto.RoomRankItem
import com.zallatix.live.manager.RoomDataManager
import com.zallatix.live.rxhttp.RxHttp
import com.zallatix.live.rxhttp.toAwaitResponse
import com.zallatix.live.ui.chatroom.AudioRoomActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RankingInRoomListFragment : Fragment() {

    private var _binding: FragmentRankingInRoomListBinding? = null
    private val binding get() = _binding

    private var type = 1
    private var dateType = 1
    private var adapter: RankPageAdapter? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Arguments arrive as strings, so a missing or non-numeric value such as "abc" falls
            // back to 1 for both the query type and the date.
            type = getString("arg_type")?.toIntOrNull() ?: 1
            dateType = getString("arg_date_type")?.toIntOrNull() ?: 1
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRankingInRoomListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaching the adapter before dropping the binding lets the RecyclerView release it
        // together with the view.
        binding?.rvRankList?.adapter = null
        _binding = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewEmpty.setMessage(getString(R.string.no_data_yet))
        binding!!.viewEmpty.setMessageColor(ContextCompat.getColor(requireContext(), R.color.color_white))
        adapter = RankPageAdapter(::openUser)
        binding!!.rvRankList.layoutManager = LinearLayoutManager(requireContext())
        binding!!.rvRankList.adapter = adapter
        val roomUid = RoomDataManager.mRoomInfo?.roomUid ?: RoomDataManager.roomId
        // With no room id from either source, no request is made and the list and empty view keep
        // their layout defaults.
        if (roomUid.isBlank()) {
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result = runCatching {
                RxHttp.get("/api/data/room/rank")
                    .addQuery("rankType", type)
                    .addQuery("date", dateType)
                    .addQuery("roomUid", roomUid)
                    .toAwaitResponse<RoomRankDataResp>()
                    .await()
            }
            if (result.isSuccess) {
                val resp = result.getOrThrow()
                // The sort puts entries with a null rankNum first; refreshList later drops them.
                val list = resp.list.orEmpty().sortedBy { it.rankNum }
                refreshList(list)
            }
            result.onFailure {
                // Cancellation is rethrown so that destroying the view ends the coroutine quietly
                // instead of showing a toast.
                if (it is CancellationException) throw it
                ToastTools.show(it.message.toString())
                // A failed request still clears the list, which shows the empty view.
                refreshList(emptyList())
            }
        }
    }

    private fun openUser(item: RoomRankItem) {
        // The tap is ignored when the host is not AudioRoomActivity or the item has no uid.
        val act = activity as? AudioRoomActivity ?: return
        val uid = item.uid ?: return
        // The user card hands back the chosen report type for this user.
        act.showUserCard(uid) { reportType ->
            act.lifecycleScope.launch {
                ReportService.request(act, uid, reportType)
            }
        }
    }

    private fun refreshList(data: List<RoomRankItem>) {
        // The response can arrive after the view is gone, and this guard turns that into a no-op.
        val bind = binding ?: return
        val items = mutableListOf<RankUiItem>()
        if (data.isNotEmpty()) {
            val first = data.find { it.rankNum == 1 }
            val second = data.find { it.rankNum == 2 }
            val third = data.find { it.rankNum == 3 }
            // The podium row is added whenever data is non-empty, even with gaps. For ranks 1, 2
            // and 5 it is Top3(first, second, null), and rank 5 becomes a separate row.
            items.add(RankUiItem.Top3(first, second, third))

            // A null rankNum counts as 0, so it is placed neither on the podium nor in the rest.
            val rest = data.filter { (it.rankNum ?: 0) > 3 }
            items.addAll(rest.map { RankUiItem.Rank(it) })
        }
        // A copy is submitted, so later changes to the builder list cannot affect the list the
        // adapter holds.
        adapter?.submitList(items.toList())
        bind.rvRankList.isVisible = items.isNotEmpty()
        bind.viewEmpty.isVisible = items.isEmpty()
    }
}
