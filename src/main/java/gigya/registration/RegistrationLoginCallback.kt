/*
 * Turns login SDK callback outcomes into calls on one of two app callback types, chosen by kind. A
 * successful login loads the account through the owner. Errors whose code falls in a set range are
 * parsed into a CdcResponse. If fields are missing and a registration token is present, they are
 * reported together with that token. Otherwise a plain code and message are sent. Pending
 * registrations use the shared attemptCounter, so only the first one reports missing fields or
 * resolves.
 */
package gigya.registration

import gigya.sdk.GigyaSdkHolder as GigyaAccountManager
import app.auth.gigya.CdcResponse
import app.auth.gigya.IndexedNameCallback
import app.auth.gigya.ProfileField
import com.gigya.android.sdk.GigyaLoginCallback
import com.gigya.android.sdk.account.models.GigyaAccount
import com.gigya.android.sdk.api.GigyaApiResponse
import com.gigya.android.sdk.interruption.IPendingRegistrationResolver
import com.gigya.android.sdk.network.GigyaError
import kotlin.jvm.internal.Ref
import app.token.cache.SimpleTokenCallback
import app.token.cache.TokenResponseCallback

// kind 0 reports to a TokenResponseCallback, any other kind to a SimpleTokenCallback
class RegistrationLoginCallback(
    val owner: GigyaAccountManager,
    val listener: IndexedNameCallback,
    val attemptCounter: Ref.IntRef,
    val kind: Int,
) : GigyaLoginCallback<GigyaAccount>() {

    /**
     * The result is ignored: the account is fetched again, with two wrappers around the same
     * callback told apart by index 0 and 1.
     */
    override fun onSuccess(result: GigyaAccount) {
        when (kind) {
            0 -> {
                // The cast throws if kind and the listener's type do not match.
                val callback = listener as TokenResponseCallback
                GigyaAccountManager.loadAccount(
                    this.owner,
                    RegistrationRetryCallback(callback, 0),
                    RegistrationRetryCallback(callback, 1)
                )
            }
            else -> {
                val callback = listener as SimpleTokenCallback
                GigyaAccountManager.loadAccount(
                    owner,
                    RegistrationFailureCallback(callback, 0),
                    RegistrationFailureCallback(callback, 1)
                )
            }
        }
    }

    override fun onError(error: GigyaError?) {
        when (kind) {
            0 -> {
                val onTokenResponseCallback = listener as TokenResponseCallback
                if (error != null) {
                    val code = error.getErrorCode()
                    // Only codes from 200000 to 299999 inclusive are parsed. For example, 300000
                    // skips straight to the plain error below.
                    if (200000 <= code && code < 300000) {
                        val data = error.getData() ?: ""
                        val parsedData = CdcResponse.parse(data)
                        val missing = CdcResponse.missingFields(parsedData)
                        // Both a non-empty missing set and a parsed response are needed, plus a
                        // non-empty token. Failing any of these falls through to the plain error.
                        // The return keeps the listener from being told twice.
                        if (missing.isNotEmpty() && parsedData != null) {
                            val registeredToken =
                                parsedData.registeredToken
                            if (registeredToken != null && registeredToken.isNotEmpty()) {
                                val emptyListToString = missing.toList()
                                onTokenResponseCallback.sendError(parsedData.errorCode, registeredToken, emptyListToString, parsedData)
                                return
                            }
                        }
                    }
                }
                var onTokenResponseCallback2 = onTokenResponseCallback
                // A null error is reported as code 0 with "Unknown error".
                onTokenResponseCallback2.sendError(error?.errorCode ?: 0, error?.localizedMessage ?: "Unknown error")
                return
            }
            else -> {
                val errorCode = error?.errorCode
                val onSimpleTokenCallback = listener as SimpleTokenCallback
                val empty = ""
                if (errorCode != null && errorCode in 200000..299999) {
                    val data = error?.data ?: ""
                    val parsedData = CdcResponse.parse(data)
                    val missing = CdcResponse.missingFields(parsedData)
                    // Fields matched in the error message are merged, without duplicates, into
                    // those found in the parsed data. Message matches alone can still reach the
                    // detailed report if parsing succeeded.
                    val mutableSet = missing.toMutableSet()
                    mutableSet.addAll(
                        ProfileField.findMatching(
                            error?.localizedMessage ?: empty
                        )
                    )
                    if (mutableSet.isNotEmpty() && parsedData != null) {
                        val registeredToken = parsedData.registeredToken
                        if (registeredToken != null && registeredToken.isNotEmpty()) {
                            val emptyListToString = mutableSet.toList()
                            val accountInfo = parsedData.profile
                            // The profile uid is passed along when the parsed response has a
                            // profile, and null otherwise.
                            onSimpleTokenCallback.sendErrorWithDetails(parsedData.errorCode, registeredToken, emptyListToString, accountInfo?.uid, parsedData)
                            return
                        }
                    }
                }
                // Account conflict: look up the conflicting account using the registration token
                if (error != null && error.errorCode == 409003) {
                    // If parsing fails, the token, provider and access token all become empty
                    // strings, yet the lookup is still sent.
                    val data2 = error.data ?: ""
                    val parsedData2 = CdcResponse.parse(data2)
                    val registeredToken2 = parsedData2?.registeredToken ?: ""
                    val provider = parsedData2?.provider ?: ""
                    val accessToken = parsedData2?.accessToken ?: empty
                    val hashMapOf = mutableMapOf<String, Any>()
                    hashMapOf["regToken"] = registeredToken2
                    // The listener is not called here. ConflictingAccountCallback receives it
                    // together with the provider and access token to handle the lookup result.
                    this.owner.gigya.send("accounts.getConflictingAccount", hashMapOf, ConflictingAccountCallback(onSimpleTokenCallback, provider, accessToken))
                } else {
                    // Any other error, including in-range codes that lacked missing fields or a
                    // token, ends as a plain error.
                    onSimpleTokenCallback.sendError(error?.errorCode ?: 0, error?.localizedMessage ?: "Unknown error")
                }
                return
            }
        }
    }

    override fun onPendingRegistration(
        response: GigyaApiResponse,
        resolver: IPendingRegistrationResolver
    ) {
        when (kind) {
            0 -> {
                // The post-increment returns the old value. With a fresh counter of 0, the first
                // call sees 0 and takes the detailed branch, and later calls see 1 or more. The
                // count persists in the shared Ref.
                val attempt = attemptCounter.element++
                val onTokenResponseCallback = listener as TokenResponseCallback
                val empty = ""
                if (attempt < 1) {
                    // Missing fields come from the full response JSON and from names matched in
                    // the error details.
                    val parsedData = CdcResponse.parse(response.asJson())
                    val mutableSet = CdcResponse.missingFields(parsedData).toMutableSet()
                    mutableSet.addAll(
                        ProfileField.findMatching(
                            response.getErrorDetails() ?: empty
                        )
                    )
                    if (mutableSet.isNotEmpty()) {
                        // Unlike onError, this needs neither a parsed response nor a parsed token.
                        // The token comes from the resolver, and the code defaults to 0.
                        onTokenResponseCallback.sendError(parsedData?.errorCode ?: 0, resolver.getRegToken(), mutableSet.toList(), parsedData)
                    } else {
                        // When nothing is missing, the registration is resolved with an empty
                        // account map instead of being reported.
                        resolver.setAccount(LinkedHashMap())
                    }
                } else {
                    // Repeat pending registrations give up, passing on the response's own code and
                    // details.
                    onTokenResponseCallback.sendError(response.getErrorCode(), response.getErrorDetails() ?: empty)
                }
                return
            }
            else -> {
                val attempt = attemptCounter.element++
                val onSimpleTokenCallback = listener as SimpleTokenCallback
                val empty = ""
                if (attempt < 1) {
                    val parsedData = CdcResponse.parse(response.asJson())
                    val mutableSet = CdcResponse.missingFields(parsedData).toMutableSet()
                    mutableSet.addAll(
                        ProfileField.findMatching(
                            response.getErrorDetails() ?: empty
                        )
                    )
                    if (mutableSet.isNotEmpty()) {
                        // Mirrors the kind 0 branch, but also passes the profile uid, which may be
                        // null.
                        onSimpleTokenCallback.sendErrorWithDetails(parsedData?.errorCode ?: 0, resolver.getRegToken(), mutableSet.toList(), parsedData?.profile?.uid, parsedData)
                    } else {
                        resolver.setAccount(LinkedHashMap())
                    }
                } else {
                    // Repeat pending registrations for this kind end the same way, as a plain
                    // error.
                    onSimpleTokenCallback.sendError(response.getErrorCode(), response.getErrorDetails() ?: empty)
                }
                return
            }
        }
    }
}
