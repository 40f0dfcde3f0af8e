// Stand-in, not app code: the signed-in account as the sign-in SDK (Gigya) hands it to a login
// callback: its uid (see stubs/com/gigya/android/sdk/GigyaLoginCallback.java).
package com.gigya.android.sdk.account.models;

public class GigyaAccount {
    private final String uid;

    public GigyaAccount(String uid) {
        this.uid = uid;
    }

    public String getUID() {
        return uid;
    }
}
