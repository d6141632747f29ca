package com.ralbenor.remotecontrolforden;

/**
 * Preference keys shared by the screens.
 */
public class ADHelper {

    /**
     * "DONE" once the remote screen's warning has been acknowledged with "Got it"; unset ("NA")
     * until then.
     */
    public static final String PREF_WARNING = "pref_warning";
}
