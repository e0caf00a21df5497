/*
 * Turns a socket gift notice into one GiftReceiveBean per gift entry, taking the sender from the
 * given member, room fields from the notice and gift fields from each entry, with zero wherever a
 * number is missing.
 */
@file:JvmName("GiftExt")

package com.zallatix.live.common.ext

import com.zallatix.live.dto.SocketGiftMsgNoticeData
import com.zallatix.live.dto.SocketMemberBean
import com.zallatix.live.ui.chatroom.gift.GiftManager
import com.zallatix.live.ui.chatroom.gift.GiftReceiveBean

fun SocketGiftMsgNoticeData.from(fromMember: SocketMemberBean?): List<GiftReceiveBean> {
    val data = this
    val giftReceiveBeans = arrayListOf<GiftReceiveBean>()
    // A null list gives an empty result.
    data.list?.forEach {
        val receiveBean = GiftReceiveBean()
        receiveBean.toType = data.toType?: 0
        receiveBean.uid = fromMember?.uid ?: 0L
        receiveBean.nick = fromMember?.nickname
        receiveBean.vipLevel = fromMember?.vipLevel ?: 0
        receiveBean.roomId = data.roomId.toString()
        receiveBean.roomTitle = data.roomTitle
        receiveBean.roomAvatar = data.roomAvatar
        receiveBean.giftId = it.giftId ?: 0
        receiveBean.giftUrl = it.giftUrl
        // Gift details come from GiftManager's full list by id; this is null when no listed gift
        // has that id.
        receiveBean.giftInfo = GiftManager.allGiftList.find {
            it.giftId == receiveBean.giftId
        }
        receiveBean.giftNum = it.giftNum?: 0
        receiveBean.avatar = it.avatar
        receiveBean.targetAvatar = it.targetAvatar
        receiveBean.comboId = it.comboId
        receiveBean.comboNum = it.comboNum?: 0
        // A missing targetUid leaves the bean's own default in place.
        if (it.targetUid != null) {
            receiveBean.targetUid = it.targetUid
        }
        giftReceiveBeans.add(receiveBean)
    }
    return giftReceiveBeans.toList()
}
