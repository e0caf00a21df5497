/*
 * Groups four nullable resource lists: avatar frames, entrance effects, mic waves and chat
 * bubbles.
 */
package com.zallatix.live.dto

data class AppResourceResp(
    val avatarFrameList: List<AvatarFrameBean>?,
    val entranceEffectList: List<EntryFloat>?,
    val micWaveList: List<Wave>?,
    val chatBubbleList: List<Bubble>?
)
