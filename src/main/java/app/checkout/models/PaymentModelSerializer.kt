/*
 * Converts one of four Adyen checkout models to and from org.json objects, and diagnosticsCode
 * picks the type in both toJson and fromJson. Code 4 is SessionPaymentsRequest, 8 is Amount and 11
 * is AnalyticsSetupResponse. Any other code is OpenBankingPaymentMethod, so the secondary
 * constructors (codes 5, 15 and 13) all use that last branch. The same class also maps
 * profile-installer result codes to log lines and compares version codes read from a
 * VersionSource. Its Int constructor runs Montgomery-style reductions through
 * precomputeFastModulo.
 */
package app.checkout.models

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.ui10.JsonSerializers
import app.ui10.ScreenHelpers
import app.util.VersionChecker
import app.util.VersionResult
import app.util.VersionSource
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupResponse
import com.adyen.checkout.components.core.paymentmethod.OpenBankingPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.sessions.core.internal.data.model.SessionPaymentsRequest
import diagnostics.DiagnosticCallback
import errors.SerializationError
import gesture.GestureCallback
import mapped.MappedResult
import mapping.ModelCaster
import model.JsonModelConverter
import model.ModelObject
import org.json.JSONException
import org.json.JSONObject
import shared.Marker
import touch.TouchGestureListener
import java.io.Serializable

/**
 * Converts Adyen checkout models to and from JSON; [diagnosticsCode] selects the model type.
 * Also logs profile installer results.
 */
class PaymentModelSerializer(
    val diagnosticsCode: Int,
    tag: Byte,
) : JsonModelConverter, DiagnosticCallback, VersionChecker, Marker, ModelCaster {

    companion object {

        /**
         * Starts from 1 and applies Montgomery reduction steps. Each full step takes m =
         * reciprocal·result mod 2^32 and returns (result + m·divisor) >>> 32, which divides by
         * 2^32 modulo divisor. A final partial step does the same over the low s bits. The result
         * is therefore congruent to 2^-shift mod divisor when divisor is odd and reciprocal is the
         * inverse of -divisor mod 2^32. Example: divisor 3, reciprocal 0x55555555 and shift 1 give
         * m = 1, then (1 + 3) >>> 1 = 2, and 2·2 ≡ 1 mod 3.
         */
        @JvmStatic
        fun precomputeFastModulo(divisor: Int, reciprocal: Int, shift: Int): Int {
            var result = 1
            var s = shift

            while (s >= 32) {
                // m is masked to 32 unsigned bits, so for a positive Int divisor the product
                // m·divisor stays below 2^63 and the Long sum cannot overflow before the shift.
                result = (((reciprocal * result).toLong() and 0xFFFFFFFFL) * divisor + result ushr 32).toInt()
                s -= 32
            }

            // A shift count uses only its low five bits, so -1 ushr -s shifts by 32 - s and leaves
            // a mask of the low s bits. A shift of 0 or below skips both steps and returns 1.
            return if (s > 0) {
                ((((reciprocal * result) and (-1 ushr -s)).toLong() and 0xFFFFFFFFL) * divisor + result ushr s).toInt()
            } else {
                result
            }
        }

        /**
         * These are the install result codes matched in onInstallResult. Code 9 and any other
         * unlisted code map to an empty message.
         */
        private const val RESULT_DELETE_SKIP_FILE_SUCCESS = 11
        private const val RESULT_INSTALL_SKIP_FILE_SUCCESS = 10
        private const val RESULT_PARSE_EXCEPTION = 8

        private const val RESULT_BASELINE_PROFILE_NOT_FOUND = 6
        private const val RESULT_IO_EXCEPTION = 7
        private const val RESULT_INSTALL_SUCCESS = 1
        private const val RESULT_ALREADY_INSTALLED = 2

        private const val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5
        private const val RESULT_NOT_WRITABLE = 4
        private const val RESULT_UNSUPPORTED_ART_VERSION = 3
    }

    /**
     * Code 5 selects the OpenBankingPaymentMethod branches of toJson and fromJson.
     */
    constructor(
        context: Context,
        listener: GestureCallback,
    ) : this(5, 0) {
        val localContext = context

        ViewConfiguration.get(localContext).scaledTouchSlop

        GestureDetector(localContext, TouchGestureListener(this))
    }

    /**
     * Code 15 also selects the OpenBankingPaymentMethod branches.
     */
    constructor(
        paymentModel: ApplianceStateUpdate,
    ) : this(15, 0)

    /**
     * Code 13 selects the OpenBankingPaymentMethod branches as well. The body walks the bits of
     * modulus - 2. For each exponent 2^(i-1), and for the part of modulus - 2 below each set bit
     * i, it stores precomputeFastModulo(modulus, reciprocal1, exponent) in cacheMap once, but only
     * when the exponent is at least 64. Example: modulus 131 gives bitPosition 129 (binary
     * 10000001) and highestBit 8. Iterations 1 to 7 try powers 1 to 64, and only 64 is cached. Set
     * bit 7 yields 127 and 129 = 1, which is below the limit.
     */
    constructor(
        modulus: Int,
    ) : this(13, 0) {
        var shift: Int
        var reciprocal1: Int
        var reciprocal: Int
        var iteration: Int
        var power: Int

        val cacheMap = HashMap<Int, Int>()
        val bitPosition = modulus - 2
        // This is the bit length of modulus - 2. For modulus 2 it is 0, so the loop below does not
        // run.
        val highestBit = 32 - Integer.numberOfLeadingZeros(bitPosition)
        val negModulus = -modulus

        // Newton iterations: for an odd modulus, reciprocal1 is the inverse of -modulus modulo 2^32
        shift = (2 - (negModulus * negModulus)) * negModulus
        shift = (2 - (negModulus * shift)) * shift
        shift = (2 - (negModulus * shift)) * shift
        reciprocal1 = (2 - (negModulus * shift)) * shift

        iteration = 1
        while (iteration < highestBit) {
            val bitIdx = iteration - 1
            power = 1 shl bitIdx
            if (power >= 64 && !cacheMap.containsKey(power)) {
                reciprocal = reciprocal1
                val remainder1 = precomputeFastModulo(modulus, reciprocal, power)
                cacheMap[power] = remainder1
            }

            val bit = 1 shl iteration
            if ((bitPosition and bit) != 0) {
                val maskedBit = bit - 1
                val nextBit = maskedBit and bitPosition
                if (nextBit >= 64 && !cacheMap.containsKey(nextBit)) {
                    val nextPower = 1 shl iteration
                    val maskValue = nextPower - 1
                    val nextBitIdx = maskValue and bitPosition
                    reciprocal = reciprocal1
                    val computedValue = precomputeFastModulo(modulus, reciprocal, nextBitIdx)
                    cacheMap[nextBitIdx] = computedValue
                }
            }
            iteration++
        }
    }

    /**
     * A null passes through. A non-null value that is not a MappedResult throws
     * ClassCastException.
     */
    override fun cast(value: Any?): Any? {
        return value as MappedResult?
    }

    /**
     * putOpt skips null values, so absent optional fields are left out instead of being written as
     * JSON null. A JSONException from a put is rethrown as SerializationError naming the model
     * class. A model that does not match diagnosticsCode fails its cast with ClassCastException.
     */
    override fun toJson(model: ModelObject): JSONObject {
        when (diagnosticsCode) {
            4 -> {
                val request = model as SessionPaymentsRequest
                val paymentComponentDataSerializer = PaymentComponentData.SERIALIZER

                // The component data's JSON is copied into a new object through its string form.
                // sessionData is then added at the top level beside the component fields, which is
                // the flat shape fromJson code 4 reads back.
                val serialized = paymentComponentDataSerializer.toJson(request.paymentComponentData)
                val json = JSONObject(serialized.toString())

                try {
                    json.putOpt("sessionData", request.sessionData)
                    return json
                } catch (e: JSONException) {
                    throw SerializationError(SessionPaymentsRequest::class.java, e)
                }
            }
            8 -> {
                val modelLocal = model as Amount

                try {
                    val json = JSONObject()

                    json.putOpt("currency", modelLocal.currency)
                    json.putOpt("value", modelLocal.value)

                    return json
                } catch (e: JSONException) {
                    throw SerializationError(Amount::class.java, e)
                }
            }
            11 -> {
                val modelLocal = model as AnalyticsSetupResponse

                try {
                    val json = JSONObject()
                    json.putOpt("checkoutAttemptId", modelLocal.checkoutAttemptId)

                    return json
                } catch (e: JSONException) {
                    throw SerializationError(AnalyticsSetupResponse::class.java, e)
                }
            }
            else -> {
                val modelLocal = model as OpenBankingPaymentMethod

                try {
                    val json = JSONObject()

                    json.putOpt("type", modelLocal.type)
                    json.putOpt("checkoutAttemptId", modelLocal.checkoutAttemptId)
                    json.putOpt("issuer", modelLocal.issuer)

                    return json
                } catch (e: JSONException) {
                    throw SerializationError(OpenBankingPaymentMethod::class.java, e)
                }
            }
        }
    }

    /**
     * Absent string fields come back as null, except sessionData for code 4, which becomes an
     * empty string. Only codes 4 and 11 wrap JSONException.
     */
    override fun fromJson(jsonObject: JSONObject): ModelObject {
        when (diagnosticsCode) {
            4 -> {
                val jsonObjectLocal = jsonObject

                try {
                    val sessionData = ScreenHelpers.getStringOrNull("sessionData", jsonObjectLocal).orEmpty()
                    // The whole object, including its sessionData key, is handed to the
                    // PaymentComponentData serializer, which mirrors the flat layout toJson
                    // writes.
                    val deserialized = JsonSerializers.deserializeObject(jsonObjectLocal, PaymentComponentData.SERIALIZER)
                        as PaymentComponentData<out PaymentMethodDetails>
                    return SessionPaymentsRequest(sessionData, deserialized)
                } catch (e: JSONException) {
                    throw SerializationError(SessionPaymentsRequest::class.java, e)
                }
            }
            8 -> {
                val currency = ScreenHelpers.getStringOrNull("currency", jsonObject)
                // A missing value becomes -1, so {"currency":"EUR"} reads as Amount("EUR", -1).
                val value = ScreenHelpers.getLongOrNull("value", jsonObject) ?: -1L
                return Amount(currency, value)
            }
            11 -> {
                try {
                    val checkoutAttemptId = ScreenHelpers.getStringOrNull("checkoutAttemptId", jsonObject)
                    return AnalyticsSetupResponse(checkoutAttemptId)
                } catch (e: JSONException) {
                    throw SerializationError(AnalyticsSetupResponse::class.java, e)
                }
            }
            else -> {
                val jsonObjectLocal = jsonObject

                val type = ScreenHelpers.getStringOrNull("type", jsonObjectLocal)
                val checkoutAttemptId = ScreenHelpers.getStringOrNull("checkoutAttemptId", jsonObjectLocal)
                val issuer = ScreenHelpers.getStringOrNull("issuer", jsonObjectLocal)

                return OpenBankingPaymentMethod(type, checkoutAttemptId, issuer)
            }
        }
    }

    /**
     * Stops at the first non-zero code. A non-zero fromCode sets comparison to -1 and returns
     * before readToCode is called, so toCode keeps VersionResult's initial value. Otherwise a
     * non-zero toCode sets 1, and when both are 0 comparison keeps its initial value. Example:
     * fromCode 0 and toCode 3 give comparison 1.
     */
    override fun checkVersions(context: Context, buildId: String, source: VersionSource): VersionResult {
        val contextLocal = context
        val buildIdLocal = buildId
        val sourceLocal = source

        val diff = VersionResult()

        val fromCode = sourceLocal.readFromCode(contextLocal, buildIdLocal)
        diff.fromCode = fromCode

        if (fromCode != 0) {
            diff.comparison = -1
            return diff
        }

        val toCode = sourceLocal.readToCode(contextLocal, buildIdLocal, true)
        diff.toCode = toCode

        if (toCode != 0) {
            diff.comparison = 1
            return diff
        }

        return diff
    }

    override fun onDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onInstallResult(code: Int, data: Serializable?) {
        val codeLocal = code
        val dataLocal = data

        val skipFileDeleted = "RESULT_DELETE_SKIP_FILE_SUCCESS"
        val skipFileInstalled = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
        val parseException = "RESULT_PARSE_EXCEPTION"

        val ioException = "RESULT_IO_EXCEPTION"
        val profileNotFound = "RESULT_BASELINE_PROFILE_NOT_FOUND"
        val success = "RESULT_INSTALL_SUCCESS"
        val alreadyInstalled = "RESULT_ALREADY_INSTALLED"

        val formatUnsupported = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
        val notWritable = "RESULT_NOT_WRITABLE"
        val artVersionUnsupported = "RESULT_UNSUPPORTED_ART_VERSION"

        val resultStr = when (codeLocal) {
            RESULT_INSTALL_SUCCESS -> success
            RESULT_INSTALL_SKIP_FILE_SUCCESS -> skipFileInstalled
            RESULT_DELETE_SKIP_FILE_SUCCESS -> skipFileDeleted
            RESULT_UNSUPPORTED_ART_VERSION -> artVersionUnsupported
            RESULT_NOT_WRITABLE -> notWritable
            RESULT_DESIRED_FORMAT_UNSUPPORTED -> formatUnsupported
            RESULT_BASELINE_PROFILE_NOT_FOUND -> profileNotFound
            RESULT_IO_EXCEPTION -> ioException
            RESULT_PARSE_EXCEPTION -> parseException
            RESULT_ALREADY_INSTALLED -> alreadyInstalled
            else -> ""
        }

        // The literals 6, 7 and 8 are RESULT_BASELINE_PROFILE_NOT_FOUND, RESULT_IO_EXCEPTION and
        // RESULT_PARSE_EXCEPTION.
        val shouldLogError = codeLocal == 6 || codeLocal == 7 || codeLocal == 8

        if (shouldLogError) {
            // For these codes data must be null or a Throwable, or the cast throws. All other
            // codes log at debug level without data.
            Log.e("ProfileInstaller", resultStr, dataLocal as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultStr)
        }
    }
}
