/*
 * Holds one snapshot of a wellbeing purifier's state and derives what its card and controls show
 * from it. It produces the standby title, the status chips, the maintenance guides, the AQI light
 * color key and a fan speed. Constructor values only flow outward into these readings and are
 * never changed, so each method is a pure function of the snapshot plus string resources. The
 * exception is the ApplianceStateHelper that statusTitle, buildDisplayItems and
 * getAqiLightColorKey resolve from Koin's GlobalContext. Koin must therefore be started, with that
 * helper defined, before any of the three is called.
 */
package wellbeing

import app.card.CardColor as AirQualityColor
import alert.AccountAlertState
import app.appliance.model.CalneTec
import app.appliance.model.ApplianceType
import appliance.ChipsDisplayItem
import app.appliance.model.ConnectionState
import appliance.TextDisplayItem
import app.capabilities.EcpCapabilitiesStepProgramOption
import display.DisplayItem
import display.findSensorValue
import app.ui10.getDeviceType as productTypeOf
import filters.MujuPreFilter
import helpers.ApplianceStateHelper
import app.elneto.CleaningHelpTopic
import app.elneto.ItemsProvider
import app.elneto.MaintenanceGuideContainer
import org.koin.core.context.GlobalContext
import app.home.product.SignalQuality
import app.enummap.PurifierStatusHelper
import app.connectivity2.ResourceStrings
import app.api.Keys
import app.api.TextKey
import kotlinx.datetime.LocalDateTime as DateTimeValue
import wellbeing.ConnectionState as WellbeingHeuristicState
import wellbeing.WellbeingPurifierMujuComboFilter as WellbeingPurifierComboFilter
import wellbeing.OnOffSetting as UvLightState
import wellbeing.PurifierSetting as WellbeingCapability

/**
 * Being a data class, equality, hashCode and copy cover every constructor value, so changing one
 * field means building a new instance with copy. Most settings come as a value paired with an
 * EnableState and sometimes a Visibility. The nullable Boolean flags are read as false by
 * buildDisplayItems, except where a check compares against true.
 */
data class WellbeingAirPurifier(
    override val id: String,
    override val name: String,
    override val type: ApplianceType,
    override val created: DateTimeValue,
    override val calneTec: CalneTec?,
    override val connectionState: ConnectionState,
    override val isOwner: Boolean,
    override val market: Market,
    override val hasVocFilter: Boolean,
    override val errors: List<*>,
    override val state: WellbeingHeuristicState,
    override val frmVerNIU: String,
    override val workMode: FanMode,
    override val icon: String,
    val applianceState: PowerState,
    val powerOnOffInteractionState: EnableState,
    override val workModeInteractionState: WellbeingPurifierWorkModeInteractionState,
    override val fanSpeed: Int,
    val fanSpeedInteractionState: EnableState,
    override val safetyLock: Boolean?,
    val safetyLockInteractionState: EnableState,
    override val ionizer: Boolean?,
    override val ionizerInteractionState: EnableState,
    val ionizerVisibilityState: Visibility,
    val signalStrength: SignalQuality,
    val pm25StatusText: TextKey,
    override val sensorValues: List<SensorValue>,
    override val hasErrors: Boolean,
    override val fwUpdateState: UpdateState?,
    override val vmNoNIU: String,
    override val capabilities: PurifierCapabilities?,
    override val taskCapabilities: WellbeingPurifierTaskCapabilities,
    val applianceCapabilities: WellbeingCapabilities,
    val particleFilter: WellbeingPurifierParticleFilter?,
    val vocFilter: WellbeingPurifierVocFilter?,
    val vmNoMCU: String,
    val isAirQualityGood: Boolean,
    val humidificationOn: Boolean?,
    val heating: Boolean?,
    val temperatureTarget: AirWarmerLevel,
    val targetHumidity: Int,
    val humidificationVisibilityState: Visibility,
    val humidificationInteractionState: EnableState,
    val targetHumidityInteractionState: EnableState,
    val aqiLight: AmbientMode,
    val aqiLightInteractionState: EnableState,
    val galriRix: ApplianceModeValue,
    val galriRixInteractionState: EnableState,
    val galriRixOptions: List<*>,
    val wakeToClean: Boolean?,
    val wakeToCleanVisibilityState: Visibility,
    val waterTrayLevelLow: Boolean?,
    val wakeToCleanInteractionState: EnableState,
    val quietFan: QuietFanState,
    val quietFanInteractionState: EnableState,
    val quietFanVisibilityState: Visibility,
    val mujuQuietFanVisibilityState: Visibility,
    val mujuPetModeVisibilityState: Visibility,
    val mujuPetModeInteractionState: EnableState,
    val pmLeadingMode: AirQualityType,
    val pmLeadingModeInteractionState: EnableState,
    val pmLeadingModeOptions: List<*>,
    val heatingVisibilityState: Visibility,
    val heatingInteractionState: EnableState,
    val uvLight: UvLightState,
    val uvLightInteractionState: EnableState,
    val comboFilter: WellbeingPurifierComboFilter?,
    val mujuPreFilter: MujuPreFilter?,
    val uiLight: Boolean?,
    val pmLeadingModeVisibilityState: Visibility?,
    val uiLightVisibilityState: Visibility?,
    val uiLightInteractionState: EnableState?,
    val uvLightVisibilityState: Visibility?,
    val galriRixVisibilityState: Visibility?,
    val airQualityVisibilityState: Visibility?,
    val isPowerOff: Boolean,
    val filterLifeValue: String,
    val childLockTitle: String,
) : ApplianceValueItem(), ItemsProvider {

    // The base class's readings, from this purifier's own state.
    override val name2: String? get() = name
    // Three-way reading: PowerState.Unknown gives null, Off gives false, and every other state,
    // Monitoring included, gives true.
    override val onState: Boolean? get() = if (applianceState == PowerState.Unknown) null else applianceState != PowerState.Off
    // Exposes the power switch's interaction state as the base class's mode, not the fan work
    // mode.
    override val mode: EnableState? get() = powerOnOffInteractionState
    // Delegates to isOnline(), so it follows whatever that reports for this appliance.
    override val enabled: Boolean? get() = isOnline()
    override val label: String? get() = name

    companion object {
        /**
         * The three selectable target humidity steps, in ascending order: 40, 50 and 60.
         */
        val TARGET_HUMIDITY_VALUES = listOf(40, 50, 60)

        /** The same steps, under the name the task, tracking and display code read them by. */
        val DEFAULT_TARGET_HUMIDITIES: List<Int> get() = TARGET_HUMIDITY_VALUES
    }

    // Only PM2.5 counts as supported. PM10 returns false here even though formatReading has a Muju
    // key for it.
    override fun isSensorSupported(valueType: SensorType): Boolean {
        return valueType == SensorType.PM2_5
    }

    // Muju maps PM2_5 and PM10 to fixed "_approximate" keys and returns an empty string for any
    // other sensor. Every other type, listed or not, returns the string form of valueType. For
    // example, Verbier with PM10 gives "PM10", while Muju with Humidity gives "".
    override fun formatReading(applianceType: ApplianceType, valueType: SensorType): String {
        return when (applianceType) {
            ApplianceType.WellbeingVerbier -> "$valueType"
            ApplianceType.WellbeingMuju -> when (valueType) {
                SensorType.PM2_5 -> "PM2_5_approximate"
                SensorType.PM10 -> "PM10_approximate"
                else -> ""
            }

            ApplianceType.WellbeingFuji -> "$valueType"
            else -> "$valueType"
        }
    }

    fun statusTitle(title: String): String {
        // Resolving the helper here requires Koin to be started; the call throws otherwise, before
        // any title logic runs.
        GlobalContext.get().get<ApplianceStateHelper>()
        // Verbier stands by when in Auto with wakeToClean exactly true (null counts as off) and
        // good air quality. Fuji stands by only in PowerState.Monitoring. Other types never do.
        val isStandingBy = when (type) {
            ApplianceType.WellbeingVerbier -> workMode == FanMode.Auto && wakeToClean == true && isAirQualityGood
            ApplianceType.WellbeingFuji -> applianceState == PowerState.Monitoring
            else -> false
        }
        // On standby the caller's title is replaced by the localized Status_StandingBy string;
        // otherwise it is returned untouched.
        return if (isStandingBy) {
            ResourceStrings.getString(Keys.keyOf("Status_StandingBy"))
        } else {
            title
        }
    }

    // Picks the status chips for the card from type, product type, work mode and feature flags. It
    // starts from current and returns it unchanged on paths that never assign result. Muju only
    // copies the current item. Other types split into a humidifier path, then a non-humidifier
    // path keyed on product type.
    fun buildDisplayItems(current: DisplayItem, heuristicState: WellbeingHeuristicState): DisplayItem {
        var result = current
        val stateHelper = GlobalContext.get().get<ApplianceStateHelper>()
        // Falls back to an empty type string when calneTec is null, so the product type then rests
        // on how productTypeOf treats that input.
        val productType = productTypeOf(calneTec?.type ?: "")
        var humidityText = ""
        when (type) {
            // Muju keeps the current display as it is
            ApplianceType.WellbeingMuju -> {
                // Rebuilds the same kind of item from current's text or chips. Any DisplayItem
                // subtype other than these two throws NoWhenBranchMatchedException.
                result = when (current) {
                    is TextDisplayItem -> TextDisplayItem(current.text)
                    is ChipsDisplayItem -> ChipsDisplayItem(current.chips)
                    else -> throw kotlin.NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Verbier takes humidifier support from its capabilities, which is null when
                // capabilities is null and is then read as false below. Every other type decides
                // by whether the product type is HUMIDIFICATION.
                val hasHumidifier: Boolean? = when (type) {
                    ApplianceType.WellbeingVerbier -> capabilities?.hasHumidity
                    ApplianceType.WellbeingFuji -> productType == ProductType.HUMIDIFICATION
                    else -> productType == ProductType.HUMIDIFICATION
                }
                // While waiting for the first connection after onboarding the humidity text stays
                // empty. It also stays empty when no Humidity reading or integer value is found.
                if (heuristicState != WellbeingHeuristicState.WaitingForConnectionAfterOnboarding) {
                    humidityText = findSensorValue(sensorValues, SensorType.Humidity)?.intValue()?.toString() ?: ""
                }
                val isHumidifier = hasHumidifier ?: false
                val wakeToCleanOn = wakeToClean ?: false
                val humidificationEnabled = humidificationOn ?: false
                val waterTrayLow = waterTrayLevelLow ?: false
                val heatingOn = heating ?: false
                var chips: List<AccountAlertState> = ArrayList()
                // With no humidity text, the humidity chip is an AccountAlertState with only an
                // empty label and no icon. It is still placed in the chip lists below.
                val humidityChip = if (humidityText.isEmpty()) {
                    AccountAlertState("")
                } else {
                    AccountAlertState(
                        ResourceStrings.formatString(Keys.keyOf("CurrentHumidity_Short_Header"), humidityText),
                        "iconHumidity",
                        ResourceStrings.getString(Keys.keyOf("Alttext_Humidity_Icon")),
                    )
                }
                val airQualityGood = isAirQualityGood
                if (isHumidifier) {
                    // Same standby test as statusTitle, except that every non-Verbier type (not
                    // only Fuji) uses PowerState.Monitoring.
                    if (workMode == FanMode.Auto && wakeToCleanOn &&
                        (if (type == ApplianceType.WellbeingVerbier) airQualityGood else applianceState == PowerState.Monitoring)
                    ) {
                        // In standby, humidification on pairs the humidity chip with Wake to
                        // Clean. Humidification off swaps humidity for the PM2.5 air quality text.
                        chips = if (humidificationEnabled) {
                            arrayListOf(
                                humidityChip,
                                AccountAlertState(ResourceStrings.getString(Keys.keyOf("Remote_WaketoClean_Title"))),
                            )
                        } else {
                            val airQualityChip = AccountAlertState(
                                ResourceStrings.formatString(
                                    Keys.keyOf("AirQuality_Short"),
                                    ResourceStrings.getString(pm25StatusText),
                                ),
                            )
                            arrayListOf(
                                airQualityChip,
                                AccountAlertState(ResourceStrings.getString(Keys.keyOf("Remote_WaketoClean_Title"))),
                            )
                        }
                    } else if (workMode == FanMode.PowerOff && applianceState != PowerState.Off || !waterTrayLow) {
                        // When the mode is neither Manual nor Auto, for example PowerOff entering
                        // through the first condition, chips stays the empty list it started as.
                        if (workMode == FanMode.Manual) {
                            chips = if (humidificationEnabled) {
                                arrayListOf(
                                    humidityChip,
                                    AccountAlertState(
                                        ResourceStrings.formatString(
                                            Keys.keyOf("TargetHumidity_Short_Header"),
                                            targetHumidity.toString(),
                                        ),
                                    ),
                                )
                            } else {
                                // With humidification off, the humidity chip is merged into the
                                // current item's alerts rather than replacing them.
                                PurifierStatusHelper.mergeAlerts(current, humidityChip)
                            }
                        } else if (workMode == FanMode.Auto) {
                            // Verbier additionally needs the helper's verbierWakeToCleanEnabled
                            // flag for this first case. Other types only need wake to clean and
                            // humidification both on.
                            chips = if (wakeToCleanOn && humidificationEnabled &&
                                (if (type == ApplianceType.WellbeingVerbier) stateHelper.verbierWakeToCleanEnabled else true)
                            ) {
                                // In that case Fuji shows its target humidity, for example "50"
                                // from targetHumidity. Verbier and other types show the Wake to
                                // Clean title instead.
                                if (type == ApplianceType.WellbeingFuji) {
                                    arrayListOf(
                                        humidityChip,
                                        AccountAlertState(
                                            ResourceStrings.formatString(
                                                Keys.keyOf("TargetHumidity_Short_Header"),
                                                targetHumidity.toString(),
                                            ),
                                        ),
                                    )
                                } else {
                                    arrayListOf(
                                        humidityChip,
                                        AccountAlertState(ResourceStrings.getString(Keys.keyOf("Remote_WaketoClean_Title"))),
                                    )
                                }
                            } else if (humidificationEnabled) {
                                arrayListOf(
                                    humidityChip,
                                    AccountAlertState(
                                        ResourceStrings.formatString(
                                            Keys.keyOf("TargetHumidity_Short_Header"),
                                            targetHumidity.toString(),
                                        ),
                                    ),
                                )
                            } else if (wakeToCleanOn && type == ApplianceType.WellbeingFuji) {
                                // Wake to Clean without humidification gets its own chip only on
                                // Fuji. Verbier and other types fall through to the merge below.
                                arrayListOf(
                                    humidityChip,
                                    AccountAlertState(ResourceStrings.getString(Keys.keyOf("Remote_WaketoClean_Title"))),
                                )
                            } else {
                                PurifierStatusHelper.mergeAlerts(current, humidityChip)
                            }
                        }
                    } else {
                        // Water tray is low: show the empty tank warning
                        chips = arrayListOf(
                            humidityChip,
                            AccountAlertState(
                                ResourceStrings.getString(Keys.keyOf("WaterTank_Empty")),
                                "low_water_tank",
                                ResourceStrings.getString(Keys.keyOf("Alttext_WaterTank_Icon")),
                            ),
                        )
                    }
                    // Every humidifier path ends here, so it always returns a ChipsDisplayItem,
                    // even when chips is empty.
                    result = ChipsDisplayItem(chips)
                } else {
                    // Non-humidifier standby uses the same Verbier and Monitoring split and shows
                    // air quality plus Wake to Clean.
                    if (workMode == FanMode.Auto && wakeToCleanOn &&
                        (if (type == ApplianceType.WellbeingVerbier) airQualityGood else applianceState == PowerState.Monitoring)
                    ) {
                        val airQualityChip = AccountAlertState(
                            ResourceStrings.formatString(
                                Keys.keyOf("AirQuality_Short"),
                                ResourceStrings.getString(pm25StatusText),
                            ),
                        )
                        result = ChipsDisplayItem(
                            arrayListOf(
                                airQualityChip,
                                AccountAlertState(ResourceStrings.getString(Keys.keyOf("Remote_WaketoClean_Title"))),
                            ),
                        )
                    } else {
                        // Any product type other than AIRPURIFIER, HUMIDIFICATION or HEATING
                        // throws NoWhenBranchMatchedException.
                        when (productType) {
                            ProductType.AIRPURIFIER -> {
                                // In Auto with wake to clean on (standby not met), only the Wake
                                // to Clean chip is shown. Otherwise result stays the incoming
                                // item.
                                if (workMode == FanMode.Auto && wakeToCleanOn) {
                                    result = ChipsDisplayItem(
                                        listOf(
                                            AccountAlertState(
                                                ResourceStrings.getString(Keys.keyOf("Remote_WaketoClean_Title")),
                                            ),
                                        ),
                                    )
                                }
                            }

                            ProductType.HUMIDIFICATION -> {
                                // Reached when the product type says HUMIDIFICATION but humidifier
                                // support came out false, as on Verbier whose capabilities lack
                                // humidity.
                                result = ChipsDisplayItem(PurifierStatusHelper.mergeAlerts(current, humidityChip))
                            }

                            ProductType.HEATING -> {
                                // The shown level is one more than the zero-based index, so
                                // indexValue 0 displays "1" and 2 displays "3".
                                val temperatureText = (temperatureTarget.indexValue + 1).toString()
                                if (workMode == FanMode.Auto) {
                                    // In Auto the Smart Mode chip is the default. It is kept only
                                    // when neither wake to clean nor heating is on.
                                    var heatingChips: List<AccountAlertState> = listOf(
                                        AccountAlertState(ResourceStrings.getString(Keys.keyOf("Remote_SmartMode"))),
                                    )
                                    // With both on, the temperature chip, carrying the level's
                                    // icon and the AirWarmer header as its third value, comes
                                    // before Wake to Clean.
                                    if (wakeToCleanOn && heatingOn) {
                                        val temperatureChip = AccountAlertState(
                                            temperatureText,
                                            temperatureTarget.icon,
                                            ResourceStrings.getString(Keys.keyOf("AirWarmer_Header")),
                                        )
                                        heatingChips = arrayListOf(
                                            temperatureChip,
                                            AccountAlertState(
                                                ResourceStrings.getString(Keys.keyOf("Remote_WaketoClean_Title")),
                                            ),
                                        )
                                    } else if (wakeToCleanOn) {
                                        heatingChips = listOf(
                                            AccountAlertState(
                                                ResourceStrings.getString(Keys.keyOf("Remote_WaketoClean_Title")),
                                            ),
                                        )
                                    } else if (heatingOn) {
                                        // Heating alone merges the temperature chip into the
                                        // current item's alerts.
                                        heatingChips = PurifierStatusHelper.mergeAlerts(
                                            current,
                                            AccountAlertState(
                                                temperatureText,
                                                temperatureTarget.icon,
                                                ResourceStrings.getString(Keys.keyOf("AirWarmer_Header")),
                                            ),
                                        )
                                    }
                                    result = ChipsDisplayItem(heatingChips)
                                } else if (workMode == FanMode.Manual) {
                                    // In Manual with heating off, result stays the incoming item.
                                    if (heatingOn) {
                                        result = ChipsDisplayItem(
                                            PurifierStatusHelper.mergeAlerts(
                                                current,
                                                AccountAlertState(
                                                    temperatureText,
                                                    temperatureTarget.icon,
                                                    ResourceStrings.getString(Keys.keyOf("AirWarmer_Header")),
                                                ),
                                            ),
                                        )
                                    }
                                } else {
                                    // Any other work mode clears the chips entirely.
                                    result = ChipsDisplayItem(ArrayList())
                                }
                            }

                            else -> throw kotlin.NoWhenBranchMatchedException()
                        }
                    }
                }
            }
        }
        return result
    }

    // Only a FUJI model whose product type is HUMIDIFICATION gets guides: the reservoir cleaning
    // guide, then the humidity filter info, in that order. Anything else, including a null
    // calneTec, gets an empty list.
    override fun getItems(): List<MaintenanceGuideContainer> {
        val info = calneTec
        var items: List<MaintenanceGuideContainer> = emptyList()
        if (info != null && info.model == AirPurifierModel.FUJI.value &&
            productTypeOf(info.type) == ProductType.HUMIDIFICATION
        ) {
            items = buildList {
                add(
                    MaintenanceGuideContainer(
                        ResourceStrings.getString(Keys.keyOf("CleanReservoir_Title")),
                        CleaningHelpTopic.HowToCleanFujiReservoir,
                    ),
                )
                add(
                    MaintenanceGuideContainer(
                        ResourceStrings.getString(Keys.keyOf("Filter_Humidity")),
                        CleaningHelpTopic.ShowHumidityFilterInfo,
                    ),
                )
            }
        }
        return items
    }

    fun getAqiLightColorKey(): String {
        // Needs Koin started, as in statusTitle; otherwise this call throws before the color is
        // chosen.
        GlobalContext.get().get<ApplianceStateHelper>()
        // The leading PM sensor decides the light color
        val pmColor: AirQualityColor? =
            if (pmLeadingMode != AirQualityType.PM2_5 && pmLeadingMode != AirQualityType.NotSet) {
                sensorValues.firstOrNull { it.type == SensorType.PM10 }?.aqiColor
            } else {
                sensorValues.firstOrNull { it.type == SensorType.PM2_5 }?.aqiColor
            }
        // Muju follows uiLight, which can be null and then counts as off. Other types count any
        // aqiLight mode except Off as on.
        val lightOn: Boolean? = if (type == ApplianceType.WellbeingMuju) uiLight else aqiLight != AmbientMode.Off
        var key = ""
        // A key is produced only when the fan is not PowerOff, the light is on, the appliance is
        // not Disconnected and the power state is not Off. Otherwise the result is an empty
        // string.
        if (workMode != FanMode.PowerOff && lightOn == true && connectionState != ConnectionState.Disconnected) {
            if (applianceState != PowerState.Off) {
                // Each listed type has its own key prefix for the seven colors. For example,
                // Verbier leading on PM10 with a Red PM10 reading gives "AP_Verbier_AqiLight_Red".
                // An unmatched color, a null color or an unlisted type gives an empty string.
                key = when (type) {
                    ApplianceType.WellbeingMuju -> when (pmColor) {
                        AirQualityColor.Maroon -> "AP_Muju_AqiLight_Maroon"
                        AirQualityColor.Blue -> "AP_Muju_AqiLight_Blue"
                        AirQualityColor.Purple -> "AP_Muju_AqiLight_Purple"
                        AirQualityColor.Red -> "AP_Muju_AqiLight_Red"
                        AirQualityColor.Orange -> "AP_Muju_AqiLight_Orange"
                        AirQualityColor.Yellow -> "AP_Muju_AqiLight_Yellow"
                        AirQualityColor.Green -> "AP_Muju_AqiLight_Green"
                        else -> ""
                    }

                    ApplianceType.WellbeingVerbier -> when (pmColor) {
                        AirQualityColor.Maroon -> "AP_Verbier_AqiLight_Maroon"
                        AirQualityColor.Blue -> "AP_Verbier_AqiLight_Blue"
                        AirQualityColor.Purple -> "AP_Verbier_AqiLight_Purple"
                        AirQualityColor.Red -> "AP_Verbier_AqiLight_Red"
                        AirQualityColor.Orange -> "AP_Verbier_AqiLight_Orange"
                        AirQualityColor.Yellow -> "AP_Verbier_AqiLight_Yellow"
                        AirQualityColor.Green -> "AP_Verbier_AqiLight_Green"
                        else -> ""
                    }

                    ApplianceType.WellbeingFuji -> when (pmColor) {
                        AirQualityColor.Maroon -> "Fuji_AqiLight_Maroon"
                        AirQualityColor.Blue -> "Fuji_AqiLight_Blue"
                        AirQualityColor.Purple -> "Fuji_AqiLight_Purple"
                        AirQualityColor.Red -> "Fuji_AqiLight_Red"
                        AirQualityColor.Orange -> "Fuji_AqiLight_Orange"
                        AirQualityColor.Yellow -> "Fuji_AqiLight_Yellow"
                        AirQualityColor.Green -> "Fuji_AqiLight_Green"
                        else -> ""
                    }

                    else -> ""
                }
            }
        }
        return key
    }

    // Returns 2 when useFixedSpeed is set, ignoring the capability's minimum. Otherwise it returns
    // the step option's min. A missing capability or a null min gives 1.
    fun getFanSpeedOrDefault(useFixedSpeed: Boolean): Int {
        val stepProgramOption =
            applianceCapabilities.get(WellbeingCapability.FanSpeed) as EcpCapabilitiesStepProgramOption?
        if (stepProgramOption != null) {
            val speed: Int? = if (useFixedSpeed) 2 else stepProgramOption.min
            if (speed != null) {
                return speed
            }
        }
        return 1
    }
}
