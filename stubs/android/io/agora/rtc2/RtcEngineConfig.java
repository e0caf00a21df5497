// Stand-in for the Agora RTC SDK (native engine and audio device, not runnable here): called members only.
package io.agora.rtc2;

import android.content.Context;

/** What RtcEngine.create needs: the app's context, the app id and the handler of the engine's events. */
public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
}
