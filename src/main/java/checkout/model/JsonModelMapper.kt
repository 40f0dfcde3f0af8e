/*
 * Converts checkout models to and from org.json objects. The variant passed at construction
 * chooses the model type. toJson and fromJson branch on the same variant numbers, so each instance
 * handles one model type in both directions, and an input object of another type fails its cast.
 * Most of the other callbacks do nothing or return empty lists. A companion helper reads the
 * session replay flag from a telemetry config, and the summary provider returns a fixed string.
 */
package checkout.model

import android.content.Context
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import appliance.ApplianceTracker
import com.adyen.checkout.components.core.action.WeChatPaySdkData
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingCZPaymentMethod
import com.adyen.checkout.core.internal.data.model.EmptyResponse
import com.adyen.checkout.sessions.core.internal.data.model.SessionDisableTokenRequest
import com.google.crypto.tink.shaded.protobuf.B_2
import errors.SerializationError
import jsonmodel.JsonModelConverter
import jsonmodel.ModelObject
import jsonutil.JsonFields
import logging.LogTracker
import monitor.EventRecorder
import monitor.EventSource
import monitor.EventType
import org.json.JSONException
import org.json.JSONObject
import query.ApplianceQuery
import settings.PreferenceSummaryProvider
import telemetry.Config
import telemetry.TelemetryInfo
import java.util.Collections

/**
 * Shared no-op implementation of several callbacks. [variant] selects the model type
 * handled by [toJson] and [fromJson].
 */
class JsonModelMapper(@JvmField val variant: Int) :
    ContextInitializer,
    PreferenceSummaryProvider,
    B_2,
    JsonModelConverter<ModelObject>,
    LogTracker,
    EventRecorder,
    ApplianceTracker {

    /**
     * Variant 12 matches no numbered branch, so this instance reads and writes only EmptyResponse:
     * an empty JSONObject out, and a new EmptyResponse in.
     */
    constructor() : this(12) {
        Collections.emptyList<Any>()
        Collections.emptyList<Any>()
    }

    companion object {

        /**
         * Nullable shared slot that starts as null; nothing in this class assigns it.
         */
        @JvmField
        var instance: JsonModelMapper? = null

        /**
         * Returns true only when extras hold a "session-replay" map whose "is_recording" entry is
         * the Boolean true. A missing map or key gives false, and so does a string "true".
         */
        @JvmStatic
        fun isSessionReplayRecording(context: Config): Boolean {
            // The nullable cast lets a missing entry pass as null, but a present value that is not
            // a Map throws ClassCastException.
            val sessionReplay = context.extras["session-replay"] as Map<*, *>?
            val recording = sessionReplay?.get("is_recording")
            return (recording as? Boolean) ?: false
        }
    }

    override fun initialize(context: Context) {}

    override fun startView(key: Any, name: String, attributes: Map<String, Any?>) {}

    /**
     * Ignores the query, including null, and answers with an empty list.
     */
    override fun find(query: ApplianceQuery?): List<Any> = emptyList()

    override fun startAction(type: EventType, attributes: LinkedHashMap<String, Any?>?) {}

    /**
     * Each branch first casts the model to its variant's type, so a mismatch throws
     * ClassCastException rather than SerializationError. For example, variant 10 given an
     * EmptyResponse throws.
     */
    override fun toJson(modelObject: ModelObject): JSONObject {
        when (variant) {
            4 -> {
                val request = modelObject as SessionDisableTokenRequest
                val jsonObject = JSONObject()
                try {
                    // putOpt skips null values, so null fields are left out of the object rather
                    // than written as JSON null.
                    jsonObject.putOpt("sessionData", request.sessionData)
                    jsonObject.putOpt("storedPaymentMethodId", request.storedPaymentMethodId)
                    return jsonObject
                } catch (e: JSONException) {
                    // Wraps the JSON failure together with the model class, so callers see which
                    // type failed to serialize.
                    throw SerializationError(SessionDisableTokenRequest::class.java, e)
                }
            }

            10 -> {
                val data = modelObject as WeChatPaySdkData
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("appid", data.appid)
                    jsonObject.putOpt("noncestr", data.noncestr)
                    jsonObject.putOpt("packageValue", data.packageValue)
                    jsonObject.putOpt("partnerid", data.partnerid)
                    jsonObject.putOpt("prepayid", data.prepayid)
                    jsonObject.putOpt("sign", data.sign)
                    jsonObject.putOpt("timestamp", data.timestamp)
                    return jsonObject
                } catch (e: JSONException) {
                    throw SerializationError(WeChatPaySdkData::class.java, e)
                }
            }

            14 -> {
                val method = modelObject as OnlineBankingCZPaymentMethod
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", method.type)
                    jsonObject.putOpt("checkoutAttemptId", method.checkoutAttemptId)
                    jsonObject.putOpt("issuer", method.issuer)
                    return jsonObject
                } catch (e: JSONException) {
                    throw SerializationError(OnlineBankingCZPaymentMethod::class.java, e)
                }
            }

            else -> {
                // Catches every variant other than 4, 10 and 14, but the cast still requires an
                // EmptyResponse input.
                modelObject as EmptyResponse
                return JSONObject()
            }
        }
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        // Any preference that is not an EditTextPreference throws ClassCastException here.
        val editTextPreference: Preference = preference as EditTextPreference
        // The text is always empty here, so the summary falls back to the string resource.
        return if (TextUtils.isEmpty(null)) editTextPreference.context.getString(2131828101) else null
    }

    override fun stopAction(type: EventType, attributes: LinkedHashMap<String, Any?>?) {}

    override fun addError(message: String?, source: EventSource, throwable: Throwable?, attributes: Map<String, Any?>?) {}

    override fun findAll(): List<Any> = emptyList()

    override fun stopView(key: Any, attributes: Map<String, Any?>) {}

    override fun addAction(type: EventType, name: String, attributes: Map<String, Any?>?) {}

    /**
     * Only the variant 4 branch turns a JSONException into SerializationError. Variants 10 and 14
     * build their objects without that wrapping.
     */
    override fun fromJson(jsonObject: JSONObject): ModelObject {
        return when (variant) {
            4 -> try {
                // Missing fields become "", and toJson writes "" back because putOpt keeps empty
                // strings. So a request read from {} serializes as two empty-string keys.
                SessionDisableTokenRequest(
                    JsonFields.getStringOrNull("sessionData", jsonObject) ?: "",
                    JsonFields.getStringOrNull("storedPaymentMethodId", jsonObject) ?: "",
                )
            } catch (e: JSONException) {
                throw SerializationError(SessionDisableTokenRequest::class.java, e)
            }

            // Absent keys stay null here. Because toJson omits nulls, a payload read without
            // "sign" is written back without "sign".
            10 -> WeChatPaySdkData(
                JsonFields.getStringOrNull("appid", jsonObject),
                JsonFields.getStringOrNull("noncestr", jsonObject),
                JsonFields.getStringOrNull("packageValue", jsonObject),
                JsonFields.getStringOrNull("partnerid", jsonObject),
                JsonFields.getStringOrNull("prepayid", jsonObject),
                JsonFields.getStringOrNull("sign", jsonObject),
                JsonFields.getStringOrNull("timestamp", jsonObject),
            )

            14 -> OnlineBankingCZPaymentMethod(
                JsonFields.getStringOrNull("type", jsonObject),
                JsonFields.getStringOrNull("checkoutAttemptId", jsonObject),
                JsonFields.getStringOrNull("issuer", jsonObject),
            )

            else -> EmptyResponse()
        }
    }

    /**
     * Builds a new, default TelemetryInfo on every call rather than keeping one.
     */
    override fun currentInfo(): TelemetryInfo = TelemetryInfo()
}
