// Stand-in for the Google Mobile Ads SDK's LoadAdError, which no registry here serves.
package com.google.android.gms.ads;

public class LoadAdError {

    /** The real SDK's code for a request that the ad network could not fill. */
    static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
