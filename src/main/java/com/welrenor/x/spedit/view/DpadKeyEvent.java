package com.welrenor.x.spedit.view;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import com.welrenor.x.spedit.mention.span.IntegratedSpan;

/**
 * 左右方向键移动光标时，把整块 span 当作一个单元跳过。
 */
public final class DpadKeyEvent implements KeyEventProxy {
    public final int classId;

    public DpadKeyEvent(int i) {
        this.classId = i;
    }

    @Override // com.welrenor.x.spedit.view.KeyEventProxy
    public boolean onKeyEvent(KeyEvent keyEvent, Editable editable) {
        // 21 is KEYCODE_DPAD_LEFT and 0 is ACTION_DOWN, so only the press is handled, not the
        // release.
        if (keyEvent.getKeyCode() == 21 && keyEvent.getAction() == 0) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            IntegratedSpan[] integratedSpanArr2 = editable.getSpans(selectionEnd, selectionEnd, IntegratedSpan.class);
            if (integratedSpanArr2 != null && integratedSpanArr2.length != 0) {
                for (IntegratedSpan integratedSpan : integratedSpanArr2) {
                    int spanStart = editable.getSpanStart(integratedSpan);
                    // When the cursor sits at a span's end, one left press jumps to the span's
                    // start. The selection start is kept, so an existing selection extends instead
                    // of collapsing.
                    if (editable.getSpanEnd(integratedSpan) == selectionEnd) {
                        Selection.setSelection(editable, selectionStart, spanStart);
                        return true;
                    }
                }
            }
        }
        // 22 is KEYCODE_DPAD_RIGHT; it mirrors the left case and jumps from a span's start to its
        // end.
        if (keyEvent.getKeyCode() == 22 && keyEvent.getAction() == 0) {
            int selectionStart2 = Selection.getSelectionStart(editable);
            int selectionEnd2 = Selection.getSelectionEnd(editable);
            IntegratedSpan[] integratedSpanArr3 = editable.getSpans(selectionEnd2, selectionEnd2, IntegratedSpan.class);
            if (integratedSpanArr3 != null && integratedSpanArr3.length != 0) {
                for (IntegratedSpan integratedSpan2 : integratedSpanArr3) {
                    int spanStart2 = editable.getSpanStart(integratedSpan2);
                    int spanEnd = editable.getSpanEnd(integratedSpan2);
                    if (spanStart2 == selectionEnd2) {
                        Selection.setSelection(editable, selectionStart2, spanEnd);
                        return true;
                    }
                }
            }
        }
        // False leaves the key to default handling, for example when no span touches the cursor.
        return false;
    }
}
