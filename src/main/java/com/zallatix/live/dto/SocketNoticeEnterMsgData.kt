/*
 * Groups level info, experience values, a nested coin message and two Long counters, all nullable.
 */
package com.zallatix.live.dto

data class SocketNoticeEnterMsgData(
	val userLevel: UserLevelInfoBean?,
	val expAddon: Double?,
	val expFromLucyGift: Long?,
	val data: SocketNoticeCoinRaiseMsg?,
	val coinNum: Long?,
	val current: Long?) {}
