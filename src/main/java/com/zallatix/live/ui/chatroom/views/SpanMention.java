/*
 * IntegratedSpan implementation that carries only a nullable Integer spanStart.
 */
package com.zallatix.live.ui.chatroom.views;

import com.welrenor.x.spedit.mention.span.IntegratedSpan;

public final class SpanMention implements IntegratedSpan {
    public Integer spanStart;
}
