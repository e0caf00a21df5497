/*
 * Holds one user's two ids, nickname, avatar, frame id and level, all nullable.
 */
package com.zallatix.live.dto

data class SocketNoticeCpUser(val uid: Long?, val userNo: Long?, val nickname: String?, val avatar: String?, val avatarFrameId: Int?, val vipLevel: Int?)
