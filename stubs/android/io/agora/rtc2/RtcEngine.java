// Stand-in for the Agora RTC SDK (native engine and audio device, not runnable here): called members only.
package io.agora.rtc2;

/** The voice engine; every call returns 0 on success or a negative error code. */
public abstract class RtcEngine {
    public abstract int renewToken(String token);

    public abstract int setClientRole(int role);

    public abstract int leaveChannel();

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteRecordingSignal(boolean muted);

    public abstract int muteRemoteAudioStream(int uid, boolean muted);

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int adjustPlaybackSignalVolume(int volume);

    public abstract int setAudioProfile(int profile);

    public abstract int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos);

    public abstract int stopAudioMixing();

    public abstract int pauseAudioMixing();

    public abstract int resumeAudioMixing();

    public abstract int setAudioMixingPosition(int pos);

    public abstract int adjustAudioMixingVolume(int volume);
}
