/*
 * Converts payment model objects to and from org.json JSONObject, and the integer type fixed at
 * construction selects the model kind. Type 4 handles SessionDetailsRequest, type 10 handles
 * TwintSdkData, and any other value handles MBWayPaymentMethod. serialize and deserialize branch
 * on the same value, so one instance reads back the kind it writes. Passing another model class to
 * serialize fails at the cast. The class also implements several callback interfaces with fixed
 * answers, such as a completed true task from then and a new ProvidedInstance from create.
 */
package data.json

import analytics.EventLogger

import android.content.Context
import android.os.Bundle
import android.util.Log

import app.api.JsonModelConverter
import com.adyen.checkout.core.internal.data.model.ModelObject

import callbacks.ContextCallback

import com.adyen.checkout.components.core.action.TwintSdkData
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.MBWayPaymentMethod
import com.adyen.checkout.sessions.core.internal.data.model.SessionDetailsRequest

import common.JsonValues
import common.TaskResults

import errors.SerializationError

import org.json.JSONException
import org.json.JSONObject

import provider.InstanceFactory
import provider.ProvidedInstance

import com.google.android.gms.tasks.Task as PendingResult
import com.google.android.gms.tasks.SuccessContinuation as TaskContinuation

/**
 * type is never checked. Any value other than 4 or 10 falls into the MBWay branches of both
 * serialize and deserialize.
 */
open class ModelJsonConverter(
    @JvmField val type: Int,
) : InstanceFactory,
    JsonModelConverter,
    ContextCallback,
    TaskContinuation<Void?, Boolean>,
    EventLogger {

    private fun releaseContext(context: Context?) {}

    private fun detachContext(context: Context?) {}

    override fun attachContext(context: Context?) {
        val currentType = type
    }

    /**
     * The bundle argument is ignored. The message is written only when the tag's log level allows
     * DEBUG.
     */
    override fun onBundle(value: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Each call returns a new ProvidedInstance, and nothing is cached.
     */
    override fun create(): ProvidedInstance {
        return ProvidedInstance()
    }

    override fun onContext(context: Context?) {}

    fun getDisplayName(): String? {
        return null
    }

    fun isEnabled(): Boolean {
        return true
    }

    /**
     * putOpt skips null values, so an absent field is left out of the JSON instead of being
     * written as JSON null. A JSONException is rethrown as SerializationError naming the model
     * class.
     */
    override fun serialize(modelObject: ModelObject): JSONObject {
        when (type) {
            4 -> {
                // An unchecked cast. A model object of another class throws ClassCastException
                // here, before the try block.
                val request = modelObject as SessionDetailsRequest
                val json = JSONObject()
                try {
                    json.putOpt("sessionData", request.sessionData)
                    json.putOpt("paymentData", request.paymentData)
                    json.putOpt("details", request.details)
                    return json
                } catch (e: JSONException) {
                    throw SerializationError(SessionDetailsRequest::class.java, e)
                }
            }
            10 -> {
                val data = modelObject as TwintSdkData
                try {
                    val json = JSONObject()
                    json.putOpt("token", data.token)
                    json.putOpt("isStored", data.isStored)
                    return json
                } catch (e: JSONException) {
                    throw SerializationError(TwintSdkData::class.java, e)
                }
            }
            else -> {
                val method = modelObject as MBWayPaymentMethod
                try {
                    val json = JSONObject()
                    json.putOpt("type", method.type)
                    json.putOpt("checkoutAttemptId", method.checkoutAttemptId)
                    json.putOpt("telephoneNumber", method.telephoneNumber)
                    return json
                } catch (e: JSONException) {
                    // This branch reports MBWayPaymentMethod as the failing class, matching
                    // the object being serialized.
                    throw SerializationError(MBWayPaymentMethod::class.java, e)
                }
            }
        }
    }

    /**
     * Ignores its input and passes true to TaskResults.forValue.
     */
    override fun then(result: Void?): PendingResult<Boolean> {
        return TaskResults.forValue(true)
    }

    override fun deserialize(jsonObject: JSONObject): ModelObject {
        when (type) {
            4 -> {
                try {
                    // A missing sessionData becomes an empty string. A missing paymentData stays
                    // null. optJSONObject gives null when details is absent or is not a JSON
                    // object.
                    val sessionData = JsonValues.optStringOrNull("sessionData", jsonObject) ?: ""
                    val paymentData = JsonValues.optStringOrNull("paymentData", jsonObject)
                    val details = jsonObject.optJSONObject("details")
                    return SessionDetailsRequest(sessionData, paymentData, details)
                } catch (e: JSONException) {
                    throw SerializationError(SessionDetailsRequest::class.java, e)
                }
            }
            10 -> {
                try {
                    // getString throws JSONException when token is missing, and this is rethrown
                    // as SerializationError. A missing isStored defaults to false.
                    val token = jsonObject.getString("token")
                    val isStored = JsonValues.optBooleanOrNull("isStored", jsonObject) ?: false
                    return TwintSdkData(token, isStored)
                } catch (e: JSONException) {
                    throw SerializationError(TwintSdkData::class.java, e)
                }
            }
            else -> {
                // All three MBWay fields are optional and passed on as read, with no defaults.
                // This branch has no JSONException handling.
                val paymentType = JsonValues.optStringOrNull("type", jsonObject)
                val checkoutAttemptId = JsonValues.optStringOrNull("checkoutAttemptId", jsonObject)
                val telephoneNumber = JsonValues.optStringOrNull("telephoneNumber", jsonObject)
                return MBWayPaymentMethod(paymentType, checkoutAttemptId, telephoneNumber)
            }
        }
    }
}
