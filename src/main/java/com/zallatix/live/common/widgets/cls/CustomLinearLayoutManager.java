/*
 * LinearLayoutManager using the default vertical orientation that reports every scroll-state
 * change to a callback. It also turns off predictive item animations and catches exceptions thrown
 * while laying out children, so a failed layout pass prints a stack trace instead of crashing.
 */
package com.zallatix.live.common.widgets.cls;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@StabilityInferred(parameters = 1)
public final class CustomLinearLayoutManager extends LinearLayoutManager {
    public final Function1<? super Integer, Unit> scrollStateChanged;

    /**
     * Returning false makes RecyclerView skip the pre-layout pass used to animate items moving in
     * from off-screen.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public CustomLinearLayoutManager(Context context, Function1<? super Integer, Unit> scrollStateChanged) {
        super(context);
        this.scrollStateChanged = scrollStateChanged;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // On an exception, the children placed in this pass may be incomplete until the next
        // layout.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Receives RecyclerView's SCROLL_STATE_IDLE (0), SCROLL_STATE_DRAGGING (1) or
        // SCROLL_STATE_SETTLING (2), boxed for the Kotlin function type.
        this.scrollStateChanged.invoke(Integer.valueOf(state));
    }
}
