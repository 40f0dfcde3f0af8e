// Stand-in, not app code: how the sign-in SDK (Gigya) lets a login callback finish a pending
// registration: the registration token, and the account fields to set (see
// stubs/com/gigya/android/sdk/GigyaLoginCallback.java).
package com.gigya.android.sdk.interruption;

import java.util.Map;

public interface IPendingRegistrationResolver {
    String getRegToken();

    void setAccount(Map<String, Object> params);
}
