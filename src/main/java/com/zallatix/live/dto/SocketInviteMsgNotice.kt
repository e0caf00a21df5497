/*
 * Holds a nullable member, roomId and pos, so any of them may be absent.
 */
package com.zallatix.live.dto

data class SocketInviteMsgNotice(val user: SocketMemberBean?, val roomId: String?,val pos: Int?)
