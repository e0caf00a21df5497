/*
 * LRU cache sized by entry count, since each entry weighs 1. With classId 0, it recycles every
 * Bitmap it evicts to make room.
 */
package com.zallatix.live.common.tools

import android.graphics.Bitmap
import android.util.LruCache

class EntryVideoCache(maxSize: Int, private val classId: Int) : LruCache<Any, Any>(maxSize) {

    override fun entryRemoved(evicted: Boolean, key: Any, oldValue: Any, newValue: Any?) {
        when (classId) {
            // An explicit remove or a replacing put leaves the bitmap alone. A non-String key or a
            // non-Bitmap value throws ClassCastException here.
            0 -> super.entryRemoved(evicted, key as String, oldValue as Bitmap, newValue as Bitmap?).also {
                if (evicted){
                    (oldValue as Bitmap?)?.recycle()
                }
            }

            else -> super.entryRemoved(evicted, key, oldValue, newValue)
        }
    }

    // 每个条目按 1 计数
    override fun sizeOf(key: Any, value: Any): Int {
        return 1
    }

}
