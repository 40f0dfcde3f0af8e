/*
 * Adapts one class to several interfaces: a JSON model converter, file provider, alert and option
 * text providers, oven function text mapper, polling config parser, floorplan mapper and unit
 * converter. The constructor's kind value picks the model type that fromJson and toJson handle.
 * Kind 4 handles a SessionCancelOrderRequest, kind 10 a Threeds2ChallengeAction, and any other
 * kind a GooglePayPaymentMethod; only kind 5 changes toString. The option methods turn an
 * OptionKey into an icon name or into a title or description TextKey through fixed tables. The
 * oven function mappers swap a few known keys for others and pass the rest through. Most remaining
 * interface members return a fixed null or false and hold no state.
 */
package app.cooking.status

import com.adyen.checkout.components.core.OrderRequest
import com.adyen.checkout.components.core.action.Threeds2Action
import com.adyen.checkout.components.core.action.Threeds2ChallengeAction
import com.adyen.checkout.components.core.paymentmethod.GooglePayPaymentMethod
import com.adyen.checkout.sessions.core.internal.data.model.SessionCancelOrderRequest
import alerts.AlertTextProvider
import alerts.OptionTextProvider
import alerts.ViewType
import app.api.TextKey
import app.api.textKey
import app.appliance.model.CalneTec2 as CalneTec
import app.model4.CurrentProvisioningAppliances
import app.appliance.model.DoctorHistory
import app.ui10.InteropUtils
import app.ui10.JsonSerializers
import jsonutil.JsonFields.getStringOrNull
import componentvalue.OptionKey
import app.logging.Logger2
import errors.SerializationError
import flags.FeatureFlags
import floorplan.FloorplanMapper
import floorplan.FloorplanPayload
import functions.FunctionTextMapper
import layout.Floorplan
import limits.SessionLimits
import model.ModelObject
import model.JsonModelConverter as ModelSerializer
import app.alerts.AlertEntry
import payments.PaymentDetails
import settings.PollingConfig
import settings.PollingConfigParser
import storage.FileProvider
import java.io.File
import kotlin.coroutines.CoroutineContext
import org.json.JSONException
import org.json.JSONObject

/**
 * The only state is kind, fixed at construction, so one instance behaves the same for its whole
 * life. Because the class also implements CoroutineContext.Key, an instance can serve as the key
 * for looking up a coroutine context element.
 */
open class ApplianceAdapter(private val kind: Int) :
	FileProvider,
	ModelSerializer,
	AlertTextProvider,
	OptionTextProvider,
	FunctionTextMapper,
	PollingConfigParser,
	FloorplanMapper,
	app.units.UnitConverter,
	CoroutineContext.Key<CoroutineContext.Element> {

    /**
     * This constructor always yields kind 1, which matches neither 4 nor 10. fromJson and toJson
     * then work on GooglePayPaymentMethod, and toString falls back to the inherited one.
     */
    constructor(logger: Logger2) : this(1)

    /** The title key of an oven function; the same key unless an oven's own labels replace it. */
    override fun toUnit(p: TextKey): TextKey = p

    /** The description key of an oven function; the same key unless an oven's own labels replace it. */
    override fun fromUnit(p: TextKey): TextKey = p

	companion object {
		/**
		 * Builds a new PollingConfig on each call with a deadline of the current wall-clock time
		 * plus one hour, so two calls made apart get different deadlines. The limits, flags and
		 * numbers are the same literals on every call.
		 */
		fun createPollingConfig(details: PaymentDetails?): PollingConfig {
			val o = SessionLimits(8, 7)
			val c = FeatureFlags(true, false)
			val l1 = System.currentTimeMillis() + 3600 * 1_000 // 1 hour in ms
			return PollingConfig(l1, o, c, 10.0, 1.2, 60)
		}

		/**
		 * Builds an empty CalneTec: appliances with two null fields and an empty list, a
		 * DoctorHistory of two empty lists, and null for the last field.
		 */
		fun createDefaultPayload(): CalneTec {
			val history = DoctorHistory(emptyList(), emptyList())
			return CalneTec(CurrentProvisioningAppliances(null, null, emptyList<Any?>()), history, null)
		}
	}

	/**
	 * The result comes only from the companion builder, so it varies only with the time of the
	 * call.
	 */
	override fun createPollingConfigFor(details: PaymentDetails?, `object`: JSONObject?): PollingConfig {
		return ApplianceAdapter.createPollingConfig(details)
	}

	/**
	 * No file is ever provided or resolved: all three file lookups return null for any input.
	 */
	override fun fileFor(flag: Boolean): File? = null
	override fun resolveFile(file: File?): File? = null

	override fun getFile(): File? {
		return null
	}

	/**
	 * Alerts count as neither dismissible nor visible, and no leading or trailing text is supplied
	 * for any alert, flag or view type.
	 */
	override fun isAlertDismissible(alert: AlertEntry?): Boolean {
		return false
	}

	override fun isAlertVisible(alert: AlertEntry?): Boolean {
		return false
	}

	override fun getLeading(
		alert: AlertEntry?,
		flag: Boolean,
		viewType: ViewType,
	): TextKey? {
		return null
	}

	override fun getTrailing(
		alert: AlertEntry?,
		flag: Boolean,
		viewType: ViewType,
	): TextKey? {
		return null
	}

	/**
	 * Program has its own icon, and a fixed group of care options shares one generic icon, each
	 * base key together with its model-prefixed variant. The two analog settings get temperature
	 * and spin icons; any other key returns null.
	 */
	override fun getIconKey(component: OptionKey): String? {
		when (component) {
			OptionKey.Program -> return "iconCotton"
			OptionKey.PreWashPhase,
			OptionKey.EWX1943APreWashPhase,
			OptionKey.EWX1943AStain, OptionKey.Stain,
			OptionKey.AntiCreaseNoSteam,
			OptionKey.EWX1493AAntiCreaseNoSteam,
			OptionKey.Soak,
			OptionKey.WMEconomoy,
			OptionKey.EWX1943AWMEconomy,
			OptionKey.PlusSteam,
			OptionKey.EWX1493APlusSteam,
			OptionKey.SoftPlus -> return "iconDryGeneric"

			OptionKey.AnalogTemperature -> return "iconTemperature"
			OptionKey.AnalogSpinSpeed -> return "iconSpin"
			else -> return null
		}
	}

	/**
	 * The when yields a raw key string, and its else branch returns null directly, so unmatched
	 * keys never reach textKey. Model-prefixed variants share the base option's key, and Rinse
	 * shares ExtraRinse's title while their descriptions differ.
	 */
	override fun getTitle(component: OptionKey): TextKey? {
		val s = when (component) {
			OptionKey.ChildLock -> "Remote_ChildLock"
			OptionKey.Program -> "Remote_Program_Header"
			OptionKey.StartTime -> "StartLater_Header"
			OptionKey.NightCycle, OptionKey.EWX1943ANightCycle -> "SpinSpeed_Silent"
			OptionKey.RinseHold, OptionKey.EWX1943ARinseHold -> "Care_RinseHold_Title"
			OptionKey.PreWashPhase, OptionKey.EWX1943APreWashPhase -> "Option_Care_Prewash_Title"
			OptionKey.EWX1943AStain, OptionKey.Stain -> "Option_Care_Stains_Title"
			OptionKey.AntiCreaseNoSteam, OptionKey.EWX1493AAntiCreaseNoSteam -> "Anticrease_Header"
			OptionKey.Soak -> "Option_Care_Soak_Title"
			OptionKey.WMEconomoy, OptionKey.EWX1943AWMEconomy -> "Option_Care_Eco_Title"
			OptionKey.PlusSteam, OptionKey.EWX1493APlusSteam -> "Option_Care_PlusSteam_Title"
			OptionKey.SoftPlus -> "Option_Care_SoftPlus_Title"
			OptionKey.AnalogTemperature -> "Temperature"
			OptionKey.AnalogSpinSpeed -> "SpinSpeed_Title"
			OptionKey.SteamValue -> "Option_Care_SteamLevel_Title"
			OptionKey.ExtraRinse -> "Option_Care_ExtraRinse"
			OptionKey.TimeManagerLevel -> "Option_Care_TimeSave_Title"
			OptionKey.EWX1493APod -> "PodsCompartment_Header"
			OptionKey.UltraMix, OptionKey.EWX1943AUltraMix -> "Option_Care_Ultramix"
			OptionKey.SensorWash, OptionKey.EWX1493ATcSensor -> "Option_Care_SensorWash_Title"
			OptionKey.Rinse -> "Option_Care_ExtraRinse"
			OptionKey.TurboAgitation -> "ExtraAgitate_Title"
			OptionKey.TurboDrying -> "TurboSpin_Title"
			OptionKey.EWX1943AIntensive -> "Option_Care_Intensive_Title"
			OptionKey.QuickSelect -> "SmartSelect_Wash"
			OptionKey.EWX1943AEasyIron -> "Program_Dry_EasyIron"
			else -> return null
		}
		return textKey(s)
	}

	/**
	 * Covers fewer keys than getTitle: Program, PreWashPhase, Soak and QuickSelect have a title
	 * but fall to the else branch here, so their description is null. For AnalogTemperature and
	 * AnalogSpinSpeed the description key equals the title key, and EasyIron reuses the PlusSteam
	 * description.
	 */
	override fun getDescription(component: OptionKey): TextKey? {
		val s = when (component) {
			OptionKey.ChildLock -> "Remote_ChildLock_Description"
			OptionKey.StartTime -> "StartLater_Body"
			OptionKey.NightCycle, OptionKey.EWX1943ANightCycle -> "SpinSpeed_Silent_Desc"
			OptionKey.RinseHold, OptionKey.EWX1943ARinseHold -> "Care_RinseHold_Desc"
			OptionKey.EWX1943AStain, OptionKey.Stain -> "Option_Care_Stains_Desc"
			OptionKey.AntiCreaseNoSteam, OptionKey.EWX1493AAntiCreaseNoSteam -> "Anticrease_Description"
			OptionKey.WMEconomoy, OptionKey.EWX1943AWMEconomy -> "Option_Care_Eco_Desc"
			OptionKey.PlusSteam, OptionKey.EWX1493APlusSteam -> "Option_Care_PlusSteam_Desc"
			OptionKey.SoftPlus -> "Option_Care_SoftPlus_Desc"
			OptionKey.AnalogTemperature -> "Temperature"
			OptionKey.AnalogSpinSpeed -> "SpinSpeed_Title"
			OptionKey.SteamValue -> "Option_Care_SteamLevel_Desc"
			OptionKey.ExtraRinse -> "Option_ExtraRinse_Desc"
			OptionKey.TimeManagerLevel -> "Option_Care_TimeSave_Desc"
			OptionKey.EWX1493APod -> "PodsCompartment_Desc"
			OptionKey.UltraMix, OptionKey.EWX1943AUltraMix -> "Option_Care_Ultramix_Desc"
			OptionKey.SensorWash, OptionKey.EWX1493ATcSensor -> "Option_Care_SensorWash_Body"
			OptionKey.Rinse -> "ExtraRinse_Desc_Matrix"
			OptionKey.TurboAgitation -> "ExtraAgitate_Desc"
			OptionKey.TurboDrying -> "TurboSpin_Desc"
			OptionKey.EWX1943AIntensive -> "Option_Care_Intensive_Body"
			OptionKey.EWX1943AEasyIron -> "Option_Care_PlusSteam_Desc"
			else -> return null
		}
		return textKey(s)
	}

	/**
	 * Keys are compared by equality against freshly built TextKeys, and the first match wins. For
	 * example, Oven_Function_Broil_Title comes back as Oven_Function_TopHeat_Title. Any unlisted
	 * key, including null, is returned unchanged.
	 */
	override fun mapTitle(p: TextKey?): TextKey? {
		if (p == textKey("Oven_Function_Broil_Title")) return textKey("Oven_Function_TopHeat_Title")
		if (p == textKey("Oven_Function_Bake_Title")) return textKey("Oven_Function_BottomHeat_Title")
		if (p == textKey("Oven_Function_TrueFan_Title")) return textKey("Oven_Function_HotAir_Title")
		// All four steam levels collapse to a single ElraTix title.
		if (p == textKey("Oven_Function_LowSteam_Title")) return textKey("Oven_Function_ElraTix_Title")
		if (p == textKey("Oven_Function_MediumSteam_Title")) return textKey("Oven_Function_ElraTix_Title")
		if (p == textKey("Oven_Function_HighSteam_Title")) return textKey("Oven_Function_ElraTix_Title")
		if (p == textKey("Oven_Function_FullSteam_Title")) return textKey("Oven_Function_ElraTix_Title")
		if (p == textKey("Oven_Program_MoistFanBake_Title")) return textKey("Oven_Function_HeatSaveFan_Title")
		return p
	}

	/**
	 * Only the bake description is replaced, by the bottom-heat description; every other key,
	 * including null, passes through.
	 */
	override fun mapDescription(p: TextKey?): TextKey? {
		if (p == textKey("Oven_Function_Bake_Desc")) return textKey("Oven_Function_BottomHeat_Desc")
		return p
	}

	/**
	 * getStringOrNull results may be null, and of all the fields only sessionData is given a
	 * default.
	 */
	override fun fromJson(jsonObject: JSONObject): ModelObject {
		when (this.kind) {
			// A missing sessionData becomes an empty string, and the nested order object, read
			// with optJSONObject, is handed to OrderRequest's serializer. A JSONException is
			// rethrown as a SerializationError naming SessionCancelOrderRequest.
			4 -> {
				try {
					return SessionCancelOrderRequest(
						getStringOrNull("sessionData", jsonObject) ?: "",
						JsonSerializers.deserializeObject(jsonObject.optJSONObject("order"), OrderRequest.SERIALIZER) as OrderRequest?,
					)
				} catch (exception: JSONException) {
					throw SerializationError(SessionCancelOrderRequest::class.java, exception)
				}
			}

			10 -> {
				try {
					val token = getStringOrNull("token", jsonObject)
					val type = getStringOrNull("type", jsonObject)
					val paymentData = getStringOrNull("paymentData", jsonObject)
					val paymentMethodType = getStringOrNull("paymentMethodType", jsonObject)
					// The strings are passed in the constructor's order (type, paymentData,
					// paymentMethodType, token), which differs from the order they are read in.
					return Threeds2ChallengeAction(type, paymentData, paymentMethodType, token)
				} catch (exception: JSONException) {
					throw SerializationError(Threeds2Action::class.java, exception)
				}
			}

			else -> {
				// Unlike the other branches, this one has no JSONException handler, so any
				// exception raised while reading passes to the caller unchanged.
				return GooglePayPaymentMethod(
					getStringOrNull("type", jsonObject),
					getStringOrNull("checkoutAttemptId", jsonObject),
					getStringOrNull("googlePayToken", jsonObject),
					getStringOrNull("googlePayCardNetwork", jsonObject),
					getStringOrNull("threeDS2SdkVersion", jsonObject),
				)
			}
		}
	}

	/**
	 * The cast matches the type chosen by kind, so passing a different model type throws
	 * ClassCastException before any JSON is written. putOpt leaves out null values, so absent
	 * fields are omitted instead of being written as JSON null, which fromJson then reads back as
	 * null.
	 */
	override fun toJson(modelObject: ModelObject): JSONObject {
		when (this.kind) {
			4 -> {
				val request = modelObject as SessionCancelOrderRequest
				val `object` = JSONObject()
				try {
					`object`.putOpt("sessionData", request.sessionData)
					// The order goes through the same OrderRequest serializer that fromJson uses,
					// so both directions share one format for the nested object.
					`object`.putOpt("order", JsonSerializers.serializeObject(request.order, OrderRequest.SERIALIZER))
					return `object`
				} catch (exception: JSONException) {
					throw SerializationError(SessionCancelOrderRequest::class.java, exception)
				}
			}

			10 -> {
				val action = modelObject as Threeds2ChallengeAction
				try {
					val `object` = JSONObject()
					`object`.putOpt("type", action.type)
					`object`.putOpt("paymentData", action.paymentData)
					`object`.putOpt("paymentMethodType", action.paymentMethodType)
					`object`.putOpt("token", action.token)
					return `object`
				} catch (exception: JSONException) {
					throw SerializationError(Threeds2ChallengeAction::class.java, exception)
				}
			}

			else -> {
				val method = modelObject as GooglePayPaymentMethod
				try {
					val `object` = JSONObject()
					`object`.putOpt("type", method.type)
					`object`.putOpt("checkoutAttemptId", method.checkoutAttemptId)
					`object`.putOpt("googlePayToken", method.googlePayToken)
					`object`.putOpt("googlePayCardNetwork", method.googlePayCardNetwork)
					`object`.putOpt("threeDS2SdkVersion", method.threeDS2SdkVersion)
					return `object`
				} catch (exception: JSONException) {
					throw SerializationError(GooglePayPaymentMethod::class.java, exception)
				}
			}
		}
	}

	/**
	 * Returns false for any list, including null or empty.
	 */
	override fun hasAll(list: List<Any?>?): Boolean {
		return false
	}

	/**
	 * The source must be a FloorplanPayload or the cast throws. Name, bounds, items and
	 * description are copied into a new Floorplan, with null as its last argument.
	 */
	override fun toModel(source: Any?): Any {
		val payload = source as FloorplanPayload
		val y = payload.y
		val floorplan = Floorplan(payload.name, payload.bounds, payload.items, payload.description, null)
		// Mapped entries are not part of the returned model
		InteropUtils.asMappedList(payload.entries) { it }
		return floorplan
	}

	/**
	 * Only kind 5 has a custom name; every other kind uses the inherited toString.
	 */
	override fun toString(): String {
		return when (kind) {

			5 -> "REMOVE_FROZEN"

			else -> super.toString()
		}
	}
}
