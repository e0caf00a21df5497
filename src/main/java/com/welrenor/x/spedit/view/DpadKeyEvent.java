package com.welrenor.x.spedit.view;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import androidx.navigation.ui.NavigationUI$$ExternalSyntheticLambda5;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;
import com.welrenor.x.spedit.mention.span.IntegratedSpan;

import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import kotlin.LazyKt__LazyJVMKt;

import org.greenrobot.eventbus.Logger;

/**
 * 左右方向键移动光标时，把整块 span 当作一个单元跳过。
 */
public final class DpadKeyEvent implements SuccessContinuation, StackTraceTrimmingStrategy, ObjectConstructor, KeyEventProxy, Logger {
    /**
     * Selects what construct() builds: 5 gives ArrayDeque, 6 gives ConcurrentHashMap, and any
     * other value gives LinkedTreeMap.
     */
    public final int classId;

    @Override
    public void log(Level level, String str) {
        PrintStream printStream = System.out;
        Objects.toString(level);
        printStream.getClass();
    }

    @Override
    public void log(Level level, String str, Throwable th) {
        PrintStream printStream = System.out;
        Objects.toString(level);
        printStream.getClass();
        th.printStackTrace(System.out);
    }

    @Override
    public Object construct() {
        switch (this.classId) {
            case 5:
                return new ArrayDeque();
            case 6:
                return new ConcurrentHashMap();

        }
        return new LinkedTreeMap(true);
    }

    public DpadKeyEvent(int i) {
        this.classId = i;
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTraceElementArr) {
        // Traces of up to 1024 frames pass through unchanged. Longer traces keep the first 512 and
        // last 512 frames, e.g. 3000 frames become 0 to 511 plus 2488 to 2999.
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[1024];
        System.arraycopy(stackTraceElementArr, 0, stackTraceElementArr2, 0, 512);
        System.arraycopy(stackTraceElementArr, stackTraceElementArr.length - 512, stackTraceElementArr2, 512, 512);
        return stackTraceElementArr2;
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

    /**
     * Rebuilds each named component with the same fields and a wrapped factory. Components with a
     * null name are added unchanged, and the order is kept.
     */
    public List processRegistrar(ComponentRegistrar moduleClass) {
        ArrayList arrayList = new ArrayList();
        for (Component component : (List<Component>) moduleClass.getComponents()) {
            String name = component.name;
            if (name != null) {
                NavigationUI$$ExternalSyntheticLambda5 lambda = new NavigationUI$$ExternalSyntheticLambda5(12, name, component);
                int type = component.type;
                Set publishedEvents = component.publishedEvents;
                Set providedInterfaces = component.providedInterfaces;
                Set dependencies = component.dependencies;
                int instantiation = component.instantiation;
                component = new Component(name, providedInterfaces, dependencies, instantiation, type, lambda, publishedEvents);
            }
            arrayList.add(component);
        }
        return arrayList;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        // The incoming value is ignored, and the task always completes with TRUE.
        Void unused = (Void) obj;
        return LazyKt__LazyJVMKt.forResult(Boolean.TRUE);
    }
}
