package com.calladex.motherbook.widget.switchplay;

/**
 * Hands a playing video from one player to another: the list saves the state of its playing
 * player before opening the detail screen, whose player goes on from there.
 */
public class SwitchUtil {

    private static String sUrl;
    private static int sPosition;

    /**
     * Remembers the video the player holds and where it stands.
     */
    public static void savePlayState(SwitchVideo switchVideo) {
        sUrl = switchVideo.getUrl();
        sPosition = switchVideo.getPosition();
    }

    /**
     * Goes on with the saved video in this player, if it holds the same video; the saved state is
     * used once.
     */
    public static void clonePlayState(SwitchVideo switchVideo) {
        if (sUrl != null && sUrl.equals(switchVideo.getUrl())) {
            switchVideo.playFrom(sPosition);
        }
        sUrl = null;
        sPosition = 0;
    }
}
