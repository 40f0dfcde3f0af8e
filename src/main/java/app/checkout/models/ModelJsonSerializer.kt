/*
 * Converts JSON to and from one of four checkout model types, chosen by the integer given at
 * construction: 4 maps a session order response, 8 an address, 11 an analytics setup request, and
 * any other value an online banking payment method. fromJson and toJson switch on the same code,
 * so an instance must only be handed the model type its code selects. The class also resolves
 * identifiers through a resource lookup with a fallback, and it ignores value-change callbacks. A
 * static helper deletes text around a collapsed cursor, but only when that range touches protected
 * spans, and it widens the deletion to remove those spans whole.
 */
package app.checkout.models

import android.content.Context
import android.text.Editable
import android.text.Selection
import app.dispatch2.ProtectedSpan
import app.events.ValueChangeListener
import app.input.InputConnection2
import model.JsonModelConverter
import model.ModelObject
import app.ui10.JsonSerializers
import app.ui10.ScreenComposables
import app.ui10.ScreenHelpers
import app.util.IdentifierResolver
import app.util.ResolveResult
import app.util.ResourceLookup
import com.adyen.checkout.components.core.Address
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupRequest
import com.adyen.checkout.components.core.paymentmethod.OnlineBankingSKPaymentMethod
import com.adyen.checkout.sessions.core.internal.data.model.SessionOrderResponse
import com.google.crypto.tink.shaded.protobuf.CommandSource
import errors.SerializationError
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * type is read-only, so both conversion directions always take the same branch for the life of the
 * instance; 0, negative values and unlisted codes all take the online-banking branch.
 */
class ModelJsonSerializer(val type: Int) : CommandSource, JsonModelConverter, ValueChangeListener, IdentifierResolver {

    
    /**
     * The key and value are discarded; the class keeps no state that a change could affect.
     */
    override fun onValueChanged(key: Int, value: Serializable?) {
    }

    
    /**
     * This is also a no-op, because the only field is the immutable type code.
     */
    override fun onReset() {
    }

    
    /**
     * The primary lookup is tried first, and its result is stored even when it is 0. Zero means
     * "not found" in both lookups. source records which lookup succeeded: 1 for primary and -1 for
     * fallback, and it keeps ResolveResult's default when both return 0. Example: if findId gives
     * 0 and findFallbackId gives 42, the result is primaryId 0, fallbackId 42 and source -1.
     */
    override fun resolveIdentifier(context: Context, identifier: String, resourceLookup: ResourceLookup): ResolveResult {
        val builder = ResolveResult()
        val findId: Int = resourceLookup.findId(context, identifier, true)
        builder.primaryId = findId
        if (findId != 0) {
            builder.source = 1
        } else {
            // The fallback is consulted only when the primary id is 0, so after a primary hit
            // fallbackId keeps ResolveResult's default.
            builder.fallbackId = resourceLookup.findFallbackId(context, identifier)
            if (builder.fallbackId != 0) {
                builder.source = -1
            }
        }
        return builder
    }

    
    /**
     * Each branch reads its fields by JSON key through ScreenHelpers, so a missing key yields
     * null. The branches differ in how they treat null, and only branch 11 catches JSONException.
     */
    override fun fromJson(jsonObject: JSONObject): ModelObject {
        when (type) {
            4 -> {
                val sessionDataOrNull: String? = ScreenHelpers.getStringOrNull("sessionData", jsonObject)
                // Absent session keys become empty strings, so even {} produces a response with
                // three non-null values.
                val sessionData: String = sessionDataOrNull ?: ""
                val orderDataOrNull: String? = ScreenHelpers.getStringOrNull("orderData", jsonObject)
                val orderData: String = orderDataOrNull ?: ""
                val pspReferenceOrNull: String? = ScreenHelpers.getStringOrNull("pspReference", jsonObject)
                val pspReference: String = pspReferenceOrNull ?: ""
                return SessionOrderResponse(sessionData, orderData, pspReference)
            }
            8 -> {
                // Address fields stay nullable, so absent keys pass through as null rather than as
                // empty strings.
                val city: String? = ScreenHelpers.getStringOrNull("city", jsonObject)
                val country: String? = ScreenHelpers.getStringOrNull("country", jsonObject)
                val houseNumberOrName: String? = ScreenHelpers.getStringOrNull("houseNumberOrName", jsonObject)
                val postalCode: String? = ScreenHelpers.getStringOrNull("postalCode", jsonObject)
                val stateOrProvince: String? = ScreenHelpers.getStringOrNull("stateOrProvince", jsonObject)
                val street: String? = ScreenHelpers.getStringOrNull("street", jsonObject)
                return Address(city, country, houseNumberOrName, postalCode, stateOrProvince, street)
            }
            11 -> {
                try {
                    val version: String? = ScreenHelpers.getStringOrNull("version", jsonObject)
                    val channel: String? = ScreenHelpers.getStringOrNull("channel", jsonObject)
                    val platform: String? = ScreenHelpers.getStringOrNull("platform", jsonObject)
                    val locale: String? = ScreenHelpers.getStringOrNull("locale", jsonObject)
                    val component: String? = ScreenHelpers.getStringOrNull("component", jsonObject)
                    val flavor: String? = ScreenHelpers.getStringOrNull("flavor", jsonObject)
                    val level: String? = ScreenHelpers.getStringOrNull("level", jsonObject)
                    val deviceBrand: String? = ScreenHelpers.getStringOrNull("deviceBrand", jsonObject)
                    val deviceModel: String? = ScreenHelpers.getStringOrNull("deviceModel", jsonObject)
                    val referrer: String? = ScreenHelpers.getStringOrNull("referrer", jsonObject)
                    val systemVersion: String? = ScreenHelpers.getStringOrNull("systemVersion", jsonObject)
                    // containerWidth is read as a Long while screenWidth is read as an Int,
                    // matching the constructor's parameter types.
                    val containerWidth: Long? = ScreenHelpers.getLongOrNull("containerWidth", jsonObject)
                    val screenWidth: Int? = ScreenHelpers.getIntOrNull("screenWidth", jsonObject)
                    val paymentMethods = ScreenHelpers.getIntList("paymentMethods", jsonObject)
                    // optJSONObject yields null when "amount" is missing or is not a JSON object.
                    // The value returned by deserializeObject is then cast to Amount? at the
                    // constructor call, and that cast throws if the value is some other non-null
                    // type.
                    val amount: Any? = JsonSerializers.deserializeObject(jsonObject.optJSONObject("amount"), Amount.SERIALIZER)
                    // sessionId is read inline as the last constructor argument; a missing key
                    // gives null like the other strings.
                    return AnalyticsSetupRequest(version, channel, platform, locale, component, flavor, level, deviceBrand, deviceModel, referrer, systemVersion, containerWidth, screenWidth, paymentMethods, amount as Amount?, ScreenHelpers.getStringOrNull("sessionId", jsonObject))
                } catch (e: JSONException) {
                    // The JSONException is wrapped with AnalyticsSetupRequest as the failing
                    // class, so callers see one error type per model.
                    throw SerializationError(AnalyticsSetupRequest::class.java, e)
                }
            }
            else -> {
                // Here "type" is a key inside the JSON payment method, not the converter's own
                // type code.
                val paymentType: String? = ScreenHelpers.getStringOrNull("type", jsonObject)
                val checkoutAttemptId: String? = ScreenHelpers.getStringOrNull("checkoutAttemptId", jsonObject)
                val issuer: String? = ScreenHelpers.getStringOrNull("issuer", jsonObject)
                return OnlineBankingSKPaymentMethod(paymentType, checkoutAttemptId, issuer)
            }
        }
    }

    
    /**
     * Each branch casts modelObject to the class its code selects and writes fields with putOpt.
     * org.json's putOpt skips null values, so null fields are left out of the output instead of
     * being written as JSON null. Reading that output back through fromJson turns an omitted
     * address field back into null. An omitted session field comes back as an empty string
     * instead.
     */
    override fun toJson(modelObject: ModelObject): JSONObject {
        when (type) {
            4 -> {
                // The cast sits outside the try, so a wrong model type surfaces as
                // ClassCastException, not as SerializationError.
                val sessionOrderResponse = modelObject as SessionOrderResponse
                val jsonObject = JSONObject()
                try {
                    jsonObject.putOpt("sessionData", sessionOrderResponse.sessionData)
                    jsonObject.putOpt("orderData", sessionOrderResponse.orderData)
                    jsonObject.putOpt("pspReference", sessionOrderResponse.pspReference)
                    return jsonObject
                } catch (e: JSONException) {
                    throw SerializationError(SessionOrderResponse::class.java, e)
                }
            }
            8 -> {
                val address = modelObject as Address
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("city", address.city)
                    jsonObject.putOpt("country", address.country)
                    jsonObject.putOpt("houseNumberOrName", address.houseNumberOrName)
                    jsonObject.putOpt("postalCode", address.postalCode)
                    jsonObject.putOpt("stateOrProvince", address.stateOrProvince)
                    jsonObject.putOpt("street", address.street)
                    return jsonObject
                } catch (e: JSONException) {
                    throw SerializationError(Address::class.java, e)
                }
            }
            11 -> {
                val analyticsSetupRequest = modelObject as AnalyticsSetupRequest
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("version", analyticsSetupRequest.version)
                    jsonObject.putOpt("channel", analyticsSetupRequest.channel)
                    jsonObject.putOpt("platform", analyticsSetupRequest.platform)
                    jsonObject.putOpt("locale", analyticsSetupRequest.locale)
                    jsonObject.putOpt("component", analyticsSetupRequest.component)
                    jsonObject.putOpt("flavor", analyticsSetupRequest.flavor)
                    jsonObject.putOpt("level", analyticsSetupRequest.level)
                    jsonObject.putOpt("deviceBrand", analyticsSetupRequest.deviceBrand)
                    jsonObject.putOpt("deviceModel", analyticsSetupRequest.deviceModel)
                    jsonObject.putOpt("referrer", analyticsSetupRequest.referrer)
                    jsonObject.putOpt("systemVersion", analyticsSetupRequest.systemVersion)
                    jsonObject.putOpt("containerWidth", analyticsSetupRequest.containerWidth)
                    jsonObject.putOpt("screenWidth", analyticsSetupRequest.screenWidth)
                    // The list is converted to a JSONArray first, so "paymentMethods" is written
                    // as a nested JSON array.
                    jsonObject.putOpt("paymentMethods", ScreenComposables.listToJsonArray(analyticsSetupRequest.paymentMethods))
                    // Amount is serialized into a nested object with the same serializer fromJson
                    // uses to read it back.
                    jsonObject.putOpt("amount", JsonSerializers.serializeObject(analyticsSetupRequest.amount, Amount.SERIALIZER))
                    jsonObject.putOpt("sessionId", analyticsSetupRequest.sessionId)
                    return jsonObject
                } catch (e: JSONException) {
                    throw SerializationError(AnalyticsSetupRequest::class.java, e)
                }
            }
            else -> {
                // As in fromJson, every unlisted type code lands here, so the object must be an
                // OnlineBankingSKPaymentMethod or the cast throws.
                val onlineBankingSKPaymentMethod = modelObject as OnlineBankingSKPaymentMethod
                try {
                    val jsonObject = JSONObject()
                    jsonObject.putOpt("type", onlineBankingSKPaymentMethod.type)
                    jsonObject.putOpt("checkoutAttemptId", onlineBankingSKPaymentMethod.checkoutAttemptId)
                    jsonObject.putOpt("issuer", onlineBankingSKPaymentMethod.issuer)
                    return jsonObject
                } catch (e: JSONException) {
                    throw SerializationError(OnlineBankingSKPaymentMethod::class.java, e)
                }
            }
        }
    }

    companion object {
        /**
         * Returns true only when it actually deleted text. It requires a collapsed selection, that
         * is, a plain cursor. It deletes only if at least one ProtectedSpan lies in the requested
         * range around the cursor, and otherwise leaves the text untouched. With fromCodePoint the
         * lengths count code points, so a surrogate pair counts as one; without it they count
         * UTF-16 chars.
         */
        @JvmStatic
        fun deleteSurroundingText(inputConnection: InputConnection2, editable: Editable?, beforeLength: Int, afterLength: Int, fromCodePoint: Boolean): Boolean {
            // A null editable or a negative length is rejected before any text is inspected.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            val selectionStart: Int = Selection.getSelectionStart(editable)
            val selectionEnd: Int = Selection.getSelectionEnd(editable)
            // -1 means the editable has no selection. A non-empty selection is also refused, so
            // the method works only at a single cursor position.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start: Int
            var end: Int
            if (fromCodePoint) {
                // Walk backwards over code points; a broken surrogate pair yields -1
                var remainingBefore: Int = Math.max(beforeLength, 0)
                val length: Int = editable.length
                start = -1
                // With the earlier checks this guard always passes, and start stays -1 only if the
                // loop below finds a broken pair.
                if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                    var awaitingHigh = false
                    var position = selectionStart
                    // Each step moves one char back. A non-surrogate counts as one code point. A
                    // low surrogate sets awaitingHigh, so the next char back must be a high
                    // surrogate, and the pair then counts once. Example: for "a😀b" (a, high, low,
                    // b) with the cursor at 3 and beforeLength 1, index 2 is the low surrogate and
                    // index 1 the high one, so the count hits 0 and start becomes 1, covering the
                    // whole emoji.
                    while (true) {
                        if (remainingBefore == 0) {
                            start = position
                            break
                        }
                        position--
                        if (position < 0) {
                            // Running out of text before the count is met clamps start to 0. The
                            // exception is when the scan stopped after a low surrogate without its
                            // high half, which leaves start at -1.
                            if (!awaitingHigh) {
                                start = 0
                            }
                            break
                        }
                        val c: Char = editable[position]
                        if (awaitingHigh) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            remainingBefore--
                            awaitingHigh = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(c)) {
                            // A high surrogate met while no low surrogate is pending has no
                            // partner after it in this walk, so the scan stops with start at -1.
                            break
                        } else {
                            awaitingHigh = true
                        }
                    }
                }
                // Walk forwards over code points; a broken surrogate pair yields -1
                var remainingAfter: Int = Math.max(afterLength, 0)
                val length2: Int = editable.length
                end = -1
                if (selectionEnd >= 0 && length2 >= selectionEnd && remainingAfter >= 0) {
                    var awaitingLow = false
                    var position = selectionEnd
                    // This mirrors the backward walk. position advances past each char, and a high
                    // surrogate sets awaitingLow, so the following char must be a low surrogate.
                    // Example: in "a😀b" with the cursor at 1 and afterLength 1, index 1 is high
                    // and index 2 low, so the count hits 0 at position 3 and end becomes 3.
                    while (true) {
                        if (remainingAfter == 0) {
                            end = position
                            break
                        }
                        if (position >= length2) {
                            // Reaching the end of the text clamps end to the length, unless a high
                            // surrogate is still waiting for its low half.
                            if (!awaitingLow) {
                                end = length2
                            }
                            break
                        }
                        val c: Char = editable[position]
                        if (awaitingLow) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            remainingAfter--
                            position++
                            awaitingLow = false
                        } else if (!Character.isSurrogate(c)) {
                            remainingAfter--
                            position++
                        } else if (Character.isLowSurrogate(c)) {
                            break
                        } else {
                            position++
                            awaitingLow = true
                        }
                    }
                }
                // A broken pair on either side aborts the whole call, so nothing is deleted and
                // false is returned.
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // In char mode the range is clamped to the text bounds. Example: with the cursor
                // at 2, beforeLength 5 and afterLength 10 on 6 chars, the range is 0 to 6.
                start = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            // Only ProtectedSpan objects count; text in the range that carries no such span is
            // never deleted on its own.
            val spans: Array<ProtectedSpan>? = editable.getSpans(start, end, ProtectedSpan::class.java)
            // Without a protected span the method deletes nothing and reports false.
            if (spans == null || spans.isEmpty()) {
                return false
            }
            // Widen the range so that every touched span is removed as a whole
            for (span in spans) {
                // Example: a requested range of 5 to 6 that touches a span covering 3 to 8 becomes
                // 3 to 8. With several spans, the range grows to the smallest start and the
                // largest end among them.
                val spanStart: Int = editable.getSpanStart(span)
                val spanEnd: Int = editable.getSpanEnd(span)
                start = Math.min(spanStart, start)
                end = Math.max(spanEnd, end)
            }
            // Both ends are clamped again so the widened range stays inside the editable before
            // delete is called.
            val deleteStart: Int = Math.max(start, 0)
            val deleteEnd: Int = Math.min(end, editable.length)
            inputConnection.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            inputConnection.endBatchEdit()
            return true
        }
    }
}
