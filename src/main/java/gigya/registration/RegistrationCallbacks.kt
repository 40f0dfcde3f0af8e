package gigya.registration

import app.auth.gigya.CdcResponse
import app.auth.gigya.ProfileField
import app.token.cache.SimpleTokenCallback
import app.token.cache.TokenResponseCallback
import gigya.sdk.GigyaApiError
import gigya.sdk.GigyaApiResponse
import gigya.sdk.GigyaCallback
import gigya.sdk.GigyaSdkHolder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// What RegistrationLoginCallback (a login's answer) uses and the tree does not give.

/**
 * Loads the signed-in account's token (the SDK's JWT of the session) after a login: [onToken] gets
 * the reply, [onError] the SDK's error.
 */
fun GigyaSdkHolder.Companion.loadAccount(holder: GigyaSdkHolder, onToken: GigyaCallback, onError: GigyaCallback) {
    holder.gigya.send("accounts.getJWT", emptyMap(), object : GigyaCallback {
        override fun onSuccess(response: GigyaApiResponse) = onToken.onSuccess(response)
        override fun onError(error: GigyaApiError) = onError.onError(error)
    })
}

/**
 * Hands the token load of a login to a [TokenResponseCallback]: tag 0 delivers the token, tag 1
 * reports the error (each answers the other kind of reply in the same way).
 */
internal class RegistrationRetryCallback(
    private val callback: TokenResponseCallback,
    private val tag: Int,
) : GigyaCallback {
    override fun onSuccess(response: GigyaApiResponse) {
        val token = response.getField("id_token") as? String
        if (tag == 0 && token != null) callback.deliverResult(token) else callback.onNameResolved(0, "missing token")
    }

    override fun onError(error: GigyaApiError) = callback.onNameResolved(error.errorCode, error.errorMessage)
}

/** As [RegistrationRetryCallback], for a [SimpleTokenCallback]. */
internal class RegistrationFailureCallback(
    private val callback: SimpleTokenCallback,
    private val tag: Int,
) : GigyaCallback {
    override fun onSuccess(response: GigyaApiResponse) {
        val token = response.getField("id_token") as? String
        if (tag == 0 && token != null) callback.deliverResult(token) else callback.onNameResolved(0, "missing token")
    }

    override fun onError(error: GigyaApiError) = callback.onNameResolved(error.errorCode, error.errorMessage)
}

/**
 * The answer to accounts.getConflictingAccount after a social login met an existing account (code
 * 409003): the conflicting account goes to [callback] as that error, with the [provider] and its
 * [accessToken] so the accounts can be linked.
 */
internal class ConflictingAccountCallback(
    private val callback: SimpleTokenCallback,
    private val provider: String,
    private val accessToken: String,
) : GigyaCallback {
    override fun onSuccess(response: GigyaApiResponse) {
        val parsed = runCatching { CdcResponse.parse(toJson(response.data).toString()) }.getOrNull()
        val cdcResponse = CdcResponse(
            errorCode = CONFLICTING_ACCOUNT,
            profile = parsed?.profile,
            regToken = parsed?.regToken,
            conflictingAccount = parsed?.conflictingAccount,
            accessToken = accessToken,
            provider = provider,
        )
        callback.sendErrorWithDetails(CONFLICTING_ACCOUNT, cdcResponse.regToken, emptyList(), cdcResponse.profile?.uid, cdcResponse)
    }

    override fun onError(error: GigyaApiError) = callback.onNameResolved(error.errorCode, error.errorMessage)

    private fun toJson(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }

    private companion object {
        const val CONFLICTING_ACCOUNT = 409003
    }
}

/** The registration token of a pending registration. */
internal val CdcResponse.registeredToken: String? get() = regToken

/** Reports [code] with [message]. */
internal fun TokenResponseCallback.sendError(code: Int, message: String?) = onNameResolved(code, message)

/** Reports [code] with [message]. */
internal fun SimpleTokenCallback.sendError(code: Int, message: String?) = onNameResolved(code, message)

/** Reports a registration that waits on [fields], by their keys. */
internal fun TokenResponseCallback.sendError(code: Int, regToken: String?, fields: List<ProfileField>, cdcResponse: CdcResponse?) =
    sendError(code, regToken, fields.map { it.value }, cdcResponse)

/** Reports a registration of the account [uid] that waits on [fields], by their keys. */
internal fun SimpleTokenCallback.sendErrorWithDetails(
    code: Int, regToken: String?, fields: List<ProfileField>, uid: String?, cdcResponse: CdcResponse?
) = sendErrorWithDetails(code, regToken, fields.map { it.value }, uid, cdcResponse)
