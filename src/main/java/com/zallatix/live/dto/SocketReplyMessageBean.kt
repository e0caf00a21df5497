/*
 * Holds a reply message with its content, sender nickname, mentioned name and avatar, and a
 * mutable textContent that starts as null.
 */
package com.zallatix.live.dto

data class SocketReplyMessageBean(val content: String?,
                                  val nickname: String?,
                                  val atName: String?,
                                  val avatar: String?,
                                  var textContent: CharSequence? = null)
