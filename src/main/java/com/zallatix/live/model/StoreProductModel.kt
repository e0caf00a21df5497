/*
 * Wraps one store item as an itemType plus up to five optional product beans, with hand-written
 * equality, hashing and debug string over all six values; nothing ties a given itemType to which
 * bean is set.
 */
package com.zallatix.live.model

import com.zallatix.live.dto.StoreAvatarFrameBean
import com.zallatix.live.dto.StoreCarBean
import com.zallatix.live.dto.StoreChatBubbleBean
import com.zallatix.live.dto.StoreEntranceFloatBean
import com.zallatix.live.dto.StoreOtherGiftBean

/**
 * Each bean defaults to null, so a caller names only the beans it has; all properties are val, so
 * equality and hash stay fixed once the model is built.
 */
public class StoreProductModel(
    public final val itemType: Int,
    public final val avatarFrameBean: StoreAvatarFrameBean? = null,
    public final val carBean: StoreCarBean? = null,
    public final val otherGiftBean: StoreOtherGiftBean? = null,
    public final val floatBean: StoreEntranceFloatBean? = null,
    public final val bubbleBean: StoreChatBubbleBean? = null
) {
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StoreProductModel) return false
        return this.itemType == other.itemType && this.avatarFrameBean == other.avatarFrameBean && this.carBean == other.carBean && this.otherGiftBean == other.otherGiftBean && this.floatBean == other.floatBean && this.bubbleBean == other.bubbleBean
    }

    public override fun hashCode(): Int {
        // A model with itemType 2 and every bean null hashes to 2 * 31^5 = 57258302, since each
        // null step multiplies by 31 and adds 0.
        var result = this.itemType.hashCode()
        result = 31 * result + (this.avatarFrameBean?.hashCode() ?: 0)
        result = 31 * result + (this.carBean?.hashCode() ?: 0)
        result = 31 * result + (this.otherGiftBean?.hashCode() ?: 0)
        result = 31 * result + (this.floatBean?.hashCode() ?: 0)
        result = 31 * result + (this.bubbleBean?.hashCode() ?: 0)
        return result
    }

    public override fun toString(): String =
        "StoreProductModel(itemType=${this.itemType}, avatarFrameBean=${this.avatarFrameBean}, carBean=${this.carBean}, otherGiftBean=${this.otherGiftBean}, floatBean=${this.floatBean}, bubbleBean=${this.bubbleBean})"
}
