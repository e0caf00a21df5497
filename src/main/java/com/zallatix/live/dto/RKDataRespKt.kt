@file:JvmName("RKDataRespKt")

package com.zallatix.live.dto

/**
 * 取 RKDataItem 的分数：优先 coinNum，没有则用 experience，都为空时返回 null。
 */
fun RKDataItem.score(): Long? =
    (coinNum ?: experience)?.toLong()
