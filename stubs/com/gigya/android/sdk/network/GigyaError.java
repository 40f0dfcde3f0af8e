// Stand-in, not app code: the sign-in SDK's (Gigya) error as a login callback gets it: its code,
// its message and the reply's JSON text (see stubs/com/gigya/android/sdk/GigyaLoginCallback.java).
package com.gigya.android.sdk.network;

public class GigyaError {
    private final int errorCode;
    private final String localizedMessage;
    private final String data;

    public GigyaError(int errorCode, String localizedMessage, String data) {
        this.errorCode = errorCode;
        this.localizedMessage = localizedMessage;
        this.data = data;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getLocalizedMessage() {
        return localizedMessage;
    }

    /** The error reply as JSON text. */
    public String getData() {
        return data;
    }
}
