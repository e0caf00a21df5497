/*
 * Connects the refresh layout's pull-to-refresh and load-more gestures to the popup's fetchData: a
 * refresh reloads page 1 and a load more asks for the next page.
 */
package com.zallatix.live.ui.chatroom.views

import com.zallatix.live.ui.chatroom.AudioRoomActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class OnlineUserRefreshListener(
    private val popupView: RoomOnlineUserPopupView,
    private val activity: AudioRoomActivity,
): OnRefreshListener,OnLoadMoreListener {

    override fun onLoadMore(it: RefreshLayout) {
        // After a load more has returned an empty page, the footer is closed as no-more-data and
        // no request is sent.
        if (popupView.isNoMore){
            (it as SmartRefreshLayout).finishLoadMoreWithNoMoreData()
        }else{
            popupView.fetchData(activity, true, false)

        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        popupView.fetchData(activity, false, false)    }
}
