/*
 * Holds a game id, nickname, coin amount, uid and avatar, each of them nullable.
 */
package com.zallatix.live.dto

data class SocketNoticeGameRewardMsgData(val gameId: Int?, val nickname: String?, val coins: Long?, val uid: Long?, val avatar: String?)
