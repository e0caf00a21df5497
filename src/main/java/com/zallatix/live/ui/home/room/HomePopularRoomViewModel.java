package com.zallatix.live.ui.home.room;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.location.zzn;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;

/**
 * 首页热门房间的头部状态，以及刷新请求与刷新结果的状态流。
 */
@StabilityInferred(parameters = 0)
public final class HomePopularRoomViewModel extends ViewModel {

    public final StateFlowImpl _headerState;
    public final ReadonlyStateFlow headerState;

    public final StateFlowImpl _refreshRequest;
    public final ReadonlyStateFlow refreshRequest;

    public final StateFlowImpl _refreshResult;
    public final ReadonlyStateFlow refreshResult;
    public long nextRefreshId;

    public HomePopularRoomViewModel() {
        EmptyList list;
        // All five list slots share one immutable empty list instance, and the boolean starts
        // false, so the header has a valid state before any data arrives.
        this._headerState = FlowKt.MutableStateFlow(new PopularRoomHeaderState(false, list = EmptyList.INSTANCE, list, list, list, list));
        this.headerState = new ReadonlyStateFlow(_headerState);
        // The request and result flows start as null, meaning none has been issued yet, so
        // collectors must handle null.
        this._refreshRequest = FlowKt.MutableStateFlow(null);
        this.refreshRequest = new ReadonlyStateFlow(_refreshRequest);
        this._refreshResult = FlowKt.MutableStateFlow(null);
        this.refreshResult = new ReadonlyStateFlow(_refreshResult);
    }

    /**
     * 排序后取前 3 项；null 按空列表处理。
     */
    public static List topThreeByRank(List list) {
        if (list == null) list = EmptyList.INSTANCE;
        // Sorting builds a new list, so the caller's list is never reordered; with fewer than
        // three items all are returned, e.g. 2 in gives 2 out.
        return CollectionsKt.take(CollectionsKt.sortedWith(list, new zzn(14)), 3);
    }
}
