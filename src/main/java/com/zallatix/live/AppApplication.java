/*
 * Application entry point that runs the network setup in InitKt.initNet after the base onCreate.
 */
package com.zallatix.live;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zallatix.live.net.http.InitKt;

@StabilityInferred(parameters = 1)
public final class AppApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();

        InitKt.initNet();
    }


}
