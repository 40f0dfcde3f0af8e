/*
 * Converts payment model objects to and from JSON, creates signature instances and sorted sets,
 * supplies a performance session manager, logs failed settings fetches, and remaps oven-function
 * text keys to other keys. The integer kind fixed at construction picks which model type toJson
 * and fromJson handle, so one instance covers exactly one type in both directions with matching
 * field names. The companion adds static helpers for building byte strings, computing type
 * projections for erased type parameters, and looking up legal links for the current cloud
 * environment.
 */
package app.payment

import android.content.Context
import android.util.Log
import app.api.Keys
import app.api.TextKey
import app.codec.CloudId
import app.connectivity.EnvironmentRepository
import org.koin.core.registry.ScopeRegistry
import app.hex.HexCodec
import app.legal.LegalInformationUrls
import app.setup.SetupContext
import app.units.UnitConverter
import bytestring.ByteString
import bytestring.ByteStringChecks
import com.adyen.checkout.components.core.AppData
import com.adyen.checkout.components.core.Configuration
import com.adyen.checkout.components.core.InputDetail
import com.adyen.checkout.components.core.Issuer
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.action.QrCodeAction
import com.adyen.checkout.components.core.paymentmethod.EPSPaymentMethod
import com.adyen.checkout.redirect.internal.data.model.NativeRedirectRequest
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.session.SessionManager
import components.ComponentListener
import crypto.SignatureFactory
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor as TypeContext
import errors.SerializationError
import handlers.ComponentHandler
import jsonutil.JsonFields as JsonReading
import jsonutils.ModelJson
import jsonutils.ProvisionChecks
import jsonutils.StringListJson
import model.JsonModelConverter
import model.ModelObject
import app.payment.ReflectTypes as TypeErasure
import view.loading.ResultHandler
import org.koin.java.KoinJavaComponent
import serialization.JsonSerializer
import session.SessionListener2
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility as FlexibilityMode
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes as TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import app.payment.typeProjectionOf as TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.Variance
import java.security.Provider
import java.security.Signature
import java.util.TreeSet
import org.json.JSONException
import org.json.JSONObject

/**
 * kind is immutable after construction. The values 3, 9 and 10 select the redirect request,
 * payment method and QR code action codecs, and every other value falls to the EPS payment method
 * codec.
 */
class PaymentModelAdapter(@JvmField val kind: Int)
    : SignatureFactory, JsonModelConverter, SessionListener2, ComponentListener, ComponentHandler, UnitConverter, ResultHandler,
    JsonSerializer {

    /**
     * The setup context is not read, and this constructor always yields kind 2, which toJson and
     * fromJson handle in their else branches as the EPS payment method type.
     */
    constructor(setupContext: SetupContext) : this(2)

    /**
     * Returns an empty TreeSet with natural ordering, so added elements must be mutually
     * Comparable or insertion throws ClassCastException.
     */
    override fun createSortedSet(): Any = TreeSet<Any>()

    override fun initSdk(context: Context) {
    }

    /**
     * A null provider lets the security framework search the registered providers in preference
     * order, while a given provider is asked directly. Both paths throw NoSuchAlgorithmException
     * when the algorithm is unavailable.
     */
    override fun getSignatureInstance(algorithm: String, provider: Provider?): Any {
        return if (provider == null) {
            Signature.getInstance(algorithm)
        } else {
            Signature.getInstance(algorithm, provider)
        }
    }

    override fun releaseSdk(context: Context) {
    }

    // The kind chosen at construction selects which model type is serialized
    override fun toJson(modelObject: ModelObject): JSONObject {
        // Each branch first casts modelObject to the type for kind, so passing another type throws
        // ClassCastException before any JSON is built.
        return when (kind) {
            3 -> {
                val request = modelObject as NativeRedirectRequest
                val json = JSONObject()
                try {
                    // putOpt skips a null value, so absent fields are left out of the object
                    // rather than written as JSON null.
                    json.putOpt("redirectData", request.redirectData)
                    json.putOpt("returnQueryString", request.returnQueryString)
                    json
                } catch (e: JSONException) {
                    // The JSONException is wrapped together with the model class, so the caller
                    // can see which type failed to serialize.
                    throw SerializationError(NativeRedirectRequest::class.java, e)
                }
            }
            9 -> {
                val method = modelObject as PaymentMethod
                try {
                    val json = JSONObject()
                    json.putOpt("type", method.type)
                    json.putOpt("name", method.name)
                    // Nested lists and objects are converted by shared helpers using each element
                    // type's SERIALIZER, the same serializers fromJson uses when reading them
                    // back.
                    json.putOpt("brands", StringListJson.serialize(method.brands))
                    json.putOpt("brand", method.brand)
                    json.putOpt("fundingSource", method.fundingSource)
                    json.putOpt("issuers", ModelJson.serializeOptList(method.issuers, Issuer.SERIALIZER))
                    json.putOpt("configuration", ModelJson.serializeOpt(method.configuration, Configuration.SERIALIZER))
                    json.putOpt("details", ModelJson.serializeOptList(method.details, InputDetail.SERIALIZER))
                    json.putOpt("apps", ModelJson.serializeOptList(method.apps, AppData.SERIALIZER))
                    json
                } catch (e: JSONException) {
                    throw SerializationError(PaymentMethod::class.java, e)
                }
            }
            10 -> {
                val action = modelObject as QrCodeAction
                try {
                    val json = JSONObject()
                    json.putOpt("type", action.type)
                    json.putOpt("paymentData", action.paymentData)
                    json.putOpt("paymentMethodType", action.paymentMethodType)
                    json.putOpt("qrCodeData", action.qrCodeData)
                    json.putOpt("url", action.url)
                    json
                } catch (e: JSONException) {
                    throw SerializationError(QrCodeAction::class.java, e)
                }
            }
            else -> {
                // Any kind other than 3, 9 or 10 lands here, including the 2 set by the secondary
                // constructor.
                val method = modelObject as EPSPaymentMethod
                try {
                    val json = JSONObject()
                    json.putOpt("type", method.type)
                    json.putOpt("checkoutAttemptId", method.checkoutAttemptId)
                    json.putOpt("issuer", method.issuer)
                    json
                } catch (e: JSONException) {
                    throw SerializationError(EPSPaymentMethod::class.java, e)
                }
            }
        }
    }

    override fun get(): Any {
        // Returns the shared SessionManager instance after passing it through the provision
        // not-null check.
        val sessionManager = SessionManager.getInstance()
        ProvisionChecks.checkProvidesNotNull(sessionManager)
        return sessionManager
    }

    override fun onSettingsFetched(task: Task<*>): Any? {
        // A failed task is only logged with its exception. The result is null for success and
        // failure alike, so callers learn nothing from the return value.
        if (!task.isSuccessful) Log.e("FirebaseCrashlytics", "Error fetching settings.", task.exception)
        return null
    }

    /**
     * when matches with equals, so a key is remapped only if it equals one built by keyOf from the
     * listed names. Every unlisted key is returned unchanged.
     */
    override fun toUnit(key: TextKey): TextKey = when (key) {
        Keys.keyOf("Oven_Function_TrueFan_Title") -> Keys.keyOf("Oven_Function_TrueFan_Latam_Title")
        Keys.keyOf("Oven_Function_BottomHeat_Title") -> Keys.keyOf("Oven_Function_BottomHeat_Latam_Title")
        Keys.keyOf("Oven_Function_Conventional_Title") -> Keys.keyOf("Oven_Function_Conventional_Latam_Title")
        Keys.keyOf("Oven_Function_Airfry_Nuggets_Title") -> Keys.keyOf("Oven_Function_Latam_ChickenWings_Title")
        Keys.keyOf("Oven_Function_WaterBath_Title") -> Keys.keyOf("Oven_Function_WaterBath_Title")
        Keys.keyOf("Oven_Function_Regenerate_Title") -> Keys.keyOf("Oven_Function_Regenerate_Latam_Title")
        Keys.keyOf("Oven_Function_Grill_Title") -> Keys.keyOf("Oven_Function_Grill_Latam_Title")
        Keys.keyOf("Oven_Function_TopBottomFan_Title") -> Keys.keyOf("Oven_Function_ConvectionTraditional_Title")
        Keys.keyOf("Oven_Function_BottomFan_Title") -> Keys.keyOf("Oven_Function_BottomFan_Latam_Title")
        else -> key
    }

    companion object {
        @JvmField
        var instance: PaymentModelAdapter? = null

        /**
         * The account's legal links as the core state's reducer (app.state.StateReducer) resets the
         * account with them: [legalUrls], under the name the reducer calls it by.
         */
        @JvmStatic
        fun getLegalLinks(): app.legal.LegalInformationUrls = legalUrls()

        /**
         * Produces the projection used when a type parameter is erased. It picks an invariant
         * bound, Nothing, an out projection of the erased upper bound, or a star projection,
         * depending on flexibility and the parameter's declared variance.
         */
        @JvmStatic
        fun computeProjection(
            parameter: TypeContext,
            typeAttr: TypeAttributes,
            typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
            erasedUpperBound: KotlinType
        ): TypeProjection {
            // Attributes that are not raw are always treated as inflexible
            val attributes = if (!typeAttr.isRaw) typeAttr.withFlexibility(FlexibilityMode.INFLEXIBLE) else typeAttr
            // Because non-raw attributes were forced inflexible, the lower-bound branch is reached
            // only by raw attributes. For example, a parameter declared in T cannot appear in out
            // position and projects to invariant Nothing. An out-capable parameter whose bound is
            // a generic class gets that bound as an out projection, and one whose bound has no
            // type parameters becomes a star projection.
            return when (attributes.flexibility) {
                FlexibilityMode.FLEXIBLE_LOWER_BOUND -> TypeProjectionImpl(erasedUpperBound, Variance.INVARIANT)
                FlexibilityMode.FLEXIBLE_UPPER_BOUND, FlexibilityMode.INFLEXIBLE ->
                    if (!parameter.variance.allowsOutPosition) {
                        TypeProjectionImpl(TypeErasure.builtInsOf(parameter).nothingType, Variance.INVARIANT)
                    } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
                        TypeProjectionImpl(erasedUpperBound, Variance.OUT_VARIANCE)
                    } else {
                        TypeUtils.makeStarProjection(parameter, attributes)
                    }
            }
        }

        /**
         * Each output byte is built from two characters: the first digit shifted left four bits
         * plus the second. For example, a six-character string gives a three-byte array in which
         * byte 1 comes from characters 2 and 3. An odd length such as five throws
         * IllegalArgumentException before any digit is read, and an empty string gives an empty
         * ByteString.
         */
        @JvmStatic
        fun decodeHex(hex: String): ByteString {
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                // If both digits lie in 0..15 the sum is at most 255, and toByte keeps the low
                // eight bits, so sums above 127 become negative byte values.
                val high = HexCodec.decodeHexDigit(hex[i * 2]) shl 4
                result[i] = (HexCodec.decodeHexDigit(hex[i * 2 + 1]) + high).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeUtf8(text: String): ByteString {
            val bytes = text.toByteArray(Charsets.UTF_8)
            val byteString = ByteString(bytes)
            byteString.utf8 = text
            return byteString
        }

        @JvmStatic
        @OptIn(org.koin.core.annotation.KoinInternalApi::class)
        fun legalUrls(): LegalInformationUrls {
            val cloudId = ((KoinJavaComponent.getKoin().scopeRegistry as ScopeRegistry).rootScope
                .get<EnvironmentRepository>(EnvironmentRepository::class, null, null) as EnvironmentRepository).environment.cloudId
            // The when covers the three cloud ids with no else branch and yields one address for
            // each of them.
            val collectionStatementUrl = when (cloudId) {
                CloudId.Production -> "https://account.homecloud.example/docs/au/collection-statement.html"
                CloudId.BackendDevs -> "https://account-dev.homecloud.example/docs/au/collection-statement.html"
                CloudId.TestRegression -> "https://account-staging.homecloud.example/docs/au/collection-statement.html"
            }
            return LegalInformationUrls(
                "https://documents.homecloud.example/TermsAndConditions/EU%20%28GDPR%29/TermsConditionsv1.html",
                "https://www.homecloudgroup.example/en/privacy/en/", "", collectionStatementUrl
            )
        }

        @JvmStatic
        fun byteStringOf(bytes: ByteArray): ByteString {
            val length = bytes.size
            ByteStringChecks.checkOffsetAndCount(bytes.size, 0, length)
            return ByteString(bytes.copyOfRange(0, length))
        }
    }

    /**
     * Uses the same equality-based lookup as toUnit, but for description keys. One entry maps to
     * an option body key rather than another oven-function key, and unlisted keys come back
     * unchanged.
     */
    override fun fromUnit(key: TextKey): TextKey = when (key) {
        Keys.keyOf("Oven_Function_TrueFan_Desc") -> Keys.keyOf("Oven_Function_TrueFan_TwoLevels_Desc")
        Keys.keyOf("Oven_Function_Airfry_Nuggets_Desc") -> Keys.keyOf("Oven_Function_Latam_ChickenWings_Desc")
        Keys.keyOf("Oven_Function_SousVide_Desc") -> Keys.keyOf("Option_TasteSousVide_Body")
        Keys.keyOf("Oven_Function_TopBottomFan_Desc") -> Keys.keyOf("Oven_Function_ConvectionTraditional_Desc")
        Keys.keyOf("Oven_Function_BottomFan_Desc") -> Keys.keyOf("Oven_Function_BottomFan_Latam_Desc")
        else -> key
    }

    /**
     * Mirrors toJson's kind dispatch and field names, so a value written by one branch reads back
     * through the same branch.
     */
    override fun fromJson(jsonObject: JSONObject): ModelObject {
        return when (kind) {
            // Only this branch uses getString, which throws JSONException on a missing or null
            // key, and that exception is rewrapped as SerializationError. The other branches read
            // through JsonReading and opt lookups without a try block here.
            3 -> try {
                val redirectData = jsonObject.getString("redirectData")
                val returnQueryString = jsonObject.getString("returnQueryString")
                NativeRedirectRequest(redirectData, returnQueryString)
            } catch (e: JSONException) {
                throw SerializationError(NativeRedirectRequest::class.java, e)
            }
            // optJSONArray and optJSONObject return null for a missing or wrongly typed entry, so
            // null is handed to the list and nested helpers instead of an exception being thrown.
            9 -> PaymentMethod(
                JsonReading.getStringOrNull("type", jsonObject),
                JsonReading.getStringOrNull("name", jsonObject),
                StringListJson.parse(jsonObject.optJSONArray("brands")),
                JsonReading.getStringOrNull("brand", jsonObject),
                JsonReading.getStringOrNull("fundingSource", jsonObject),
                ModelJson.deserializeOptList(jsonObject.optJSONArray("issuers"), Issuer.SERIALIZER),
                ModelJson.deserializeOpt(jsonObject.optJSONObject("configuration"), Configuration.SERIALIZER),
                ModelJson.deserializeOptList(jsonObject.optJSONArray("details"), InputDetail.SERIALIZER),
                ModelJson.deserializeOptList(jsonObject.optJSONArray("apps"), AppData.SERIALIZER)
            )
            10 -> QrCodeAction(
                JsonReading.getStringOrNull("type", jsonObject),
                JsonReading.getStringOrNull("paymentData", jsonObject),
                JsonReading.getStringOrNull("paymentMethodType", jsonObject),
                JsonReading.getStringOrNull("qrCodeData", jsonObject),
                JsonReading.getStringOrNull("url", jsonObject)
            )
            else -> EPSPaymentMethod(
                JsonReading.getStringOrNull("type", jsonObject),
                JsonReading.getStringOrNull("checkoutAttemptId", jsonObject),
                JsonReading.getStringOrNull("issuer", jsonObject)
            )
        }
    }
}
