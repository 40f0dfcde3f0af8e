/*
 * Implements several unrelated callback interfaces in one class. Cipher and camcorder-profile
 * lookups delegate straight to the platform, consent always reads as GRANTED, the event and reset
 * callbacks do nothing, and water hardness levels map to fixed range labels per unit. The only
 * state, kind, is read just by serialize and deserialize. Both switch on it to convert one payment
 * model type to and from JSONObject: 6 for Brand, 8 for Installments, 11 for OrderPaymentMethod,
 * 13 for BacsDirectDebitPaymentMethod and any other value for SepaPaymentMethod. The companion's
 * font helpers use no instance state.
 */
package app.data

import session.SessionListener2
import events.Event
import listeners.EventListener
import consent.ConsentProvider
import platform.PlatformHook
import privacy.ConsentStatus
import app.api.Keys
import app.connectivity2.LabelResolver as LogTag
import app.connectivity2.ResourceStrings
import app.elneto.WaterHardness
import app.elneto.UnitLabelFormatter as WaterHardnessFormatter
import app.elneto.WaterHardnessUnit
import paymentmodel.MakePaymentRequest.DeviceInfo
import errors.SerializationError as e_2
import serialization.JsonSerializer
import app.ui10.C2_2
import app.ui10.D2_2
import com.adyen.checkout.core.internal.data.model.ModelObject
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle
import android.media.CamcorderProfile
import com.adyen.checkout.card.internal.data.model.Brand
import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.Installments
import com.adyen.checkout.components.core.internal.data.model.OrderPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.BacsDirectDebitPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.SepaPaymentMethod
import java.security.Provider
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import org.json.JSONException
import org.json.JSONObject

/** Platform, consent, formatting and serialization callbacks; [kind] selects the model type that [g] and [q] handle. */
class PlatformAdapter(
    @JvmField val kind: Int,
) : EventListener,
    SessionListener2,
    ConsentProvider,
    ModelObject.Serializer<ModelObject>,
    WaterHardnessFormatter,
    JsonSerializer,
    PlatformHook {
    /**
     * The no-argument constructor selects kind 10, which falls to the SEPA branch in serialize and deserialize.
     */
    constructor() : this(10) {
        // the map is created but never kept
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * A null provider lets Cipher.getInstance search the installed providers. A non-null provider
     * restricts the lookup to that one. An unknown transformation surfaces as the exception
     * Cipher.getInstance throws.
     */
    override fun getCipher(
        transformation: String?,
        provider: Provider?,
    ): Cipher = if (provider == null) Cipher.getInstance(transformation) else Cipher.getInstance(transformation, provider)

    companion object {
        // Picks the font in the family whose style is nearest to the style requested by flags. Bit
        // 0 of flags asks for weight 700 instead of 400, and bit 1 asks for italic instead of
        // upright.
        @JvmStatic
        fun pickFont(
            family: FontFamily,
            flags: Int,
        ): Font {
            val weight = if (flags and 1 != 0) 700 else 400
            val slant = if (flags and 2 != 0) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT
            val target = FontStyle(weight, slant)
            // Index 0 seeds the search, so the family must hold at least one font. A single-font
            // family returns that font without comparing anything.
            var bestFont = family.getFont(0)
            var bestDistance = styleDistance(target, bestFont.style)
            for (i in 1 until family.size) {
                val candidate = family.getFont(i)
                val distance = styleDistance(target, candidate.style)
                // The strict less-than keeps the earliest font on ties. Example: flags = 1 gives
                // target 700 upright. A 400 upright font scores 3 + 0 = 3 and a 700 italic font
                // scores 0 + 2 = 2, so the italic one is chosen.
                if (distance < bestDistance) {
                    bestDistance = distance
                    bestFont = candidate
                }
            }
            return bestFont
        }

        @JvmStatic
        fun styleDistance(
            target: FontStyle,
            candidate: FontStyle,
        ): Int {
            // A slant mismatch costs 2, the same as a 200 weight gap. Weight gaps are truncated to
            // whole hundreds, so weights 400 and 450 differ by 0.
            val slantPenalty = if (target.slant == candidate.slant) 0 else 2
            return Math.abs(target.weight - candidate.weight) / 100 + slantPenalty
        }
    }

    /**
     * Answers from the platform's CamcorderProfile table for the given camera and quality without
     * caching anything.
     */
    override fun hasCamcorderProfile(
        cameraId: Int,
        quality: Int,
    ): Boolean = CamcorderProfile.hasProfile(cameraId, quality)

    /**
     * Unlike hasCamcorderProfile, this returns the profile itself. Callers can ask
     * hasCamcorderProfile first to learn whether one exists.
     */
    override fun getCamcorderProfile(
        cameraId: Int,
        quality: Int,
    ): CamcorderProfile = CamcorderProfile.get(cameraId, quality)

    override fun reset() {}

    override fun onEvent(event: Event?) {}

    /**
     * The when is exhaustive over WaterHardness, so a new enum entry will not compile until it
     * gets a branch here. For a given level, each unit returns one fixed label.
     */
    override fun formatLabel(
        waterHardness: WaterHardness,
        targetUnit: WaterHardnessUnit,
        languageService: LogTag,
    ): String? =
        when (waterHardness) {
            // STEP_0 is the only level whose label comes from localized resources, looked up under
            // the Mode_Auto key.
            WaterHardness.STEP_0 -> ResourceStrings.getString(Keys.keyOf("Mode_Auto"))
            // These three levels yield no label at all, so callers must handle null.
            WaterHardness.STEP_8, WaterHardness.STEP_9, WaterHardness.STEP_10 -> null
            // SOFT has only an upper bound and STEP_7 only a lower one. The levels between them
            // return closed ranges for the chosen unit.
            WaterHardness.SOFT ->
                when (targetUnit) {
                    WaterHardnessUnit.FRENCH_DEGREE -> "≤5"
                    WaterHardnessUnit.GERMAN_DEGREE -> "≤2.81"
                    WaterHardnessUnit.ENGLISH_DEGREE -> "≤3.50"
                    WaterHardnessUnit.MMOL -> "≤0.50"
                    WaterHardnessUnit.PPM -> "≤50.0"
                }
            WaterHardness.MEDIUM ->
                when (targetUnit) {
                    WaterHardnessUnit.FRENCH_DEGREE -> "6-13"
                    WaterHardnessUnit.GERMAN_DEGREE -> "3.37-7.30"
                    WaterHardnessUnit.ENGLISH_DEGREE -> "4.20-9.09"
                    WaterHardnessUnit.MMOL -> "0.60-1.30"
                    WaterHardnessUnit.PPM -> "60.0-130"
                }
            WaterHardness.HARD ->
                when (targetUnit) {
                    WaterHardnessUnit.FRENCH_DEGREE -> "14-21"
                    WaterHardnessUnit.GERMAN_DEGREE -> "7.87-11.8"
                    WaterHardnessUnit.ENGLISH_DEGREE -> "9.79-14.7"
                    WaterHardnessUnit.MMOL -> "1.40-2.10"
                    WaterHardnessUnit.PPM -> "140-210"
                }
            WaterHardness.STEP_4 ->
                when (targetUnit) {
                    WaterHardnessUnit.FRENCH_DEGREE -> "22-29"
                    WaterHardnessUnit.GERMAN_DEGREE -> "12.4-16.3"
                    WaterHardnessUnit.ENGLISH_DEGREE -> "15.4-20.3"
                    WaterHardnessUnit.MMOL -> "2.20-2.90"
                    WaterHardnessUnit.PPM -> "220-290"
                }
            WaterHardness.STEP_5 ->
                when (targetUnit) {
                    WaterHardnessUnit.FRENCH_DEGREE -> "30-37"
                    WaterHardnessUnit.GERMAN_DEGREE -> "16.9-20.8"
                    WaterHardnessUnit.ENGLISH_DEGREE -> "21.0-25.9"
                    WaterHardnessUnit.MMOL -> "3.00-3.70"
                    WaterHardnessUnit.PPM -> "300-370"
                }
            WaterHardness.STEP_6 ->
                when (targetUnit) {
                    WaterHardnessUnit.FRENCH_DEGREE -> "38-45"
                    WaterHardnessUnit.GERMAN_DEGREE -> "21.3-25.3"
                    WaterHardnessUnit.ENGLISH_DEGREE -> "26.6-31.5"
                    WaterHardnessUnit.MMOL -> "3.80-4.50"
                    WaterHardnessUnit.PPM -> "380-450"
                }
            WaterHardness.STEP_7 ->
                when (targetUnit) {
                    WaterHardnessUnit.FRENCH_DEGREE -> "≥46"
                    WaterHardnessUnit.GERMAN_DEGREE -> "≥25.8"
                    WaterHardnessUnit.ENGLISH_DEGREE -> "≥32.2"
                    WaterHardnessUnit.MMOL -> "≥4.60"
                    WaterHardnessUnit.PPM -> "≥460"
                }
        }

    /**
     * Always reports GRANTED, whatever was passed to setConsent.
     */
    override val consentStatus: ConsentStatus
        get() = ConsentStatus.GRANTED

    /**
     * Converts the model object to JSON for the type that kind selects. A model of another type
     * fails the cast with ClassCastException, which is not caught. putOpt skips null values, so
     * absent optional fields are left out of the JSON rather than written as null.
     */
    override fun serialize(modelObject: ModelObject): JSONObject =
        when (kind) {
            6 -> {
                val brand = modelObject as Brand
                val json = JSONObject()
                try {
                    // A JSONException from any of these puts is rethrown wrapped with Brand's
                    // class, so callers see which model failed.
                    json.putOpt("brand", brand.brand)
                    json.putOpt("enableLuhnCheck", brand.enableLuhnCheck)
                    json.putOpt("supported", brand.supported)
                    json.putOpt("cvcPolicy", brand.cvcPolicy)
                    json.putOpt("expiryDatePolicy", brand.expiryDatePolicy)
                    json.putOpt("expiryDatePolicy", brand.expiryDatePolicy)
                    json.putOpt("panLength", brand.panLength)
                    json.putOpt("paymentMethodVariant", brand.paymentMethodVariant)
                    json
                } catch (e: JSONException) {
                    throw e_2(Brand::class.java, e)
                }
            }
            8 -> {
                val installments = modelObject as Installments
                val json = JSONObject()
                try {
                    // Only plan and value are written. deserialize reads them back under the same
                    // keys.
                    json.putOpt("plan", installments.plan)
                    json.putOpt("value", installments.value)
                    json
                } catch (e: JSONException) {
                    throw e_2(Installments::class.java, e)
                }
            }
            11 -> {
                val method = modelObject as OrderPaymentMethod
                val json = JSONObject()
                try {
                    json.putOpt("type", method.type)
                    json.putOpt("lastFour", method.lastFour)
                    val amount = method.amount
                    // The same Amount.SERIALIZER handles both the amount and the transactionLimit
                    // objects nested under their own keys.
                    val serializer = Amount.SERIALIZER
                    json.putOpt("amount", D2_2.f(amount, serializer))
                    json.putOpt("transactionLimit", D2_2.f(method.transactionLimit, serializer))
                    json
                } catch (e: JSONException) {
                    throw e_2(OrderPaymentMethod::class.java, e)
                }
            }
            // The Bacs branch writes holderName, bankAccountNumber and bankLocationId. The default
            // branch writes ownerName and iban in their place.
            13 -> {
                val method = modelObject as BacsDirectDebitPaymentMethod
                try {
                    val json = JSONObject()
                    json.putOpt("type", method.type)
                    json.putOpt("checkoutAttemptId", method.checkoutAttemptId)
                    json.putOpt("holderName", method.holderName)
                    json.putOpt("bankAccountNumber", method.bankAccountNumber)
                    json.putOpt("bankLocationId", method.bankLocationId)
                    json
                } catch (e: JSONException) {
                    throw e_2(BacsDirectDebitPaymentMethod::class.java, e)
                }
            }
            else -> {
                // Every kind other than 6, 8, 11 and 13 lands here, the no-argument constructor's
                // 10 included.
                val method = modelObject as SepaPaymentMethod
                try {
                    val json = JSONObject()
                    json.putOpt("type", method.type)
                    json.putOpt("checkoutAttemptId", method.checkoutAttemptId)
                    json.putOpt("ownerName", method.ownerName)
                    json.putOpt("iban", method.iban)
                    json
                } catch (e: JSONException) {
                    throw e_2(SepaPaymentMethod::class.java, e)
                }
            }
        }

    override fun setConsent(consent: ConsentStatus) {
        // no-op
    }

    /**
     * Returns a new DeviceInfo on each call.
     */
    override fun createDeviceInfo(): DeviceInfo = DeviceInfo()

    /**
     * Parsing mirrors serialize, so a kind must select the same model type in both methods.
     */
    override fun deserialize(jsonObject: JSONObject): ModelObject =
        when (kind) {
            // The keys read here match those written by serialize for kind 6. Any JSONException is
            // rethrown wrapped with Brand's class.
            6 ->
                try {
                    val brand = C2_2.l("brand", jsonObject)
                    val enableLuhnCheck = C2_2.f("enableLuhnCheck", jsonObject)
                    val supported = C2_2.f("supported", jsonObject)
                    val cvcPolicy = C2_2.l("cvcPolicy", jsonObject)
                    val expiryDatePolicy = C2_2.l("expiryDatePolicy", jsonObject)
                    val panLength = C2_2.g("panLength", jsonObject)
                    val paymentMethodVariant = C2_2.l("paymentMethodVariant", jsonObject)
                    Brand(brand, enableLuhnCheck, supported, cvcPolicy, expiryDatePolicy, panLength, paymentMethodVariant)
                } catch (e: JSONException) {
                    throw e_2(Brand::class.java, e)
                }
            8 ->
                try {
                    // getString throws JSONException when plan is missing, so plan is mandatory. A
                    // missing value defaults to 1 through the elvis operator.
                    val plan = jsonObject.getString("plan")
                    val value = C2_2.g("value", jsonObject)
                    Installments(plan, value ?: 1)
                } catch (e: JSONException) {
                    throw e_2(Installments::class.java, e)
                }
            11 ->
                try {
                    // type and lastFour are required because getString throws when they are
                    // missing. optJSONObject returns null for an absent amount or
                    // transactionLimit.
                    val type = jsonObject.getString("type")
                    val lastFour = jsonObject.getString("lastFour")
                    val amountJson = jsonObject.optJSONObject("amount")
                    val serializer = Amount.SERIALIZER
                    val amount = D2_2.a(amountJson, serializer)
                    val transactionLimit = D2_2.a(jsonObject.optJSONObject("transactionLimit"), serializer)
                    OrderPaymentMethod(type!!, amount, lastFour!!, transactionLimit)
                } catch (e: JSONException) {
                    throw e_2(OrderPaymentMethod::class.java, e)
                }
            // This branch and the default one have no try block. Any exception from the C2_2 reads
            // propagates as thrown.
            13 -> {
                val type = C2_2.l("type", jsonObject)
                val checkoutAttemptId = C2_2.l("checkoutAttemptId", jsonObject)
                val holderName = C2_2.l("holderName", jsonObject)
                val bankAccountNumber = C2_2.l("bankAccountNumber", jsonObject)
                val bankLocationId = C2_2.l("bankLocationId", jsonObject)
                BacsDirectDebitPaymentMethod(type, checkoutAttemptId, holderName, bankAccountNumber, bankLocationId)
            }
            else -> {
                // Reads back the four keys written by the default branch of serialize to build a
                // SepaPaymentMethod.
                val type = C2_2.l("type", jsonObject)
                val checkoutAttemptId = C2_2.l("checkoutAttemptId", jsonObject)
                val ownerName = C2_2.l("ownerName", jsonObject)
                val iban = C2_2.l("iban", jsonObject)
                SepaPaymentMethod(type, checkoutAttemptId, ownerName, iban)
            }
        }
}
