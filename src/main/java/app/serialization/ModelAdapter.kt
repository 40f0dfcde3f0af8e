/*
 * Converts one of three checkout model types to and from JSON, chosen by the kind value given at
 * construction. Kind 4 selects SessionCancelOrderResponse, 10 selects Threeds2FingerprintAction,
 * and any other value selects IdealPaymentMethod. serialize and deserialize use the same kind
 * switch, so one adapter instance handles one model type. It also parses a settings response into
 * SdkSettings, filling in defaults for absent fields. The lifecycle, task and command callbacks it
 * implements do nothing or return null.
 */
package app.serialization

import android.content.Context
import checkout.model.FeedItem
import com.adyen.checkout.components.core.action.Threeds2Action
import com.adyen.checkout.components.core.action.Threeds2FingerprintAction
import com.adyen.checkout.components.core.paymentmethod.IdealPaymentMethod
import com.adyen.checkout.sessions.core.internal.data.model.SessionCancelOrderResponse
import com.google.android.gms.tasks.Task
import commands.CommandSource
import app.ui10.ScreenHelpers
import com.adyen.checkout.core.exception.ModelSerializationException
import features.FeatureFlags
import handlers.ComponentHandler
import lifecycle.LifecycleHandler
import org.json.JSONException
import org.json.JSONObject
import com.adyen.checkout.core.internal.data.model.ModelObject
import session.SessionLimits
import settings.SdkSettings
import settings.SettingsParser
import tasks.TaskResultHandler

class ModelAdapter(
    @JvmField val kind: Int,
) : CommandSource, ModelObject.Serializer<ModelObject>, LifecycleHandler, ComponentHandler, SettingsParser, TaskResultHandler {
    override val version: String get() = ""

    /**
     * Task results, context attach and detach, and handled strings are all ignored.
     */
    override fun onTaskCompleted(task: Task<*>): Any? = null
    override fun attach(context: Context) {}
    override fun detach(context: Context) {}
    override fun handle(value: String) {}
    /**
     * If modelObject is not the type that kind selects, the cast throws ClassCastException, which
     * is not caught here. putOpt leaves out keys whose value is null, so absent fields are omitted
     * rather than written as null.
     */
    override fun serialize(modelObject: ModelObject): JSONObject =
        when (kind) {
            4 ->
                org.json
                    .JSONObject()
                    .apply {
                        val cancelResponse = modelObject as SessionCancelOrderResponse
                        // A JSONException from putOpt is rethrown as ModelSerializationException
                        // naming the model class.
                        try {
                            putOpt("sessionData", cancelResponse.sessionData)
                            putOpt("status", cancelResponse.status)
                        } catch (e: org.json.JSONException) {
                            throw ModelSerializationException(SessionCancelOrderResponse::class.java, e)
                        }
                    }
            10 ->
                try {
                    val action = modelObject as Threeds2FingerprintAction
                    val jsonObject = org.json.JSONObject()
                    jsonObject.putOpt("type", action.type)
                    jsonObject.putOpt("paymentData", action.paymentData)
                    jsonObject.putOpt("paymentMethodType", action.paymentMethodType)
                    jsonObject.putOpt("token", action.token)
                    jsonObject
                } catch (e: org.json.JSONException) {
                    throw ModelSerializationException(Threeds2FingerprintAction::class.java, e)
                }
            else ->
                try {
                    val idealModel = modelObject as IdealPaymentMethod
                    val jsonObject = org.json.JSONObject()
                    jsonObject.putOpt("type", idealModel.type)
                    jsonObject.putOpt("checkoutAttemptId", idealModel.checkoutAttemptId)
                    jsonObject.putOpt("issuer", idealModel.issuer)
                    jsonObject
                } catch (e: org.json.JSONException) {
                    throw ModelSerializationException(IdealPaymentMethod::class.java, e)
                }
        }

    @Throws(JSONException::class)
    override fun parseSettings(feedItem: FeedItem, response: JSONObject): SdkSettings {
        response.optInt("settings_version", 0)
        // Defaults apply when keys are absent: a cache of 3600 seconds, 10 uploads per minute, a
        // backoff base of 1.2 and a backoff step of 60 seconds.
        val cacheDuration = response.optInt("cache_duration", 3600)
        val uploadRate = response.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val backoffBase = response.optDouble("on_demand_backoff_base", 1.2)
        val backoffStep = response.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionLimits =
            if (response.has("session")) {
                val session = response.getJSONObject("session")
                // max_custom_exception_events defaults to 8 when absent, and the second limit is
                // fixed at 7. Without a session object, the empty JSONObject yields the same
                // default of 8.
                SessionLimits(session.optInt("max_custom_exception_events", 8), 7)
            } else {
                SessionLimits(
                    JSONObject().optInt("max_custom_exception_events", 8),
                    7,
                )
            }

        // features is required: getJSONObject throws JSONException when it is missing, and that
        // exception propagates to the caller. collect_reports defaults to true and collect_anrs to
        // false.
        val featuresJson = response.getJSONObject("features")
        val featureFlags =
            FeatureFlags(
                featuresJson.optBoolean("collect_reports", true),
                featuresJson.optBoolean("collect_anrs", false),
            )

        // An explicit expires_at is used as given. Otherwise expiry is the current time plus the
        // cache duration in milliseconds, so the default 3600 adds 3,600,000 ms, one hour.
        val expiresAt =
            if (response.has("expires_at")) {
                response.optLong("expires_at")
            } else {
                System.currentTimeMillis() + cacheDuration * 1000L
            }

        return SdkSettings(
            expiresAt,
            sessionLimits,
            featureFlags,
            uploadRate,
            backoffBase,
            backoffStep,
        )
    }

    override fun deserialize(objectJson: JSONObject): ModelObject =
        when (kind) {
            // sessionData falls back to an empty string when missing, while status stays null.
            4 ->
                SessionCancelOrderResponse(
                    sessionData = ScreenHelpers.getStringOrNull("sessionData", objectJson) ?: "",
                    status = ScreenHelpers.getStringOrNull("status", objectJson),
                )
            10 ->
                try {
                    Threeds2FingerprintAction(
                        type = ScreenHelpers.getStringOrNull("type", objectJson),
                        paymentData = ScreenHelpers.getStringOrNull("paymentData", objectJson),
                        paymentMethodType = ScreenHelpers.getStringOrNull("paymentMethodType", objectJson),
                        token = ScreenHelpers.getStringOrNull("token", objectJson),
                    )
                } catch (e: org.json.JSONException) {
                    // Failures here are reported against the Threeds2Action class rather than
                    // Threeds2FingerprintAction.
                    throw ModelSerializationException(Threeds2Action::class.java, e)
                }
            else ->
                IdealPaymentMethod(
                    type = ScreenHelpers.getStringOrNull("type", objectJson),
                    checkoutAttemptId = ScreenHelpers.getStringOrNull("checkoutAttemptId", objectJson),
                    issuer = ScreenHelpers.getStringOrNull("issuer", objectJson),
                )
        }

    companion object {
        /**
         * This holds a shared adapter reference, and nothing in this class assigns it.
         */
        @JvmField
        var instance: ModelAdapter? = null
    }
}
