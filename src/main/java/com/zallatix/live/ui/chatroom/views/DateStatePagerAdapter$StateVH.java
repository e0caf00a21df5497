package com.zallatix.live.ui.chatroom.views;

import android.view.View;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder for the pager adapter; it holds no fields of its own, only the page view it is built with.
 */
@StabilityInferred(parameters = 1)
public final class DateStatePagerAdapter$StateVH extends RecyclerView.ViewHolder {

    protected DateStatePagerAdapter$StateVH(View itemView) {
        super(itemView);
    }
}
