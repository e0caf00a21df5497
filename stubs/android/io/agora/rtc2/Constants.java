// Stand-in for the Agora RTC SDK (native engine and audio device, not runnable here): called members only.
package io.agora.rtc2;

/** The client roles the app switches between. */
public class Constants {
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CLIENT_ROLE_AUDIENCE = 2;
}
