// Stand-in for the Agora RTC SDK (native engine and audio device, not runnable here): called members only.
// create() hands back an engine without sound: it keeps the channel, token, role, mute and volume
// state, and reports to the event handler on the main thread as the SDK reports: the channel join,
// and audio mixing, which plays nothing but advances its position in real time (reported each
// second) up to the file's duration as MediaStore holds it, then reports the end.
package io.agora.rtc2;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.util.HashSet;
import java.util.Set;

/** The voice engine; every call returns 0 on success or a negative error code. */
public class RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_READY = -3;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int MIXING_PLAYING = 710, MIXING_PAUSED = 711, MIXING_STOPPED = 713, MIXING_FAILED = 714;
    private static final int REASON_CAN_NOT_OPEN = 701, REASON_STARTED_BY_USER = 720, REASON_ONE_LOOP_COMPLETED = 721,
            REASON_ALL_LOOPS_COMPLETED = 723, REASON_STOPPED_BY_USER = 724, REASON_PAUSED_BY_USER = 725,
            REASON_RESUMED_BY_USER = 726;

    private final RtcEngineConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;

    public String channelId;
    public String token;
    public int uid;
    public int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    public boolean localAudioMuted;
    public boolean recordingMuted;
    public boolean allRemoteAudioMuted;
    public final Set<Integer> mutedRemoteUids = new HashSet<>();
    public int recordingVolume = 100;
    public int playbackVolume = 100;
    public int audioProfile;
    public int mixingVolume = 100;

    /** The file being mixed (null when none), its length and the loops left (-1: endless). */
    public String mixingFile;
    public long mixingDuration;
    public boolean mixingPaused;
    private int loopsLeft;
    /** The position (ms) at [since], the uptime it was last set. */
    private long position;
    private long since;

    private RtcEngine(RtcEngineConfig config) {
        this.config = config;
    }

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (config == null || config.mContext == null || config.mEventHandler == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs a context and an event handler");
        }
        return new RtcEngine(config);
    }

    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        if (channelId == null || channelId.isEmpty()) return ERR_INVALID_ARGUMENT;
        if (this.channelId != null) return ERR_JOIN_CHANNEL_REJECTED;
        this.token = token;
        this.channelId = channelId;
        this.uid = uid;
        long joinedAt = SystemClock.uptimeMillis();
        main.post(() -> config.mEventHandler.onJoinChannelSuccess(channelId, uid, (int) (SystemClock.uptimeMillis() - joinedAt)));
        return 0;
    }

    public int renewToken(String token) {
        if (token == null || token.isEmpty()) return ERR_INVALID_ARGUMENT;
        this.token = token;
        return 0;
    }

    public int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) return ERR_INVALID_ARGUMENT;
        clientRole = role;
        return 0;
    }

    public int leaveChannel() {
        channelId = null;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteRecordingSignal(boolean muted) {
        recordingMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) mutedRemoteUids.add(uid); else mutedRemoteUids.remove(uid);
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return ERR_INVALID_ARGUMENT;
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        if (volume < 0 || volume > 400) return ERR_INVALID_ARGUMENT;
        playbackVolume = volume;
        return 0;
    }

    public int setAudioProfile(int profile) {
        audioProfile = profile;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) return ERR_INVALID_ARGUMENT;
        mixingVolume = volume;
        return 0;
    }

    /** Starts mixing filePath from startPos; a file whose length cannot be read reports a failure. */
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        if (filePath == null || cycle == 0 || cycle < -1) return ERR_INVALID_ARGUMENT;
        endMixing();
        long duration = durationOf(filePath);
        if (duration <= 0) {
            report(MIXING_FAILED, REASON_CAN_NOT_OPEN);
            return 0;
        }
        mixingFile = filePath;
        mixingDuration = duration;
        loopsLeft = cycle;
        mixingPaused = false;
        moveTo(Math.max(0, startPos));
        report(MIXING_PLAYING, REASON_STARTED_BY_USER);
        main.postDelayed(tick, 1000);
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingFile == null) return ERR_NOT_READY;
        if (!mixingPaused) {
            moveTo(currentPosition());
            mixingPaused = true;
            main.removeCallbacks(tick);
            report(MIXING_PAUSED, REASON_PAUSED_BY_USER);
        }
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingFile == null) return ERR_NOT_READY;
        if (mixingPaused) {
            mixingPaused = false;
            moveTo(position);
            report(MIXING_PLAYING, REASON_RESUMED_BY_USER);
            main.postDelayed(tick, 1000);
        }
        return 0;
    }

    public int stopAudioMixing() {
        if (endMixing()) report(MIXING_STOPPED, REASON_STOPPED_BY_USER);
        return 0;
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingFile == null) return ERR_NOT_READY;
        moveTo(Math.max(0, Math.min(pos, mixingDuration)));
        return 0;
    }

    /** Where mixing has got to now. */
    private long currentPosition() {
        return mixingPaused ? position : position + SystemClock.uptimeMillis() - since;
    }

    private void moveTo(long pos) {
        position = pos;
        since = SystemClock.uptimeMillis();
    }

    private void tick() {
        if (mixingFile == null || mixingPaused) return;
        long pos = currentPosition();
        if (pos < mixingDuration) {
            config.mEventHandler.onAudioMixingPositionChanged(pos);
        } else if (loopsLeft == 1) {
            endMixing();
            config.mEventHandler.onAudioMixingStateChanged(MIXING_STOPPED, REASON_ALL_LOOPS_COMPLETED);
            return;
        } else {
            if (loopsLeft > 1) loopsLeft--;
            moveTo(0);
            config.mEventHandler.onAudioMixingStateChanged(MIXING_PLAYING, REASON_ONE_LOOP_COMPLETED);
        }
        main.postDelayed(tick, 1000);
    }

    /** Drops the file being mixed; false when there was none. */
    private boolean endMixing() {
        main.removeCallbacks(tick);
        if (mixingFile == null) return false;
        mixingFile = null;
        mixingPaused = false;
        return true;
    }

    private void report(int state, int reason) {
        main.post(() -> config.mEventHandler.onAudioMixingStateChanged(state, reason));
    }

    /** The file's length in ms as MediaStore holds it, 0 when it cannot be read. */
    private long durationOf(String filePath) {
        try (Cursor c = config.mContext.getContentResolver().query(Uri.parse(filePath),
                new String[]{MediaStore.Audio.AudioColumns.DURATION}, null, null, null)) {
            if (c != null && c.moveToFirst()) return c.getLong(c.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
        } catch (RuntimeException e) {
            // not a file MediaStore knows
        }
        return 0;
    }
}
