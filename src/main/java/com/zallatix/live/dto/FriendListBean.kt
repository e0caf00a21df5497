/*
 * Wraps a nullable list of FriendListData, so null and empty stay distinct.
 */
package com.zallatix.live.dto

data class FriendListBean(
    val list: List<FriendListData>?
)
