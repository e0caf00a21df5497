/*
 * Pairs a sender and a receiver user, and either one may be null.
 */
package com.zallatix.live.dto

data class SocketNoticeCpSuccessData(val sender: SocketNoticeCpUser?, val receiver: SocketNoticeCpUser?)
