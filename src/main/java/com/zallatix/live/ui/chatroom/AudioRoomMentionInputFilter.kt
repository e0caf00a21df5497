/*
 * Caps chat input by visible length, measured with AudioRoomActivity.getVisibleInputLength against
 * the activity's chatInputMaxLength. It builds the text the edit would produce, accepts the edit
 * unchanged when that text fits, drops an overflowing mention whole and otherwise trims the
 * insertion.
 */
package com.zallatix.live.ui.chatroom

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.zallatix.live.ui.chatroom.views.SpanMention

class AudioRoomMentionInputFilter(
    private val activity: AudioRoomActivity
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) return null
        val before = (dest?.subSequence(0, dstart) ?: "")
        val after = (dest?.subSequence(dend, dest.length) ?: "")
        val inserted = source.subSequence(start, end)
        val result = SpannableStringBuilder(before).append(inserted).append(after)
        // For example, a limit of 10 and a result of 12 visible characters gives an overflow of 2.
        val overflow = AudioRoomActivity.getVisibleInputLength(result) - activity.chatInputMaxLength
        if (overflow <= 0) return null
        // A mention span is rejected as a unit, never cut.
        if (source is Spanned && source.getSpans(start, end, SpanMention::class.java).isNotEmpty()) {
            return ""
        }
        // Inserting 5 visible characters with an overflow of 2 keeps 3.
        val allowedInsertLength = AudioRoomActivity.getVisibleInputLength(inserted) - overflow
        if (allowedInsertLength <= 0) return ""
        // Keep as many visible characters as still fit; direction marks are not counted
        return buildString {
            var count = 0
            var index = start
            while (index < end) {
                val ch = source[index]
                // Marks right after the last kept character are still appended; the loop stops at
                // the first visible character past the limit, and the returned text is plain,
                // without the source's spans.
                if (ch != '\u200E' && ch != '\u200F' && count >= allowedInsertLength) {
                    break
                }
                append(ch)
                if (ch != '\u200E' && ch != '\u200F') {
                    count++
                }
                index++
            }
        }
    }
}
