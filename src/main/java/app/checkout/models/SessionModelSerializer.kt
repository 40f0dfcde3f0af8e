/*
 * Converts five Adyen session-side models to and from org.json objects, and diagnosticsCode picks
 * the type in both directions. Code 3 is SessionModel, 4 is SessionPaymentsResponse, 8 is AppData
 * and 11 is AnalyticsTrackError. Any other code is PayByBankPaymentMethod, so JSON must be read
 * back with the code it was written under. The class also builds OTA update-prompt strings and
 * compares version codes. Its companion holds a suspending credential lookup over
 * androidx.credentials and a Compose tint-filter helper. diagnosticsCode is the only state, and
 * nothing is kept between calls.
 */
package app.checkout.models

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import app.holder.ObjectWrapper
import app.setup.RequestOtaPermission
import app.ui10.JsonSerializers
import jsonutil.JsonFields as ScreenHelpers
import app.util.VersionChecker
import app.util.VersionResult
import app.util.VersionSource
import cancellation.CancellationHandler
import com.adyen.checkout.components.core.AppData
import com.adyen.checkout.components.core.OrderResponse
import com.adyen.checkout.components.core.action.Action
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackError
import com.adyen.checkout.components.core.paymentmethod.PayByBankPaymentMethod
import com.adyen.checkout.sessions.core.SessionModel
import com.adyen.checkout.sessions.core.internal.data.model.SessionPaymentsResponse
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest as CredentialRequest
import androidx.credentials.CredentialProviderFrameworkImpl as FrameworkCredentialProvider
import credentials.errors.ProviderConfigurationException
import errors.SerializationError
import executors.DirectExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import app.api.Keys
import model.JsonModelConverter
import model.ModelObject
import org.json.JSONException
import org.json.JSONObject
import prompts.UpdatePromptProvider
import providers.ProviderFactory
import shared.Marker
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter as UnitValue

/**
 * Converts Adyen session, app and analytics models to and from JSON; [diagnosticsCode] selects the model type.
 */
open class SessionModelSerializer(
    val diagnosticsCode: Int,
) : JsonModelConverter, VersionChecker, Marker, UpdatePromptProvider {

    companion object {
        /**
         * Suspends until the wrapper around the continuation is invoked; the provider gets that
         * wrapper, a DirectExecutor and the CancellationSignal. The same signal is held by the
         * cancellation handler, which is registered before any provider is called, so a
         * cancellation at any point reaches it. On API 34 and up the framework provider is used
         * when isAvailableOnDevice is true; otherwise, and on every lower level,
         * ProviderFactory.findProvider is used. With no provider, the wrapper receives a
         * ProviderConfigurationException instead.
         */
        @JvmStatic
        suspend fun getCredential(context: Context, request: CredentialRequest): Any? {
            val credentialRequest = request

            return suspendCancellableCoroutine<Any?> { continuation ->
                val ctx = context
                val continuationLocal = continuation

                val signal = CancellationSignal()
                val cancellationListener = CancellationHandler(signal, 1)

                continuationLocal.invokeOnCancellation(cancellationListener)

                val callback = ObjectWrapper(continuationLocal)
                val dispatcher = DirectExecutor(1)
                val builder = ProviderFactory()

                builder.context = ctx

                val sdkInt = Build.VERSION.SDK_INT
                var credentialProvider: CredentialProvider? = null

                if (sdkInt >= 34) {
                    val wrappedProvider = FrameworkCredentialProvider(ctx)

                    val isAvailable = wrappedProvider.isAvailableOnDevice()
                    if (isAvailable) {
                        credentialProvider = wrappedProvider
                    }

                    if (credentialProvider == null) {
                        credentialProvider = builder.findProvider()
                    }
                } else if (sdkInt <= 33) {
                    credentialProvider = builder.findProvider()
                }

                if (credentialProvider == null) {
                    val message = "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"

                    callback.onError(ProviderConfigurationException(
                        message,
                        "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION"
                    ))
                } else {
                    credentialProvider.onGetCredential(
                        ctx,
                        credentialRequest,
                        signal,
                        dispatcher,
                        callback
                    )
                }
            }
        }

        /**
         * Takes the Long as Compose's packed colour bits, the same bits Color.value holds, not as
         * a 32-bit ARGB int. It returns a SrcIn tint that paints that colour wherever the drawn
         * content is opaque, keeping the content's alpha. Example: the Color overload passes
         * Color.Red.value through, so the tint is exactly that red.
         */
        @JvmStatic
        fun ofDuration(value: Long): UnitValue {
            return UnitValue.tint(Color(value.toULong()), BlendMode.SrcIn)
        }

        /** [ofDuration] for a colour the caller holds as a [Color]. */
        @JvmStatic
        fun ofDuration(value: Color): UnitValue = ofDuration(value.value.toLong())
    }

    /**
     * Fills the prompt from four keys resolved through Keys.keyOf and passes prioritized through
     * unchanged.
     */
    override fun createUpdateStrings(prioritized: Boolean): RequestOtaPermission {
        return RequestOtaPermission(
            Keys.keyOf("Prov_OTA_AllowUpdates"),
            Keys.keyOf("Prov_OTA_Body"),
            Keys.keyOf("StartUpdate_Button"),
            Keys.keyOf("QuitSetup_CTA"),
            prioritized,
        )
    }

    /**
     * Always reads both codes, using readToCode with true. comparison is 0 when both are 0, -1
     * when either is non-zero and fromCode >= toCode, and 1 otherwise. Examples: 0 and 0 give 0, 5
     * and 0 give -1, 3 and 5 give 1, and 4 and 4 give -1.
     */
    override fun checkVersions(context: Context, posbuildName: String, source: VersionSource): VersionResult {
        val contextLocal = context
        val posbuildNameLocal = posbuildName
        val sourceLocal = source

        val result = VersionResult()

        val fromResult = sourceLocal.readFromCode(contextLocal, posbuildNameLocal)
        result.fromCode = fromResult

        val toResult = sourceLocal.readToCode(contextLocal, posbuildNameLocal, true)
        result.toCode = toResult

        result.comparison = if (fromResult != 0 || toResult != 0) {
            if (fromResult >= toResult) -1 else 1
        } else {
            0
        }

        return result
    }

    /**
     * putOpt drops null values, so absent optional fields are omitted. A JSONException becomes
     * SerializationError for the model class. A model that does not match diagnosticsCode fails
     * its cast with ClassCastException.
     */
    override fun toJson(model: ModelObject): JSONObject {
        when (diagnosticsCode) {
            3 -> {
                val modelLocal = model as SessionModel
                val json = JSONObject()

                try {
                    json.putOpt("id", modelLocal.id)
                    json.putOpt("sessionData", modelLocal.sessionData)

                    return json
                } catch (e: JSONException) {
                    throw SerializationError(SessionModel::class.java, e)
                }
            }
            4 -> {
                val modelLocal = model as SessionPaymentsResponse
                val json = JSONObject()

                try {
                    json.putOpt("sessionData", modelLocal.sessionData)
                    json.putOpt("status", modelLocal.status)
                    json.putOpt("resultCode", modelLocal.resultCode)
                    // action and order are nested through their own SERIALIZERs, and fromJson code
                    // 4 reads them back as nested objects.
                    json.putOpt("action", JsonSerializers.serializeObject(modelLocal.action, Action.SERIALIZER))
                    json.putOpt("order", JsonSerializers.serializeObject(modelLocal.order, OrderResponse.SERIALIZER))
                    json.putOpt("sessionResult", modelLocal.sessionResult)

                    return json
                } catch (e: JSONException) {
                    throw SerializationError(SessionPaymentsResponse::class.java, e)
                }
            }
            8 -> {
                val modelLocal = model as AppData

                try {
                    val json = JSONObject()

                    json.putOpt("id", modelLocal.id)
                    json.putOpt("name", modelLocal.name)

                    return json
                } catch (e: JSONException) {
                    throw SerializationError(AppData::class.java, e)
                }
            }
            11 -> {
                val modelLocal = model as AnalyticsTrackError

                try {
                    val json = JSONObject()

                    // id is written with put rather than putOpt, and fromJson code 11 reads it
                    // with getString. That makes id the one field that must be present for the
                    // object to read back.
                    json.put("id", modelLocal.id)
                    json.putOpt("timestamp", modelLocal.timestamp)
                    json.putOpt("component", modelLocal.component)
                    json.putOpt("errorType", modelLocal.errorType)
                    json.putOpt("code", modelLocal.code)
                    json.putOpt("target", modelLocal.target)
                    json.putOpt("message", modelLocal.message)

                    return json
                } catch (e: JSONException) {
                    throw SerializationError(AnalyticsTrackError::class.java, e)
                }
            }
            else -> {
                val modelLocal = model as PayByBankPaymentMethod

                try {
                    val json = JSONObject()

                    json.putOpt("type", modelLocal.type)
                    json.putOpt("checkoutAttemptId", modelLocal.checkoutAttemptId)
                    json.putOpt("issuer", modelLocal.issuer)

                    return json
                } catch (e: JSONException) {
                    throw SerializationError(PayByBankPaymentMethod::class.java, e)
                }
            }
        }
    }

    /**
     * Only code 11 catches JSONException and rethrows it as SerializationError.
     */
    override fun fromJson(jsonObject: JSONObject): ModelObject {
        val jsonObjectLocal = jsonObject

        when (diagnosticsCode) {
            3 -> {
                // A missing id becomes an empty string, while sessionData stays null.
                val id = ScreenHelpers.getStringOrNull("id", jsonObjectLocal).orEmpty()
                val sessionData = ScreenHelpers.getStringOrNull("sessionData", jsonObjectLocal)

                return SessionModel(id, sessionData)
            }
            4 -> {
                // sessionData defaults to empty, while status, resultCode and sessionResult may be
                // null.
                val sessionData = ScreenHelpers.getStringOrNull("sessionData", jsonObjectLocal).orEmpty()
                val status = ScreenHelpers.getStringOrNull("status", jsonObjectLocal)
                val resultCode = ScreenHelpers.getStringOrNull("resultCode", jsonObjectLocal)

                // optJSONObject gives null when the key is absent or not an object, and that null
                // is what deserializeObject receives.
                val actionJson = jsonObjectLocal.optJSONObject("action")
                val deserializedAction = JsonSerializers.deserializeObject(actionJson, Action.SERIALIZER)

                val orderJson = jsonObjectLocal.optJSONObject("order")
                val deserializedOrder = JsonSerializers.deserializeObject(orderJson, OrderResponse.SERIALIZER)

                val sessionResult = ScreenHelpers.getStringOrNull("sessionResult", jsonObjectLocal)

                return SessionPaymentsResponse(
                    sessionData,
                    status,
                    resultCode,
                    deserializedAction,
                    deserializedOrder,
                    sessionResult,
                )
            }
            8 -> {
                val id = ScreenHelpers.getStringOrNull("id", jsonObjectLocal)
                val name = ScreenHelpers.getStringOrNull("name", jsonObjectLocal)

                return AppData(id, name)
            }
            11 -> {
                try {
                    // getString throws JSONException when id is missing, and the catch below turns
                    // it into SerializationError. Every other field is optional.
                    val id = jsonObjectLocal.getString("id")
                    val timestamp = ScreenHelpers.getLongOrNull("timestamp", jsonObjectLocal)
                    val component = ScreenHelpers.getStringOrNull("component", jsonObjectLocal)
                    val errorType = ScreenHelpers.getStringOrNull("errorType", jsonObjectLocal)
                    val code = ScreenHelpers.getStringOrNull("code", jsonObjectLocal)
                    val target = ScreenHelpers.getStringOrNull("target", jsonObjectLocal)
                    val message = ScreenHelpers.getStringOrNull("message", jsonObjectLocal)

                    return AnalyticsTrackError(
                        id,
                        timestamp,
                        component,
                        errorType,
                        code,
                        target,
                        message,
                    )
                } catch (e: JSONException) {
                    throw SerializationError(AnalyticsTrackError::class.java, e)
                }
            }
            else -> {
                val type = ScreenHelpers.getStringOrNull("type", jsonObjectLocal)
                val checkoutAttemptId = ScreenHelpers.getStringOrNull("checkoutAttemptId", jsonObjectLocal)
                val issuer = ScreenHelpers.getStringOrNull("issuer", jsonObjectLocal)

                return PayByBankPaymentMethod(type, checkoutAttemptId, issuer)
            }
        }
    }
}
