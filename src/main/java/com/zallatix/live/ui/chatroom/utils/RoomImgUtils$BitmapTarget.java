/*
 * Glide target that reports each load result, with its URL, to one listener. On failure the
 * listener gets the URL with a null bitmap. On success it gets a copy of the loaded bitmap.
 * Clearing does nothing, because no bitmap reference is kept.
 */
package com.zallatix.live.ui.chatroom.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zallatix.live.ui.items.CarAnimationLayout$playCarAnim$1$onComplete$1$fetchImage$1;

public final class RoomImgUtils$BitmapTarget extends CustomTarget {
    public final String url;
    public final CarAnimationLayout$playCarAnim$1$onComplete$1$fetchImage$1 mBitmapListener;

    public RoomImgUtils$BitmapTarget(String url, CarAnimationLayout$playCarAnim$1$onComplete$1$fetchImage$1 listener) {
        this.url = url;
        mBitmapListener = listener;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // With a null listener, both failure and success are silently ignored.
        if (null != mBitmapListener) {
            mBitmapListener.onLoadingComplete(url, null);
        }
    }

    @Override
    public void onResourceReady(Object o, Transition transition) {
        // The cast assumes the request asked Glide for a Bitmap. Any other resource type throws
        // ClassCastException here, before the try block.
        final Bitmap bitmap = (Bitmap) o;
        if (null != mBitmapListener) {
            try {
                // hand over a mutable copy so the listener does not touch Glide's pooled bitmap
                mBitmapListener.onLoadingComplete(url, bitmap.copy(bitmap.getConfig(), true));
            } catch (Exception e) {
                // An exception from the copy or the listener is only printed. An OutOfMemoryError
                // from the copy is swallowed, and then the listener never hears back for this URL.
                e.printStackTrace();
            } catch (OutOfMemoryError ee) {
            }
        }
    }
}
