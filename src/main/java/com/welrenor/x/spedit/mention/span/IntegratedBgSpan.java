package com.welrenor.x.spedit.mention.span;

/**
 * Adds no members; it only marks an IntegratedSpan as its own type that getSpans can filter on.
 */
public interface IntegratedBgSpan extends IntegratedSpan {

}
