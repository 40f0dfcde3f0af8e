// Stand-in, not app code: the login callback type of the sign-in SDK (Gigya), which is not rebuilt
// here (the SDK's calls themselves stand in stubs/gigya/sdk). A login ends in
// onSuccess with the account, in onError, or in onPendingRegistration when the account still needs
// fields before the registration can be finalized (by default nothing is done then).
package com.gigya.android.sdk;

import com.gigya.android.sdk.api.GigyaApiResponse;
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver;
import com.gigya.android.sdk.network.GigyaError;

public abstract class GigyaLoginCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(GigyaError error);

    public void onPendingRegistration(GigyaApiResponse response, IPendingRegistrationResolver resolver) {
    }
}
