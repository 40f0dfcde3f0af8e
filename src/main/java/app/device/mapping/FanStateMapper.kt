/*
 * Turns fan and air purifier appliances into TaskItem objects, either as fresh predefined tasks or
 * rebuilt from stored RoutineDto records. buildTask looks up the appliance whose id matches pncId
 * and picks starting AirPurifierTaskProperties by appliance class and model, using EmptyState when
 * nothing matches. buildTaskFromEntity works the other way: it reads the saved settings into
 * properties per model (Fuji, Verbier, Muju, others), derives a mode summary, the schedule time
 * and days, and optional humidity and heating values, and packs them into a TaskItem. Both rely on
 * labelResolver and helpers such as predefinedName, toTaskDays and buildDetailItems that are not
 * defined in this class.
 */
package app.device.mapping

import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.capabilities.EcpCapabilitiesStepProgramOption
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.meltezo.RoutineDto
import app.task.EmptyState
import app.task.TaskItem
import app.task.TaskSettings
import app.tasks.TaskMapper
import app.device.TimeFormatter as TileProvider
import app.screens2.SettingsSection3 as SettingsSection
import app.device.mapping.BaseTaskMapper2 as BaseTaskMapper
import app.ui11.ApplianceTitles
import app.task3.AirPurifierTaskProperties2 as AirPurifierTaskProperties
import wellbeing.AirQualityType
import wellbeing.AirWarmerLevel
import wellbeing.AmbientMode
import wellbeing.ApplianceModeValue
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import wellbeing.OnOffSetting
import wellbeing.OnOffState3
import wellbeing.PurifierSetting
import wellbeing.Visibility
import wellbeing.WellbeingAirPurifier
import app.task.EmptyState.Instance as EmptyState

/**
 * Both constructor values go straight to the base mapper, and the class declares no fields of its
 * own, so each call works only from its arguments and inherited members.
 */
class FanStateMapper(
    logTag: LabelResolver,
    tileProvider: TileProvider
) : BaseTaskMapper(logTag, tileProvider) {

    override fun buildTask(
        predefinedIndex: Int,
        pncId: String,
        appliances: List<Appliance>
    ): TaskItem {
        // A missing id gives null, which fails both type checks below and ends in EmptyState.
        val appliance = appliances.firstOrNull { it.id == pncId }
        val taskEntity: TaskSettings

        if (appliance is WellbeingAirPurifier) {
            // Without capabilities the maximum fan speed falls back to 0.
            val max = appliance.capabilities?.maxFanSpeed ?: 0
            // These are the shared starting values: Muju and Fuji copy and override them, and any
            // other WellbeingAirPurifier model takes them unchanged.
            val defaults = AirPurifierTaskProperties(
                workmode = "Auto",
                fanspeed = 1,
                maxFanSpeed = max,
                humidityEnabled = false,
                ambientMode = AmbientMode.Off,
                applianceMode = ApplianceModeValue.Off,
                quietMode = OnOffState3.Off
            )
            taskEntity = when (appliance.applianceType) {
                // Verbier builds its own properties instead of copying the defaults. The ionizer
                // is cleared, targetHumidity takes the second entry of DEFAULT_TARGET_HUMIDITIES
                // (null if the list is shorter), and applianceMode uses OffVariant2.
                ApplianceType.WellbeingVerbier -> AirPurifierTaskProperties(
                    workmode = "Auto",
                    fanspeed = 1,
                    maxFanSpeed = max,
                    ionizer = null,
                    humidityEnabled = false,
                    targetHumidity = WellbeingAirPurifier.DEFAULT_TARGET_HUMIDITIES.getOrNull(1),
                    ambientMode = AmbientMode.Off,
                    applianceMode = ApplianceModeValue.OffVariant2,
                    quietMode = OnOffState3.Off
                )

                // Muju switches the ionizer on, drops ambientMode and shows the always-quiet
                // description with the always-on toggle hidden.
                ApplianceType.WellbeingMuju -> defaults.copy(
                    ionizer = true,
                    ambientMode = null,
                    onOffSetting = OnOffSetting.On,
                    quietDescription = Keys.keyOf("Remote_QuietFan_Description_Always"),
                    quietFanAlways = true,
                    isAlwaysOnVisible = false
                )

                ApplianceType.WellbeingFuji -> {
                    val humidityVisibility = appliance.humidificationVisibilityState
                    val applianceCapabilities = appliance.applianceCapabilities
                    // Target humidity is filled only while the humidification control is visible.
                    // It takes the capability's default step, or 50 when that capability or its
                    // int default is absent. For example, a visible control with no TargetHumidity
                    // capability gives 50, and a hidden control gives null.
                    val targetHumidity = if (humidityVisibility == Visibility.Visible) {
                        (applianceCapabilities.getComponentState(PurifierSetting.TargetHumidity) as EcpCapabilitiesStepProgramOption?)?.getDefaultAsInt()
                            ?: 50
                    } else null
                    val heatingVisibility = appliance.heatingVisibilityState
                    // Same rule for heating: the capability default, or 22, and only while the
                    // heating control is visible.
                    val targetTemperature = if (heatingVisibility == Visibility.Visible) {
                        (applianceCapabilities.getComponentState(PurifierSetting.TemperatureTarget) as EcpCapabilitiesStepProgramOption?)?.getDefaultAsInt()
                            ?: 22
                    } else null
                    // The enabled flags are false when their control is visible and null when it
                    // is hidden, so null marks a hidden control rather than a switched-off one.
                    defaults.copy(
                        humidityEnabled = if (humidityVisibility == Visibility.Visible) false else null,
                        targetHumidity = targetHumidity,
                        heatingEnabled = if (heatingVisibility == Visibility.Visible) false else null,
                        targetTemperature = targetTemperature,
                        onOffSetting = OnOffSetting.Off,
                        quietMode = OnOffState3.NotSet,
                        airQualityType = AirQualityType.PM2_5,
                        nanoe = false
                    )
                }

                else -> defaults
            }
        } else if (appliance is ApplianceValueItem) {
            // Other value items read the maximum fan speed from their current status, or use 0
            // when there is no status.
            val local = appliance.getCurrentStatus()
            val max = local?.maxFanSpeed ?: 0
            taskEntity = AirPurifierTaskProperties(
                workmode = "Auto",
                fanspeed = 1,
                maxFanSpeed = max,
                ionizer = false,
                humidityEnabled = null,
                targetHumidity = null,
                clickable = true,
                quietDescription = null,
                quietFanAlways = false
            )
        } else {
            taskEntity = EmptyState
        }

        // Title and subtitle are looked up from the whole list by id, so they are computed even
        // when no appliance matched.
        val title = ApplianceTitles.primary(pncId, appliances)
        val subtitle = ApplianceTitles.secondary(pncId, appliances)
        val name = predefinedName(predefinedIndex)

        // The fifth argument is true here, where a stored task passes its enabled flag. The new
        // task starts with no details, an empty RoutineDto and empty start and end times.
        return TaskItem(
            pncId,
            null,
            title,
            subtitle,
            true,
            name,
            emptyList(),
            RoutineDto(),
            appliance,
            SettingsSection.forDetails(labelResolver, emptyList()),
            "",
            endTime = "",
            properties = taskEntity
        )
    }

    override fun buildTaskFromEntity(
        taskEntity: RoutineDto,
        appliance: Appliance?
    ): TaskItem? {
        // Any appliance that is not an ApplianceValueItem, including null, yields no task.
        val purifier = appliance as? ApplianceValueItem ?: return null

        val payload = taskEntity.payload
        val settings = payload.settings
        val info = purifier.getApplianceType()
        val status = purifier.getCurrentStatus()
        val maxSpeed = status?.maxFanSpeed
        // workMode keeps the raw stored mode from each branch. The summary below compares it
        // directly for models other than Verbier and Fuji, while Muju's uiModel.workmode may be
        // collapsed to Auto.
        val workMode: String
        // Model checks run in order Fuji, Verbier, Muju, then a generic fallback. Missing numeric
        // and boolean settings become 0 or false.
        val uiModel =
            if (info.isFuji()) {
                workMode = settings?.workmode ?: ""
                // Fuji reads the on/off setting from onOffSetting first and falls back to
                // alternateOnOffSetting.
                AirPurifierTaskProperties(
                    workmode = workMode,
                    fanspeed = settings?.fanspeed ?: 0,
                    maxFanSpeed = maxSpeed ?: 0,
                    humidityEnabled = settings?.humidityEnabled ?: false,
                    targetHumidity = settings?.targetHumidity ?: 0,
                    heatingEnabled = settings?.heatingEnabled ?: false,
                    // Without a stored value, the level with code 0 is used, or Unknown if none has it
                    targetTemperature = settings?.targetTemperature ?: AirWarmerLevel.intValueOf(
                        AirWarmerLevel.values().firstOrNull { it.code == 0 } ?: AirWarmerLevel.Unknown
                    ),
                    ambientMode = AmbientMode.parse(settings?.ambientMode),
                    applianceMode = ApplianceModeValue.fromName(value = settings?.applianceMode),
                    quietMode = OnOffState3.parse(settings?.quietMode),
                    airQualityType = AirQualityType.fromName(settings?.airQualityType),
                    nanoe = settings?.nanoe,
                    onOffSetting = OnOffSetting.fromString(settings?.onOffSetting ?: settings?.alternateOnOffSetting)
                )
            } else if (info.isVerbier()) {
                workMode = settings?.workmode ?: ""
                // Verbier resolves applianceMode with its own type passed in, unlike the Fuji
                // call.
                AirPurifierTaskProperties(
                    workmode = workMode,
                    fanspeed = settings?.fanspeed ?: 0,
                    maxFanSpeed = maxSpeed ?: 0,
                    humidityEnabled = settings?.humidityEnabled ?: false,
                    targetHumidity = settings?.targetHumidity ?: 0,
                    ambientMode = AmbientMode.parse(settings?.ambientMode),
                    applianceMode = ApplianceModeValue.fromName(
                        ApplianceType.WellbeingVerbier,
                        settings?.applianceMode
                    ),
                    quietMode = OnOffState3.parse(settings?.quietMode)
                )
            } else if (info.isMuju()) {
                workMode = settings?.workmode ?: ""
                // Auto is matched against FanMode's exact toString, while Quiet and Intensive are
                // matched against its lowercase form. quietMode and isAlwaysOnVisible parse the
                // raw stored mode, so the quiet or intensive choice still drives them after
                // workmode is collapsed.
                AirPurifierTaskProperties(
                    // Quiet and intensive work modes are shown as Auto
                    workmode = if (settings?.workmode == FanMode.Auto.toString())
                        FanMode.Auto.toString()
                    else if (settings?.workmode == FanMode.Quiet.toString().lowercase())
                        FanMode.Auto.toString()
                    else if (settings?.workmode == FanMode.Intensive.toString().lowercase())
                        FanMode.Auto.toString()
                    else
                        settings?.workmode ?: "",
                    fanspeed = settings?.fanspeed ?: 0,
                    ionizer = settings?.ionizer ?: false,
                    maxFanSpeed = maxSpeed ?: 0,
                    onOffSetting = OnOffSetting.fromString(settings?.onOffSetting),
                    quietMode = if (FanMode.parse(settings?.workmode) == FanMode.Quiet) {
                        OnOffState3.On
                    } else OnOffState3.Off,
                    clickable = false,
                    quietDescription = Keys.keyOf("Remote_QuietFan_Description_Always"),
                    quietFanAlways = true,
                    isAlwaysOnVisible = FanMode.parse(settings?.workmode) == FanMode.Intensive

                )
            } else {
                workMode = settings?.workmode ?: ""
                // Generic purifiers stay clickable and carry no quiet description.
                AirPurifierTaskProperties(
                    workmode = workMode,
                    fanspeed = settings?.fanspeed ?: 0,
                    ionizer = settings?.ionizer ?: false,
                    maxFanSpeed = maxSpeed ?: 0,
                    clickable = true,
                    quietDescription = null,
                    quietFanAlways = false
                )
            }

        val type = purifier.getApplianceType()
        val typeList = listOf(
            ApplianceType.WellbeingVerbier,
            ApplianceType.WellbeingFuji
        )

        // Verbier and Fuji summarise from the built model. In Auto, any quietMode other than
        // NotSet or Off gives the quiet title, and otherwise the smart-mode title. Manual gives
        // the fan-speed label, and any other mode gives an empty string. For example, Auto with
        // quietMode On shows the quiet title.
        val entityModel =
            if (type in typeList) {
                val sb = StringBuilder()
                if (uiModel.workmode == FanMode.Auto.toString()) {
                    if (uiModel.quietMode != OnOffState3.NotSet && uiModel.quietMode != OnOffState3.Off) {
                        sb.append(ResourceStrings.getString2(Keys.keyOf("Remote_QuietFan_Title")))
                    } else {
                        sb.append(ResourceStrings.getString2(Keys.keyOf("Remote_SmartMode")))
                    }
                } else if (uiModel.workmode == FanMode.Manual.toString()) {
                    sb.append(
                        labelResolver.format(
                            Keys.keyOf("Remote_FanSpeed"),
                            uiModel.fanspeed.toString()
                        )
                    )
                }
                sb.toString()
            } else {
                // Other models compare the raw workMode. Muju's stored "intensive" maps to the pet
                // title and "quiet" to the quiet title, although uiModel.workmode shows Auto for
                // both.
                if (workMode == FanMode.Manual.toString()) {
                    labelResolver.format(
                        Keys.keyOf("Remote_FanSpeed"),
                        payload.settings?.fanspeed.toString()
                    )
                } else if (workMode == FanMode.Auto.toString()) {
                    ResourceStrings.getString2(Keys.keyOf("Remote_SmartMode"))
                } else if (workMode == FanMode.Intensive.toString().lowercase()) {
                    ResourceStrings.getString2(Keys.keyOf("Muju_Pet_Title"))
                } else if (workMode == FanMode.Quiet.toString().lowercase()) {
                    ResourceStrings.getString2(Keys.keyOf("Remote_QuietFan_Title"))
                } else
                    ""
            }


        // Start and end times come from the stored task, and the weekday list and its label come
        // from the payload schedule.
        val time = TaskMapper.toTaskTime(taskEntity)
        val days = toTaskDays(payload.schedule)

        // The same object was already cast to purifier; this check decides whether humidity and
        // heating details apply.
        val hasHumidity = appliance is WellbeingAirPurifier

        // first is the target humidity only when humidity is enabled, second is the heating
        // visibility, and third is the temperature text only when heating is enabled. For example,
        // heating on with target 22 gives "22", and heating off gives null. The Verbier branch is
        // reached only when the appliance is not a WellbeingAirPurifier.
        val fanTriple = when {
            hasHumidity -> Triple(
                first = (uiModel.targetHumidity.takeIf { uiModel.humidityEnabled == true }),
                second = (appliance as WellbeingAirPurifier).heatingVisibilityState,
                third = if (uiModel.heatingEnabled == true) uiModel.targetTemperature.toString() else null
            )

            purifier.getApplianceType() == ApplianceType.WellbeingVerbier -> Triple(
                first = (uiModel.targetHumidity.takeIf { uiModel.humidityEnabled == true }),
                second = Visibility.Invisible,
                third = null
            )

            else -> Triple(null, Visibility.Invisible, null)
        }


        // The detail rows combine the mode summary, the schedule labels and the optional humidity
        // and heating values.
        val details = buildDetailItems(
            purifier = purifier,
            modeText = entityModel,
            timeText = time.label,
            daysText = days.label,
            temperatureTarget = fanTriple.third,
            heatingVisibility = fanTriple.second,
            humidityPercent = fanTriple.first
        )

        // A missing id or display name becomes an empty string and a missing enabled flag becomes
        // false. The stored RoutineDto travels with the item alongside the rebuilt properties.
        return TaskItem(
            taskEntity.id ?: "",
            taskEntity.name,
            purifier.getDisplayName(),
            purifier.getName(),
            taskEntity.enabled ?: false,
            taskEntity.displayName ?: "",
            details,
            taskEntity,
            purifier,
            SettingsSection.forDays(labelResolver, days.weekdays),
            time.startTime,
            true,
            time.endTime,
            uiModel
        )

    }
}
