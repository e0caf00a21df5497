// Stand-in for the SpEdit library (renamed package, not served by any registry here): called members only.
package com.welrenor.x.spedit.view;

import android.text.Editable;
import android.view.KeyEvent;

/** Gets a key event first; true when it handled the event. */
public interface KeyEventProxy {
    boolean onKeyEvent(KeyEvent event, Editable editable);
}
