/*
 * Serializes and deserializes Adyen checkout model objects to and from JSON, and also builds
 * appliance option components, rewraps Firebase components, maps text keys and makes queues. The
 * integer type fixed at construction picks the model class in serialize and deserialize: 4 is
 * SessionBalanceRequest, 9 is ShopperName, 10 is SdkAction and any other value is
 * GenericPaymentMethod. The SdkAction branches ask the companion's getSdkDataSerializer for the
 * sdkData serializer that matches the payment method type. The two secondary constructors fix type
 * to 3 and 16, and both reach the GenericPaymentMethod branch.
 */
package app.appliance.adapter

import app.api.Keys
import app.api.TextKey
import app.appliance.model.ApplianceType
import app.appliance13.ApplianceModel
import app.alerts.IntegerComponent
import app.alerts.ReportComponent
import app.alerts.StringComponent
import app.appliance.adapter.getStringOrNull
import app.connectivity2.LogTag
import app.connectivity2.ScheduledWorkHolder
import app.ui10.JsonSerializers
import app.ui10.ScreenHelpers
import setting.toSettingItem
import app.units.UnitConverter
import com.adyen.checkout.components.core.ShopperName
import com.adyen.checkout.components.core.action.SdkAction
import com.adyen.checkout.components.core.action.SdkData
import com.adyen.checkout.components.core.action.TwintSdkData
import com.adyen.checkout.components.core.action.WeChatPaySdkData
import com.adyen.checkout.components.core.paymentmethod.GenericPaymentMethod
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import com.adyen.checkout.core.internal.data.model.ModelObject
import com.adyen.checkout.sessions.core.internal.data.model.SessionBalanceRequest
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import componentvalue.OptionKey
import device.TimeInfo
import errors.SerializationError
import errors.ServiceException
import caldatia.CreationExtrasFactory
import caldatia.QueueFactory
import caldatia.getComponent
import caldatia.getIntOrZero
import caldatia.getProgramName
import mapping.TimeMapping
import org.json.JSONException
import org.json.JSONObject
import options.OptionsProvider
import listeners.ComponentListener
import programs.DryingType
import programs.ProgramId
import telemetry2.Store
import commands.CommandEntry
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.TimeUnit

/**
 * The object passed to serialize must match the class that type selects. A mismatched ModelObject
 * throws ClassCastException, which the JSONException handlers do not catch.
 */
class MenuResources(val type:Int) : ModelObject.Serializer<ModelObject>, ComponentRegistrarProcessor, ComponentListener, UnitConverter, QueueFactory,
    OptionsProvider, Store {

    /**
     * Fixes type to 3, so the serializer methods treat objects as GenericPaymentMethod.
     */
    constructor(
        logTag: LogTag,
        scheduledWorkHolder: ScheduledWorkHolder
    ) : this(3) {

        val v = scheduledWorkHolder.scheduler

    }


    /**
     * Fixes type to 16, which also reaches the GenericPaymentMethod branch.
     */
    constructor() :this(16){

        val now: Long = System.currentTimeMillis()
        // Both timestamps come from one millisecond reading converted to nanoseconds, so they are
        // equal. For example, 1500 ms becomes 1500000000 ns.
        TimeInfo(
            TimeUnit.MILLISECONDS.toNanos(now),
            TimeUnit.MILLISECONDS.toNanos(now),
            0,
            0
        )
    }

    override fun reset() {

    }

    override fun getCount(): Int {
        return 0
    }

    /**
     * Keeps the registrar's order and size. A named component is copied with a new factory that
     * calls its original factory only when the container creates it. An unnamed component is
     * returned as it is.
     */
    override fun processRegistrar(componentRegistrar: ComponentRegistrar): List<Component<*>> {
        return componentRegistrar.components.map { c->

            if(c.name != null)
                // named components get a factory that delegates to their original one
                (c as Component<Any?>).withFactory { container -> c.factory.create(container) }
            else
                c
        }
    }

    /**
     * Returns an empty list when the command entry's setting item is not a StringComponent.
     * Otherwise it returns three components in order: the string item, a drying time of 0 and the
     * computed eco level.
     */
    override fun buildOptions(
        appliance: ApplianceModel,
        option: CommandEntry
    ): List<ReportComponent> {

        val list = mutableListOf<ReportComponent>()

        val item = option.toSettingItem()
        (item as? StringComponent)?.let { s ->
            list.add(s)

            val dryingType = DryingType.fromValue(s.value)
            // A missing program name is looked up as an empty string.
            val program = ProgramId.fromName(getProgramName(appliance.properties)?:"")
            // 255 is used where no eco level applies
            val ecoLevel = when (appliance.type) {
                ApplianceType.TumbleDryer -> {
                    if (program == ProgramId.Jacket)
                        255
                    else{
                        when (dryingType) {
                            DryingType.IronDry, DryingType.CupboardDry -> 2
                            DryingType.ExtraDry -> 1
                            else -> 255
                        }
                    }
                }
                else -> getComponent(appliance.properties, OptionKey.EcoLevel).getIntOrZero()
            }

            // The drying time is always reported as 0, whatever item was parsed.
            IntegerComponent(OptionKey.DryingTime.key, 0).let {
                list.add(it)
            }

            IntegerComponent(OptionKey.EcoLevel.key, ecoLevel).let {
                list.add(it)
            }
        }

        return list
    }


    override fun getOptions(): Map<*, *> {
        return emptyMap<Any?, Any?>()
    }

    /**
     * Any value that is not a CreationExtrasFactory throws ClassCastException. The id, name and
     * description are copied, and the last two TimeMapping arguments are an empty string and null.
     */
    override fun convert(value: Any): Any {
        value as CreationExtrasFactory
        return TimeMapping(value.id,
            value.name,
            value.description,
            "",null)
    }

    // these description keys map to no text
    override fun fromUnit(unit: TextKey): TextKey? {
        return when(unit){
            Keys.keyOf("Program_DoughProve_Desc") ->null
            Keys.keyOf("Oven_Function_Grill_Desc" )->null
            Keys.keyOf("Option_Taste_SteamRoast_Body" )->null
            Keys.keyOf("Oven_Function_SteamBake_Desc" )->null
            Keys.keyOf("Oven_Function_TrueFan_TwoLevels_Desc")->null
            else -> unit
        }
    }

    override fun toUnit(unit: TextKey): TextKey {
        return unit
    }

    companion object {

        // serializer for the sdkData of the given payment method type
        fun getSdkDataSerializer(str: String?): ModelObject.Serializer<SdkData> {
            // Null and empty types are rejected alike, and both get the same message about a null
            // type.
            if (str == null || str.length == 0) {
                throw ServiceException("SdkAction cannot be parsed with null paymentMethodType.",
                    null)
            }
            // Only the exact, case-sensitive strings "twint" and "wechatpaySDK" are recognized.
            // Any other value throws ServiceException.
            return when (str) {
                "twint" -> TwintSdkData.SERIALIZER as ModelObject.Serializer<SdkData>
                "wechatpaySDK" -> WeChatPaySdkData.SERIALIZER as ModelObject.Serializer<SdkData>
                else -> throw ServiceException("sdkData not found for type paymentMethodType - $str",
                    null)
            }

        }

    }
    /**
     * Each branch writes the same keys that deserialize reads for that type, so the object
     * round-trips. putOpt leaves out null values, so null fields are absent from the JSON rather
     * than written as null.
     */
    override fun serialize(modelObject: ModelObject): JSONObject {
        when (this.type) {
            4 -> {
                return try {
                    modelObject as SessionBalanceRequest
                    val jSONObject = JSONObject()
                    jSONObject.putOpt("sessionData", modelObject.sessionData)
                    jSONObject.putOpt("paymentMethod",
                        JsonSerializers.serializeObject(modelObject.paymentMethod,
                            PaymentMethodDetails.SERIALIZER))
                    jSONObject.putOpt("amount",
                        JsonSerializers.serializeObject(modelObject.amount,
                            com.adyen.checkout.components.core.Amount.SERIALIZER))
                    jSONObject
                } catch (e: JSONException) {
                    throw SerializationError(SessionBalanceRequest::class.java, e as JSONException)
                }
            }

            9 -> {
                return try {
                    modelObject as ShopperName
                    val jSONObject = JSONObject()
                    jSONObject.putOpt("firstName", modelObject.firstName)
                    jSONObject.putOpt("infix", modelObject.infix)
                    jSONObject.putOpt("lastName", modelObject.lastName)
                    jSONObject.putOpt("gender", modelObject.gender)
                    jSONObject
                } catch (e: JSONException) {
                    throw SerializationError(ShopperName::class.java, e as JSONException)
                }
            }

            10 ->{

            return try {
                    modelObject as SdkAction<*>
                    // The serializer is resolved before any JSON is built. A missing or unknown
                    // paymentMethodType therefore throws ServiceException, which is not caught by
                    // the JSONException handler below.
                    val converter: ModelObject.Serializer<SdkData> = getSdkDataSerializer(modelObject.paymentMethodType)
                    val jSONObject = JSONObject()
                    jSONObject.putOpt("type", modelObject.type)
                    jSONObject.putOpt("paymentData", modelObject.paymentData)
                    jSONObject.putOpt("paymentMethodType", modelObject.paymentMethodType)
                    jSONObject.putOpt("sdkData", JsonSerializers.serializeObject(modelObject.sdkData, converter))
                    jSONObject
                } catch (e: JSONException) {
                    throw SerializationError(
                        SdkAction::class.java,
                        e as JSONException
                    )
                }
            }

            else -> {

                return try {
                    modelObject as GenericPaymentMethod
                    val jSONObject = JSONObject()
                    jSONObject.putOpt("type", modelObject.type)
                    jSONObject.putOpt("checkoutAttemptId", modelObject.checkoutAttemptId)
                    jSONObject.putOpt("subtype", modelObject.subtype)
                    jSONObject
                } catch (e: JSONException) {
                    throw SerializationError(GenericPaymentMethod::class.java, e as JSONException)
                }
            }
        }
    }

    /**
     * Missing string keys come back as null through getStringOrNull. Type 4 is the exception: a
     * missing sessionData becomes an empty string.
     */
    override fun deserialize(jsonObject: JSONObject): ModelObject {

        when (this.type) {
            4-> return  try {
                SessionBalanceRequest(ScreenHelpers.getStringOrNull("sessionData", jsonObject) ?: "", JsonSerializers.deserializeObject(jsonObject.optJSONObject("paymentMethod"), PaymentMethodDetails.SERIALIZER), JsonSerializers.deserializeObject(jsonObject.optJSONObject("amount"), com.adyen.checkout.components.core.Amount.SERIALIZER))
            } catch (e: JSONException) {
                throw SerializationError(SessionBalanceRequest::class.java, e)
            }

            9->return  ShopperName(ScreenHelpers.getStringOrNull("firstName", jsonObject), ScreenHelpers.getStringOrNull("infix", jsonObject), ScreenHelpers.getStringOrNull("lastName", jsonObject), ScreenHelpers.getStringOrNull("gender", jsonObject))

            10->{
                val string = ScreenHelpers.getStringOrNull("paymentMethodType", jsonObject)
                // This throws ServiceException when paymentMethodType is absent or unrecognized,
                // before any other field is read.
                val converter: ModelObject.Serializer<SdkData> = getSdkDataSerializer(string)
                return SdkAction(ScreenHelpers.getStringOrNull("type", jsonObject), ScreenHelpers.getStringOrNull("paymentData", jsonObject), string, JsonSerializers.deserializeObject(jsonObject.optJSONObject("sdkData"), converter) as SdkData?)
            }


            else -> return  GenericPaymentMethod(ScreenHelpers.getStringOrNull("type", jsonObject), ScreenHelpers.getStringOrNull("checkoutAttemptId", jsonObject), ScreenHelpers.getStringOrNull("subtype", jsonObject))
        }
    }

    /**
     * Each call returns a new empty ArrayDeque, so no two callers share a queue.
     */
    override fun createQueue(): Queue<*> {
        return ArrayDeque<Any>()
    }
}
