package app.device.mapping

import app.dalvolia.AirDimensionAdapter
import app.appliance.model.Appliance
import app.appliance2.EvlaTor
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.enummap.AirQualityLightHelper
import app.provisioning4.SetupScreenContents
import app.screens2.CheckoutScreens
import app.screens2.SettingsSection
import app.meltezo.RoutineDto
import app.task.EmptyState
import app.task.TaskItem
import app.task3.DehumTaskProperties
import app.tasks.TaskMapper
import caldatia.ApplianceLabels
import app.ui11.CronSchedules as CronHelper
import org.koin.core.context.GlobalContext
import app.product.ProductLine
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.ApplianceModeParser
import wellbeing.ConnectionStatus
import wellbeing.ConnectionStatusParser
import wellbeing.ControlName
import wellbeing.EnableState
import wellbeing.EnumParser
import wellbeing.EnumValueLookup
import wellbeing.FanSpeedUtils
import wellbeing.OnOffState
import wellbeing.OnOffState2
import wellbeing.StatusParser
import wellbeing.Visibility
import wellbeing.WellbeingDehumidifier
import wellbeing.WellbeingSettingKey
import app.task.EmptyState.Instance as EmptyState

/**
 * Maps dehumidifier routines to TaskItem rows: buildTask makes a new-routine template from the
 * product line, and buildTaskFromEntity rebuilds an existing routine, writing parsed values back
 * into the RoutineDto it is given.
 */
class ApplianceMapper(
  val capabilities: AirDimensionAdapter,
  labelResolver: LabelResolver,
  timeFormatter: TimeFormatter
) : BaseTaskMapper(labelResolver, timeFormatter) {

  /**
   * Returns an enabled TaskItem with no task id, a fresh RoutineDto and empty start and end times;
   * the appliance-specific defaults are set only when the id resolves to a WellbeingDehumidifier.
   */
  override fun buildTask(
    routineType: Int,
    applianceId: String,
    appliances: List<app.appliance.model.Appliance>
  ): TaskItem {
    // If no appliance has this id, appliance is null and falls to EmptyState, but the names and
    // icons are still looked up from the id and the list.
    val appliance = appliances.firstOrNull { it.id == applianceId }

    val properties = when (appliance) {
      is WellbeingDehumidifier -> {
        val productLine = appliance.calneTec?.productLine
        // Each product line picks the primary air mode, secondary air mode and fan speed; for
        // example, BlackHills gives (NotSet, Dry, High) and an unmatched or null line gives
        // (NotSet, Auto, NotSet).
        val (primaryAir, secondaryAir, fanSpeed) = when (productLine) {
          ProductLine.Yushan.b() -> Triple(AirMode.Complete, AirMode.SmartForComplete, ApplianceMode2.NotSet)
          ProductLine.BlackHills.b() -> Triple(AirMode.NotSet, AirMode.Dry, ApplianceMode2.High)
          ProductLine.Ali.b() -> Triple(AirMode.NotSet, AirMode.SMART_FOR_ALI, ApplianceMode2.NotSet)
          ProductLine.Eagle.b() -> Triple(AirMode.NotSet, AirMode.SMART_FOR_EAGLE, ApplianceMode2.Auto)
          ProductLine.Husky.b() -> {
            // Only Husky checks the model name, so a Husky whose model passes isDa50Model defaults
            // to High fan speed and any other Husky model defaults to Auto.
            val model = StatusParser.fromString(appliance.calneTec?.modelName)
            Triple(AirMode.NotSet, AirMode.Auto, if (model.isDa50Model()) ApplianceMode2.High else ApplianceMode2.Auto)
          }
          else -> Triple(AirMode.NotSet, AirMode.Auto, ApplianceMode2.NotSet)
        }

        // The fourth argument is the target humidity slot, the same slot filled by
        // targetHumidityValue below; 35 matches the fallback used when a stored TargetHumidity
        // value does not parse.
        DehumTaskProperties(
          primaryAir,
          secondaryAir,
          fanSpeed,
          35,
          OnOffState.Off,
          OnOffState2.On,
          ConnectionStatus.ON
        )
      }
      else -> EmptyState
    }

    val names = ApplianceLabels.nameFor(applianceId, appliances)
    val icons = ApplianceLabels.iconFor(applianceId, appliances)
    val title = predefinedName(routineType)
    val routineDto: RoutineDto = RoutineDto()
    val settings = SettingsSection.buildPreview(labelResolver, emptyList())

    return TaskItem(
      applianceId,
      null,
      names,
      icons,
      true,
      title,
      emptyList(),
      routineDto,
      appliance,
      settings,
      startTime = "",
      endTime = "",
      properties = properties
    )
  }

  /**
   * Returns null unless the appliance is a WellbeingDehumidifier. It changes taskEntity in place:
   * start and end time and week days, the start and end properties, isEnabled and title. The
   * returned item depends on those changes.
   */
  override fun buildTaskFromEntity(
    taskEntity: RoutineDto,
    appliance: Appliance?
  ): TaskItem? {
    val dehumidifier = appliance as? WellbeingDehumidifier ?: return null

    val start = taskEntity.start
    val end = taskEntity.end

    // This is read before isEnabled is overwritten below, so either original flag being true is
    // enough to mark the item enabled.
    val isEnabled = taskEntity.isEnabled == true || taskEntity.enableOverride == true

    val productLine = dehumidifier.calneTec?.productLine
    val isYushanProductLine = productLine == ProductLine.Yushan.b()

    val range = taskEntity.taskRef?.range.orEmpty()
    // A range containing "-" fills both start and end. Otherwise the single time goes to start
    // only when isStartRoutine is true, and a false or null flag sends it to end.
    if (range.contains("-")) {
      val (startTime, endTime) = CronHelper.cronToTimePair(taskEntity.taskRef?.range.toString())
      start.time = startTime
      end.time = endTime
      taskEntity.taskRef?.range?.let { range ->
        start.weekDays = CronHelper.parseWeekdays(range)
        end.weekDays = CronHelper.parseWeekdays(range)
      }
    } else if (taskEntity.isStartRoutine == true) {
      taskEntity.taskRef?.range?.let { range ->
        start.time = CronHelper.cronToTimeString(range)
        start.weekDays = CronHelper.parseWeekdays(range)
      }
    } else {
      taskEntity.taskRef?.range?.let { range ->
        end.time = CronHelper.cronToTimeString(range)
        end.weekDays = CronHelper.parseWeekdays(range)
      }
    }

    // Commands are applied in list order into start.properties, and ExecuteCommand is written into
    // end.properties; if the matching properties object is null, the write is skipped.
    taskEntity.command?.commandsList?.forEach { commands ->
      val property = commands?.property
      val melteZo = start.properties
      when {
        property == ControlName.OperativeMode.a() -> {
          // The fallback reads start.properties.mode at this moment, so a Mode command earlier in
          // the list changes how OperativeMode is parsed.
          val operativeAirMode = ApplianceModeParser.parseMode(
            commands?.value.toString(),
            enableCleanAirMode = true,
            isLoadFromBackend = false,
            fallback = ApplianceModeParser.parseModeFallback(
              start.properties?.mode,
              isLoadFromBackend = false,
              productLine = productLine
            ),
            productLine = productLine
          )
          melteZo?.operativeMode = operativeAirMode.name
        }

        property == ControlName.Mode.a() -> {
          val airMode = ApplianceModeParser.parseMode(
            commands?.value.toString(),
            false,
            isYushanProductLine,
            null,
            productLine
          )
          melteZo?.mode = airMode.name
        }

        property == ControlName.FanSpeedSetting.a() -> {
          melteZo?.fanSpeedSetting = FanSpeedUtils.fromQuotedName(commands?.value.toString()).name
        }

        property == ControlName.CleanAirMode.a() -> melteZo?.cleanAirMode = commands?.value.toString()
        property == ControlName.VerticalSwing.a() -> melteZo?.verticalSwing = commands?.value.toString()

        property == ControlName.TargetHumidity.a() -> {
          // Quotes are stripped before parsing, so "\"45\"" becomes 45; text that still is not an
          // integer is stored as "35".
          val targetHumidity = commands?.value?.toString()?.replace("\"", "")?.toIntOrNull()
          melteZo?.targetHumidityText = (targetHumidity ?: 35).toString()
        }

        property == ControlName.DisplayLight.a() -> melteZo?.displayLight = commands?.value.toString()

        property == ControlName.ExecuteCommand.a() -> {
          end.properties?.executeCommand = commands?.value.toString()
        }
      }
    }

    // A non-null enableOverride replaces isEnabled; otherwise isEnabled keeps its value.
    taskEntity.isEnabled = taskEntity.enableOverride ?: taskEntity.isEnabled
    taskEntity.title = taskEntity.detail?.name ?: taskEntity.title
    // Both week-day lists are sorted by one comparator built from seven EvlaTor entries, each
    // sharing the week-day list from SetupScreenContents(2).
    val weekDays = SetupScreenContents(2).firstDayOfWeekDays()

    val predefinedRoutinesFilter = CheckoutScreens.allOf(
      EvlaTor(14, weekDays),
      EvlaTor(15, weekDays),
      EvlaTor(16, weekDays),
      EvlaTor(17, weekDays),
      EvlaTor(18, weekDays),
      EvlaTor(19, weekDays),
      EvlaTor(20, weekDays)
    )
    start.weekDays = start.weekDays?.sortedWith(predefinedRoutinesFilter)
    end.weekDays = end.weekDays?.sortedWith(predefinedRoutinesFilter)

    val melteZo = start.properties
    // operativeMode is derived from the stored mode field, not from the operativeMode field.
    val operativeMode = ApplianceModeParser.parseModeFallback(
      melteZo?.mode,
      isLoadFromBackend = false,
      productLine = dehumidifier.calneTec?.productLine
    )

    // For Yushan, mode comes from the stored operativeMode with operativeMode as fallback; other
    // lines parse the stored mode with no fallback.
    val mode = if (isYushanProductLine) {
      ApplianceModeParser.parseModeLenient(
        melteZo?.operativeMode,
        isLoadFromBackend = true,
        fallback = operativeMode,
        productLine = dehumidifier.calneTec?.productLine
      )
    } else {
      ApplianceModeParser.parseModeLenient(
        melteZo?.mode,
        isLoadFromBackend = false,
        fallback = null,
        productLine = dehumidifier.calneTec?.productLine
      )
    }

    // Eagle and Husky read the numeric targetHumidity field, and the other lines parse
    // targetHumidityText written by the command loop.
    val targetHumidity = if (productLine == ProductLine.Eagle.b() || productLine == ProductLine.Husky.b()) {
      melteZo?.targetHumidity
    } else {
      melteZo?.targetHumidityText?.toInt()
    }

    // A missing target humidity reaches defaultIfUnset as Int.MIN_VALUE.
    val targetHumidityValue = capabilities.defaultIfUnset(targetHumidity ?: Int.MIN_VALUE)
    val interaction = capabilities.modeInteraction(
      operativeMode,
      mode,
      dehumidifier.capabilities,
      dehumidifier.calneTec?.productLine
    )
    // Only a Visible interaction puts the target humidity into the detail items; the value is
    // still stored in dehumTaskProperties either way.
    val shouldShowTargetHumidity = interaction == Visibility.Visible

    // complete is set only for Yushan, so it is null for every other product line.
    val complete = if (isYushanProductLine) operativeMode else null
    val fanSpeed = FanSpeedUtils.fromLooseName(melteZo?.fanSpeedSetting)
    val cleanAirMode = EnumParser.fromName(melteZo?.cleanAirMode)
    val verticalSwing = EnumValueLookup.fromLabel(melteZo?.verticalSwing)
    val displayLight = ConnectionStatusParser.parse(melteZo?.displayLight)

    val dehumTaskProperties = DehumTaskProperties(
      complete,
      mode,
      fanSpeed,
      targetHumidityValue,
      verticalSwing,
      cleanAirMode,
      displayLight
    )

    // The settings summary is built in order: the complete title for Yushan, then the mode title
    // if visible, then the fan speed if enabled.
    val builder = StringBuilder()
    val labelResolver = labelResolver
    val productLine7 = dehumidifier.calneTec?.productLine
    // Visibility is checked against complete when it is non-null and against mode otherwise.
    val addMode = complete ?: mode
    if (isYushanProductLine) {
      builder.append(ResourceStrings.getString(complete?.getTitleKey()))
    }
    val addModeVisibility = AirQualityLightHelper.getFunctionVisibility(productLine7, addMode)
    if (addModeVisibility == Visibility.Visible) {
      if (isYushanProductLine) {
        // For Yushan, the separator is added after the complete title even when that title
        // resolved to an empty string.
        builder.append(", ")
      }
      builder.append(ResourceStrings.getString(mode.getTitleKey()))
    }

    // The adapter for the fan speed check comes from the global Koin context.
    val componentInteraction = GlobalContext.get().get<AirDimensionAdapter>().componentInteraction(
      dehumidifier.capabilities,
      complete ?: AirMode.NotSet,
      mode,
      if (isYushanProductLine) WellbeingSettingKey.OperativeMode else WellbeingSettingKey.Mode
    )

    // The fan speed is appended only when the adapter reports it enabled for this mode
    // combination; a leading ", " is added only when the summary already has text.
    if (componentInteraction === EnableState.Enabled) {
      if (builder.isNotEmpty()) {
        builder.append(", ")
      }
      builder.append(ResourceStrings.getString(fanSpeed.getTitleKey()))
    }

    val settings = builder.toString()

    val taskTime = TaskMapper.toTaskTime(taskEntity)
    val taskDays = toTaskDays(start.weekDays)
    // If start has no week days, the days come from end, which covers routines that have only an
    // end time.
    val preferredDays = if (taskDays.daysList.isEmpty()) toTaskDays(end.weekDays) else taskDays

    // A null appliance id becomes an empty key, and the names and icons are then resolved against
    // a list holding only this dehumidifier.
    val applianceKey = taskEntity.applianceId ?: ""

    val detailApplianceId = taskEntity.applianceId ?: ""
    val names = ApplianceLabels.nameFor(detailApplianceId, listOf(dehumidifier))
    val id = taskEntity.applianceId ?: ""
    val icons = ApplianceLabels.iconFor(id, listOf(dehumidifier))
    val title = taskEntity.title.orEmpty()

    // The settings summary goes into the detail items, while the settings argument gets a day
    // preview built from preferredDays.
    return TaskItem(
      applianceKey,
      taskEntity.taskId,
      names,
      icons,
      isEnabled,
      title,
      buildDetailItems(
        appliance = dehumidifier,
        settings = settings,
        time = taskTime.range,
        days = preferredDays.weekDaysString,
        targetHumidity = if (shouldShowTargetHumidity) targetHumidityValue else null
      ),
      taskEntity,
      dehumidifier,
      settings = SettingsSection.buildPreviewFromDays(labelResolver, preferredDays.daysList),
      startTime = taskTime.startTime,
      true,
      endTime = taskTime.endTime,
      properties = dehumTaskProperties
    )
  }
}
