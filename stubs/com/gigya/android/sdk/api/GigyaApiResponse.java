// Stand-in, not app code: a reply of the sign-in SDK (Gigya) as a login callback gets it: the
// reply's JSON text, its error code and its error details (see
// stubs/com/gigya/android/sdk/GigyaLoginCallback.java).
package com.gigya.android.sdk.api;

public class GigyaApiResponse {
    private final String json;
    private final int errorCode;
    private final String errorDetails;

    public GigyaApiResponse(String json, int errorCode, String errorDetails) {
        this.json = json;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    /** The reply as JSON text. */
    public String asJson() {
        return json;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
