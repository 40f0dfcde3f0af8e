/*
 * Builds analytics events for an appliance's expanded view and for terms and conditions, and hands
 * the appliance events to a TrackingDispatcher. Each constructor stores a different kind of object
 * in device and eventSink, and each override casts them back to the one type it needs. So a
 * tracker serves only the methods that match its constructor: addLegalGroup needs the Country one,
 * trackPowerState the WellbeingAc one, and trackQuickGlance and trackStartStop the Appliance one.
 * Events are built by adding maps to event.params one after another, and a later entry with the
 * same key replaces an earlier one.
 */
package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.capabilities2.WellbeingAc
import app.connectivity2.ResourceStrings
import app.connectivity2.TrackingDispatcher
import app.ui10.getDeviceType
import app.ui10.toOnOff
import base.BaseCommandHandler
import wellbeing.RunState2 as RequestModel
import app.ui11.ApplianceNavigation
import kotlin.time.DurationUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import legal.TermsTrigger
import app.country.Country
import org.koin.core.context.GlobalContext
import region.RegionResolver
import wellbeing.ApplianceValueItem
import wellbeing.ProductType
import wellbeing.SensorType
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifier
import wellbeing.WellbeingPurifierA5A7

class ApplianceExpandedViewTracker : BaseCommandHandler {

    /**
     * Holds a Country, an Appliance or a WellbeingAc depending on the constructor, which is why it
     * is typed Any? and cast at each use.
     */
    @JvmField
    val device: Any?
    @JvmField
    val eventSink: Any?

    /**
     * Creates a terms and conditions tracker for the given country.
     */
    constructor(country: Country, triggeredByEvent: TermsTrigger) : super("TermsAndConditions") {
        this.device = country
        // Stores the trigger in the same field the other constructors use for the dispatcher.
        this.eventSink = triggeredByEvent
    }

    /**
     * Creates a tracker for a connected appliance.
     */
    constructor(appliance: Appliance) : super("Remote.ExpandedView.") {
        this.device = appliance
        // Resolves the tracking dispatcher from the root scope.
        this.eventSink = GlobalContext.get().get<TrackingDispatcher>()
    }

    /**
     * Creates an air conditioner tracker.
     */
    constructor(device: WellbeingAc?) : super("Home.ExpandedView.") {
        // The device may be null here, but trackPowerState casts it to the non-null WellbeingAc,
        // and that cast throws on null.
        this.device = device
        this.eventSink = GlobalContext.get().get<TrackingDispatcher>()
    }

    /**
     * Adds a `LegalGroup` parameter derived from the country to the event's existing params.
     */
    override fun addLegalGroup(event: AnalyticsEvent) {
        // Casts device to Country, so this only works on a tracker built with the terms
        // constructor.
        val legalGroup = RegionResolver.resolve(device as Country)
        val params = event.params
        // An event whose params are null stays null instead of gaining a map holding only
        // LegalGroup, and an existing LegalGroup key is overwritten.
        event.params = if (params != null) params + mapOf("LegalGroup" to legalGroup.code) else null
    }

    /**
     * Emits a power-state event enriched with the air conditioner's supported settings.
     */
    override fun trackPowerState(power: RequestModel) {
        val eventFqn: String

        // On and Off pick the TurnOn or TurnOff name, and the literal [applianceCode] text is kept
        // in that name.
        when (power) {
            RequestModel.On -> {
                eventFqn = "Remote_ExpandedView_TurnOn_[applianceCode]"
            }
            RequestModel.Off -> {
                eventFqn = "Remote_ExpandedView_TurnOff_[applianceCode]"
            }
            else -> {
                eventFqn = ""
            }
        }

        // Params start as null, which is why each addition below falls back to emptyMap().
        val event = AnalyticsEvent(4, eventFqn, null)
        // A tracker built from a Country or an Appliance fails this cast, so only the WellbeingAc
        // constructor supports power-state events.
        val ac = this.device as WellbeingAc
        ApplianceNavigation.applyApplianceCode(event, ac)
        ApplianceNavigation.putApplianceAttributes(event, ac)

        // Self clean, timer and indoor temperature are added whatever the power state, each only
        // when capabilities reports that feature.
        if (ac.capabilities.hasSelfClean) {
            event.params = (event.params ?: emptyMap()) +
                mapOf("APPLIANCE_SELF_CLEAN" to ac.selfClean.toString())
        }
        val capabilities = ac.capabilities
        if (capabilities.hasTimer) {
            val params = event.params ?: emptyMap()
            val timer = ac.timer
            // Start is read as UTC and subtracted from end, then truncated to whole minutes: a
            // start of 10:00 and an end of 11:30:40 give "90 minutes". A missing start or end
            // gives "Off".
            val start = timer.start?.toInstant(TimeZone.UTC)
            val end = timer.end
            val timerText = if (start != null && end != null) {
                "${(end - start).toLong(DurationUnit.MINUTES)} minutes"
            } else {
                "Off"
            }
            event.params = params + mapOf("APPLIANCE_TIMER" to timerText)
        }
        if (capabilities.hasIndoorTemperature) {
            val temperature = ac.indoorTemperature
            // A missing reading is recorded as an empty string; otherwise it is the value followed
            // by the unit's suffix from ResourceStrings.
            val temperatureText = if (temperature != null) {
                "${temperature.value}${ResourceStrings.unitSuffix(temperature.unit)}"
            } else {
                ""
            }
            event.params = (event.params ?: emptyMap()) +
                mapOf("APPLIANCE_INDOOR_TEMPERATURE" to temperatureText)
        }
        // Mode, fan speed and the optional settings below are sent only when the state is on, so
        // an off event carries just the attributes, self clean, timer and indoor temperature.
        if (power.isOn) {
            val withMode = (event.params ?: emptyMap()) +
                mapOf("APPLIANCE_MODE" to ac.mode.value.toString())
            event.params = withMode
            val withFanSpeed = withMode + mapOf("APPLIANCE_FAN_SPEED" to ac.fanSpeed.value.toString())
            event.params = withFanSpeed
            if (capabilities.hasSleep) {
                // Builds on withFanSpeed, which at this point equals the current params.
                event.params = withFanSpeed + mapOf("APPLIANCE_SLEEP" to ac.sleep.value.toString())
            }
            if (capabilities.hasTargetTemperature) {
                val params = event.params ?: emptyMap()
                val targetTemperature = ac.targetTemperature
                // Each scale falls back to "unknown" on its own when the target temperature has no
                // value.
                val celsius = targetTemperature.value?.celsius?.toString() ?: "unknown"
                val fahrenheit = targetTemperature.value?.fahrenheit?.toString() ?: "unknown"
                event.params = params + mapOf(
                    "APPLIANCE_TARGET_TEMPERATURE_C" to celsius,
                    "APPLIANCE_TARGET_TEMPERATURE_F" to fahrenheit
                )
            }
            // Each flag below is added only when capabilities reports support, and it is recorded
            // as the value's toString().
            if (capabilities.hasEco) {
                event.params = (event.params ?: emptyMap()) + mapOf("APPLIANCE_ECO" to ac.eco.toString())
            }
            if (capabilities.hasTurbo) {
                event.params = (event.params ?: emptyMap()) + mapOf("APPLIANCE_TURBO" to ac.turbo.toString())
            }
            if (capabilities.hasLed) {
                event.params = (event.params ?: emptyMap()) + mapOf("APPLIANCE_LED" to ac.led.toString())
            }
            if (capabilities.hasIonizer) {
                event.params = (event.params ?: emptyMap()) + mapOf("APPLIANCE_IONIZER" to ac.ionizer.toString())
            }
            if (capabilities.hasStatusLight) {
                event.params = (event.params ?: emptyMap()) +
                    mapOf("APPLIANCE_STATUS_LIGHT" to ac.statusLight.toString())
            }
            if (capabilities.hasChildLock) {
                event.params = (event.params ?: emptyMap()) +
                    mapOf("APPLIANCE_CHILD_LOCK" to ac.childLock.toString())
            }
            if (capabilities.hasGalriRix) {
                val params = event.params ?: emptyMap()
                // An absent axis is recorded as the text "null", because toString() on a null
                // receiver returns that string.
                val swing = ac.galriRix
                val withVertical = params +
                    mapOf("APPLIANCE_FAN_SWING_VERTICAL" to swing.vertical?.value.toString())
                event.params = withVertical
                val withHorizontal = withVertical +
                    mapOf("APPLIANCE_FAN_SWING_HORIZONTAL" to swing.horizontal?.value.toString())
                event.params = withHorizontal
                event.params = withHorizontal +
                    mapOf("APPLIANCE_FAN_SWING_DIFFUSE" to swing.diffuse?.value.toString())
            }
        }
        (this.eventSink as TrackingDispatcher).sendEvent(event)
    }

    /**
     * Emits a quick-glance interaction for the selected queryable sensor.
     */
    override fun trackQuickGlance(type: SensorType) {
        // Requires the Appliance constructor, otherwise the cast throws.
        val appliance = this.device as Appliance

        // The model code is appended directly, so a code of AB gives
        // Remote_ExpandedView_QuickGlance_AB.
        val eventFqn: String = "Remote_ExpandedView_QuickGlance_" + appliance.modelInfo.model.code

        val wellbeingCalneTec = appliance.calneTec
        // The model is an empty string when the appliance has no calneTec.
        val applianceModel = wellbeingCalneTec?.modelName ?: ""

        val pnc = appliance.pnc

        // The sensor is reported by its enum constant name.
        val sensor = type.name

        val params = mapOf(
            "APPLIANCE_MODEL" to applianceModel,
            "APPLIANCE_PNC" to pnc,
            "SENSOR" to sensor
        )
        val event = AnalyticsEvent(4, eventFqn, params)
        (this.eventSink as TrackingDispatcher).sendEvent(event)
    }

    /**
     * Emits a start/stop lifecycle event with derived mode attributes.
     */
    override fun trackStartStop(startAction: Boolean) {
        val actionEventFqn: String

        if (startAction) {
            actionEventFqn = "Remote_ExpandedView_Start_[applianceCode]"
        } else {
            actionEventFqn = "Remote_ExpandedView_Stop_[applianceCode]"
        }

        val appliance = this.device as Appliance
        val calneTec = appliance.calneTec
        // Prefers the calneTec model name and falls back to modelInfo.modelName when calneTec is
        // null.
        val modelCode = calneTec?.modelName ?: appliance.modelInfo.modelName
        val model = mapOf("APPLIANCE_MODEL" to modelCode)

        val event = AnalyticsEvent(4, actionEventFqn, model)
        ApplianceNavigation.applyApplianceCode(event, appliance)
        // Throws if the appliance is not an ApplianceValueItem, so this method supports only such
        // appliances.
        val wtm = appliance as ApplianceValueItem

        // Only the three purifier kinds below add fields of their own; any other
        // ApplianceValueItem goes straight to the common fields at the end.
        when (wtm) {
            is WellbeingPurifierA5A7 -> {
                event.params = (event.params ?: emptyMap()) + mapOf(
                    "APPLIANCE_AQI" to wtm.aqi.toString(),
                    "APPLIANCE_IONIZER" to toOnOff(wtm.ionizer == true)
                )
            }
            is WellbeingPurifier -> {
                event.params = (event.params ?: emptyMap()) + mapOf(
                    "APPLIANCE_AQI" to wtm.aqi.toString(),
                    "APPLIANCE_IONIZER" to toOnOff(wtm.ionizer == true)
                )
            }
            is WellbeingAirPurifier -> {
                val purifier = wtm

                // Air purifier types other than the three listed add nothing of their own.
                when (purifier.applianceType) {
                    ApplianceType.AirPurifier ->
                        event.params = (event.params ?: emptyMap()) + mapOf(
                            "APPLIANCE_TARGET_HUMIDITY" to purifier.targetHumidity.toString(),
                            "APPLIANCE_QUIET_FAN" to purifier.quietFan.toString(),
                            "APPLIANCE_WAKE_TO_CLEAN" to toOnOff(purifier.wakeToClean == true),
                            "APPLIANCE_FAN_SWING" to purifier.galriRix.toString(),
                            "APPLIANCE_AQI" to purifier.aqiLight.toString(),
                            "APPLIANCE_IONIZER" to toOnOff(purifier.ionizer == true)
                        )
                    ApplianceType.AirPurifier_5XXX ->
                        event.params = (event.params ?: emptyMap()) + mapOf(
                            "APPLIANCE_AQI" to purifier.aqi.toString(),
                            "APPLIANCE_UV_LIGHT" to purifier.uvLight.toString(),
                            "APPLIANCE_QUIET_FAN" to purifier.quietMode.toString()
                        )
                    ApplianceType.AirPurifier_7XXX -> {
                        // The PM leading mode is recorded as "-" when it has no value.
                        event.params = (event.params ?: emptyMap()) + mapOf(
                            "APPLIANCE_QUIET_FAN" to purifier.quietFan.toString(),
                            "APPLIANCE_WAKE_TO_CLEAN" to toOnOff(purifier.wakeToClean == true),
                            "APPLIANCE_FAN_SWING" to purifier.galriRix.toString(),
                            "APPLIANCE_AQI" to purifier.aqiLight.toString(),
                            "APPLIANCE_IONIZER" to toOnOff(purifier.ionizer == true),
                            "APPLIANCE_UV_LIGHT" to purifier.uvLight.toString(),
                            "APPLIANCE_PM_LEADING_MODE" to (purifier.pmLeadingMode.value ?: "-")
                        )

                        var listOfHumidity = WellbeingAirPurifier.DEFAULT_TARGET_HUMIDITIES
                        // The device type is an empty string when calneTec is absent; only HEATING
                        // and HUMIDIFICATION add further fields.
                        val model = purifier.calneTec?.deviceType ?: ""

                        when (getDeviceType(model)) {
                            ProductType.HEATING -> {
                                event.params = (event.params ?: emptyMap()) + mapOf(
                                    "APPLIANCE_HEATING" to toOnOff(purifier.heating == true),
                                    "APPLIANCE_TEMPERATURE_TARGET" to purifier.temperatureTarget.value.toString()
                                )
                            }
                            ProductType.HUMIDIFICATION -> {
                                event.params = (event.params ?: emptyMap()) + mapOf(
                                    "APPLIANCE_HUMIDIFICATION" to toOnOff(purifier.humidificationOn == true),
                                    "APPLIANCE_TARGET_HUMIDITY" to purifier.targetHumidity.toString()
                                )
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
        }

        // Every start or stop event gets these fields. APPLIANCE_STATE is the work mode's name
        // while connectionState is Connected, otherwise "Unavailable".
        event.params = (event.params ?: emptyMap()) + mapOf(
            "APPLIANCE_PNC" to wtm.pnc,
            "APPLIANCE_CHILD_LOCK" to toOnOff(wtm.enabled == true),
            "APPLIANCE_WORK_MODE" to wtm.workMode.toString(),
            "APPLIANCE_FAN_SPEED" to wtm.fanSpeed.toString(),
            "APPLIANCE_STATE" to
                if (wtm.connectionState === ConnectionState.Connected)
                    wtm.workMode.name
                else
                    "Unavailable"
        )

        (this.eventSink as TrackingDispatcher).sendEvent(event)
    }
}
