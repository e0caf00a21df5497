// Stand-in for the SpEdit library (renamed package, not served by any registry here): called members only.
package com.welrenor.x.spedit.mention.span;

/** A span that the cursor and deletion treat as one unit. */
public interface IntegratedSpan {
}
