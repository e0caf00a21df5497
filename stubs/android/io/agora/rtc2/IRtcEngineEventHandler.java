// Stand-in for the Agora RTC SDK (native engine and audio device, not runnable here): called members only.
package io.agora.rtc2;

/** Engine callbacks; each does nothing unless overridden. */
public abstract class IRtcEngineEventHandler {

    /** The volume of one speaker; uid 0 is the local user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioMixingStateChanged(int state, int reasonCode) {
    }

    public void onAudioMixingPositionChanged(long position) {
    }
}
