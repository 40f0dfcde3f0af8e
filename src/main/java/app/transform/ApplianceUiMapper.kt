/*
 * Builds the card models shown in an appliance list from live appliance objects, and also provides
 * a remote on/off button and several sort-key functions for settings and capabilities.
 * buildApplianceModels checks each appliance's runtime type and sends it to one private builder, a
 * card helper or an injected mapper, then passes every result through withSettings. Most private
 * builders pick a title and subtitle in a fixed order of precedence, where later checks overwrite
 * earlier ones, and then derive the isInactive and connection-timeout flags. Dependencies are
 * looked up from Koin at call time through composable injection, GlobalContext or
 * CardKoinComponent, so a Koin context must already be started before any of these functions run.
 */
@file:JvmName("ApplianceUiMapper")
package app.transform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.capabilities2.WellbeingAc
import acs.AcsType as ClickAction
import wellbeing.RunState2 as RunState
import app.actions2.ActionViewModel
import app.appliance.Appliance
import app.appliance13.ApplianceModel3 as ApplianceModel
import app.appliance.CardIcon
import app.appliance.ListSubtitle
import app.appliance.RemoteMode
import app.appliance.RobotModel
import app.appliance.model.TextSubtitle
import app.websocket.ApplianceListState
import app.button.ButtonStyle
import componentvalue.OptionKey as Capability
import app.care.SolroNix
import app.cards.DehumidifierTexts
import app.cards.FridgeCards
import app.cards.OvenCards
import app.cards.WellbeingPurifierCards
import app.cards.ZoneToggles
import app.category.CapabilityCategory
import app.coldstorage.FridgeAppliance
import app.components.Button
import app.connectivity2.ResourceStrings
import app.di.CardKoinComponent
import app.cooking.ui.ProgramIdCompanion
import app.dualzone.DualZoneAppliance
import app.duration.DurationTexts
import app.format.HumidityFormatter
import app.generic.PropertyAppliance
import app.helpers.DehumidifierErrors
import app.helpers.HoodTexts
import app.helpers.IdFormats
import app.helpers.OvenHelpers
import app.helpers.PurifierErrors
import app.helpers.SensorLookup
import app.helpers.Subtitle
import app.helpers.defaultValues
import hoodmodel.DrawerStatus as DrawerPosition
import app.hood.Hood
import app.iconrow.IconText
import app.connectivity2.LabelResolver
import app.api.TextKey
import app.mappers.ApplianceMappers
import appliance.oven.DualOven
import app.appliance.FoodProbeInsertionState as CalleTecState
import appliance.oven.CookingMode as ModeCategory
import appliance.oven.Oven
import appliance.oven.FirmwareUpdateState as OvenState
import appliance.oven.SingleOven
import app.ovenchecks.OvenChecks
import app.ovenstatus.OvenSmartStatus
import app.ovenstatus.OvenStatusProvider
import app.ovenstatus.OvenTitleProvider
import app.placeholder.IdPrefix
import app.placeholder.PlaceholderType
import app.placeholder.SelfMappingAppliance
import app.programs.ProgramNames
import app.quality.AirQuality
import app.product.ProductLine
import app.rvc.ModernRobot
import app.scope.DependencyScope
import app.settings.SettingKey
import app.status.AirStatusTexts
import app.status.RvcAvailability
import localization.Translations
import app.core.Translator
import app.watertank.WaterTankChecker
import app.wellbeing.AirPurifier
import app.wellbeing.ClassicRobot
import app.wellbeing.ConnectionState
import app.wellbeing.Dehumidifier
import app.wellbeing.DehumidifierConnection
import wellbeing.RunState2 as DehumidifierRunState
import wellbeing.EnableState
import wellbeing.AirQualityType as ParticleType
import wellbeing.PowerState
import app.wellbeing.PurifierA5
import app.wellbeing.PurifierA7
import app.wellbeing.PurifierModelType
import wellbeing.FanMode as PurifierMode
import app.wellbeing.RobotError
import app.wellbeing.RobotVacuum
import app.wellbeing.RvcState
import wellbeing.SensorType
import wellbeing.RunState as TimerState
import wellbeing.UpdateState
import wellbeing.WellbeingPurifier
import app.zoneconfig.ZoneConfig
import app.zonestatus.ZoneStatusProvider
import app.zonesummary.ZoneSummary
import com.google.android.gms.internal.measurement.j1_2
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Shows a single emphasis button whose label is Turn on or Turn off, depending on the air
 * conditioner's state. The button is enabled only while powerInteractionState is Enabled.
 * isPending drives the checked look, and it is handed to the view model's dispatch together with
 * the state; this function never changes it itself.
 */
@Composable
fun RemoteControlButton(
    remoteControlState: WellbeingAc
) {
    // koinViewModel scopes the view model to the nearest ViewModelStoreOwner, so recompositions
    // reuse the same instance.
    val actionVM = koinViewModel<ActionViewModel>()

    // remember keeps this flag across recompositions, but it starts again at false when the button
    // leaves and re-enters composition.
    val isPending = remember { mutableStateOf(false) }

    val mappers = koinInject<ApplianceMappers>()

    // The branches are tested top to bottom, and the first match decides the label. isOn() wins
    // over everything, so a running unit always offers Turn off. When the derived state is active,
    // one listed applianceType gets Turn off and the other gets Turn on. Otherwise, RunState.Off
    // gives Turn on, and every remaining case falls back to Turn off.
    val labelKey = when {
        remoteControlState.isOn() ->
            LabelResolver.textKey("Remote_TurnOff")

        remoteControlState.derivedState.isActive() &&
                remoteControlState.applianceType == ClickAction.Emmanuelle ->
            LabelResolver.textKey("Remote_TurnOff")

        remoteControlState.derivedState.isActive() &&
                remoteControlState.applianceType == ClickAction.Daiane ->
            LabelResolver.textKey("Remote_TurnOn")

        remoteControlState.remoteControlState == RunState.Off ->
            LabelResolver.textKey("Remote_TurnOn")

        else ->
            LabelResolver.textKey("Remote_TurnOff")
    }

    // The label is resolved through the translator held by the injected mappers, not through the
    // static Translations used by the card builders below.
    val label = mappers.translator.text(labelKey)

    Button(
        label = label,
        style = ButtonStyle.EMPHASIS,
        checked = isPending.value,
        enabled = remoteControlState.powerInteractionState == EnableState.Enabled,
        onClick = { actionVM.dispatch(remoteControlState, isPending) }
    )
}

/**
 * Produces exactly one model per appliance, in the same order as the source list. A null appliance
 * list gives an empty ArrayList, never null. ctx is used only when each finished model is passed
 * to withSettings.
 */
fun ApplianceListState.buildApplianceModels(
    ctx: ResourceStrings?
): ArrayList<ApplianceModel> {

    val appliances = appliances ?: emptyList()
    // The list is pre-sized to the input count because the loop adds exactly one model per
    // appliance.
    val models = ArrayList<ApplianceModel>(appliances.size)

    for (appliance in appliances) {
        // The mappers are fetched from the global Koin context on every pass through the loop.
        // This throws if Koin has not been started.
        val mappers = GlobalContext.get().get<ApplianceMappers>()

        // Type checks run top to bottom, so an appliance that is an instance of several listed
        // types gets the first matching builder. SelfMappingAppliance and PropertyAppliance are
        // reached only when none of the named types above matched. Anything else is shown as an
        // unsupported card.
        val base = when (appliance) {

            is RobotVacuum ->
                buildRobotModel(appliance)

            is AirPurifier ->
                buildPurifierModel(appliance)

            is PurifierA5, is PurifierA7 ->
                WellbeingPurifierCards.build(appliance as WellbeingPurifier)

            is WellbeingAc ->
                mappers.acCardMapper.map(appliance)

            is Dehumidifier ->
                buildDehumidifierModel(appliance)

            is SolroNix ->
                buildCareModel(appliance)

            is Oven ->
                buildOvenModel(appliance)

            is FridgeAppliance ->
                FridgeCards.build(appliance)

            is DualZoneAppliance ->
                buildDualZoneModel(appliance)

            is Hood ->
                buildHoodModel(appliance)

            is SelfMappingAppliance ->
                appliance.toCard()

            is PropertyAppliance -> {
                // This reads one property by its path; a missing value becomes an empty title.
                val state = appliance.property("airConditioner/applianceState")
                // A minimal card with an empty subtitle and both status flags cleared.
                ApplianceModel(
                    id = appliance.id,
                    title = state ?: "",
                    subtitle = TextSubtitle(""),
                    isInactive = false,
                    isConnectionTimeout = false
                )
            }

            else -> buildUnsupportedModel(appliance)
        }

        // Every branch's model goes through withSettings with the original appliance before it is
        // stored, so settings are applied the same way for all types.
        models.add(base.withSettings(appliance, ctx))
    }

    return models
}

/**
 * Maps a dryness program id to a small level index. Branch values are compared by equality in
 * order, and the first match wins. There are two separate scales: MaximumDry, MediumDry and
 * MinimumDry map to 0..2, while ExtraDry, CupboardDry, Strong and IronDry map to 0..3. For
 * example, MediumDry gives 1, IronDry gives 3, and an unrecognised string gives 2, the same as
 * MinimumDry and Strong.
 */
fun mapDryness(value: String): Int {
    return when (value) {

        ProgramIdCompanion.MaximumDry.value() -> 0

        ProgramIdCompanion.MediumDry.value() -> 1

        ProgramIdCompanion
            .MinimumDry
            .value() -> 2

        // This second group starts again at 0, so ExtraDry and MaximumDry share index 0.
        ProgramIdCompanion.ExtraDry.value() -> 0

        ProgramIdCompanion.CupboardDry.value() -> 1

        ProgramIdCompanion.Strong.value() -> 2

        ProgramIdCompanion.IronDry.value() -> 3

        else -> 2
    }
}

/**
 * Collects robot details per model family, then builds the title, subtitle, night icon and flags.
 * Classic robots are read as ClassicRobot; Standard, Advanced and Premium robots are read as
 * ModernRobot. These casts rely on model() matching the runtime class, and a mismatch throws
 * ClassCastException. Any other model value leaves every detail null.
 */
private fun buildRobotModel(robot: RobotVacuum): ApplianceModel {
    val error: RobotError? = when (robot.model()) {
        // Only the first entry of a Classic robot's error list is used; a null or empty list gives
        // no error.
        RobotModel.Classic -> (robot as ClassicRobot).errors?.firstOrNull()
        RobotModel.Standard, RobotModel.Advanced, RobotModel.Premium -> (robot as ModernRobot).error
        else -> null
    }

    val lastCleaningTime = when (robot.model()) {
        RobotModel.Classic -> (robot as ClassicRobot).lastSession?.endTime
        RobotModel.Standard, RobotModel.Advanced, RobotModel.Premium -> (robot as ModernRobot).lastSummary?.endTime
        else -> null
    }

    // The area is kept as Number because the two families may report different numeric types; it
    // is converted to Double only when it is formatted.
    val lastCleaningArea: Number? = when (robot.model()) {
        RobotModel.Classic -> (robot as ClassicRobot).lastSession?.area
        RobotModel.Standard, RobotModel.Advanced, RobotModel.Premium -> (robot as ModernRobot).lastSummary?.area
        else -> null
    }

    val cleanedArea: Double? = when (robot.model()) {
        RobotModel.Classic -> (robot as ClassicRobot).status?.cleanedArea
        RobotModel.Standard, RobotModel.Advanced, RobotModel.Premium -> (robot as ModernRobot).cleanedArea
        else -> null
    }

    val cleaningMode = when (robot.model()) {
        // Only the modern families report a cleaning mode; Classic robots pass null into the
        // title.
        RobotModel.Standard, RobotModel.Advanced, RobotModel.Premium -> (robot as ModernRobot).cleaningMode
        else -> null
    }

    // Only Advanced and Premium robots can show the night icon, and only when doNotDisturb is
    // exactly true.
    val nightIcon: CardIcon? = when (robot.model()) {
        RobotModel.Advanced, RobotModel.Premium -> {
            val settings = (robot as ModernRobot).settings
            // When settings is null or doNotDisturb is null, the result counts as false, so no
            // icon is shown.
            val doNotDisturb = if (settings != null) settings.doNotDisturb == true else false
            if (doNotDisturb) {
                CardIcon("iconNighttimeSetting", Translations.text(LabelResolver.textKey("DontDisturb_Title")))
            } else {
                null
            }
        }
        else -> null
    }

    val isDocked: Boolean? = when (robot.model()) {
        // Dock information exists only for Premium robots; for the others, null isDocked and
        // dockState values reach title().
        RobotModel.Premium -> (robot as ModernRobot).dock?.isDocked
        else -> null
    }

    val dockState = when (robot.model()) {
        RobotModel.Premium -> (robot as ModernRobot).dock?.dockState
        else -> null
    }

    val title = robot.state().title(error, cleaningMode, isDocked, dockState)
    val state = robot.state()
    val lastCleaningTimezone = robot.timezone()
    val rvcState = robot.state()

    val subtitle: Subtitle = run {
        // Most states only choose a text key, which falls through to the single translation at the
        // end of the block. Because this when has no else branch and its value is used, every
        // RvcState value must be listed here. A new state added to RvcState stops this from
        // compiling until it gets a case.
        val key: TextKey? = when (state) {
            RvcState.Error -> error?.textKey()
            // These states produce a null key, which is still passed to Translations.text below.
            RvcState.Unknown, RvcState.ReturnforPitstop, RvcState.Return, RvcState.StationAction -> null
            RvcState.Unavailable -> LabelResolver.textKey("RVCStatus_Unavailable_Body")
            RvcState.FirmwareUpgrade -> LabelResolver.textKey("RVCStatus_FWUpgrade_Body")
            RvcState.Pitstop -> LabelResolver.textKey("RVCStatus_ResumeShortly")
            // return@run exits only the run block, skipping the final translation, so the
            // formatted cleaned area becomes the subtitle as is.
            RvcState.Cleaning, RvcState.Paused ->
                return@run TextSubtitle(RvcState.formatArea(cleanedArea))
            RvcState.SpotCleaning -> LabelResolver.textKey("RVCStatus_SpotCleaning")
            // This always yields two items, area first and time second. Either one becomes an
            // empty string when its source value is missing, so the list length never changes.
            RvcState.JustCleaned, RvcState.RecentlyCleaned -> {
                val areaText = if (lastCleaningArea != null) RvcState.formatArea(lastCleaningArea.toDouble()) else null
                val timeText = if (lastCleaningTime != null) {
                    // lastCleanedText is called on rvcState, which holds the same value as state
                    // because both come from robot.state().
                    rvcState.lastCleanedText(lastCleaningTime, lastCleaningTimezone)
                } else {
                    null
                }
                val areaItem = IconText(areaText ?: "")
                return@run ListSubtitle(arrayListOf(areaItem, IconText(timeText ?: "")))
            }
            RvcState.CleanedLongTimeAgo -> {
                // Unlike the branch above, lastCleaningTime is passed here even when it is null,
                // and a null result becomes an empty subtitle.
                val timeText = state.lastCleanedText(lastCleaningTime, lastCleaningTimezone)
                return@run TextSubtitle(timeText ?: "")
            }
            RvcState.NeverUsed -> LabelResolver.textKey("RVCStatus_Sleeping_Message")
            RvcState.WaitingForConnectionAfterOnboarding -> LabelResolver.textKey("ConnectingCloud_Body")
            RvcState.ConnectionAfterOnboardingTimeout -> LabelResolver.textKey("Error_Connecting_Password_Body")
        }
        TextSubtitle(Translations.text(key))
    }

    val isConnectionTimeout = robot.state() == RvcState.ConnectionAfterOnboardingTimeout
    GlobalContext.get().get<RvcAvailability>()
    val id = robot.id
    // A robot is greyed out when RvcAvailability reports it offline, or when its own state is
    // Unavailable.
    val isInactive = RvcAvailability.isOffline(robot) || robot.state() == RvcState.Unavailable

    return ApplianceModel(
        id = id,
        title = title,
        subtitle = subtitle,
        isInactive = isInactive,
        isConnectionTimeout = isConnectionTimeout,
        icon = nightIcon
    )
}

/**
 * Builds the title and subtitle in layers, where each later layer can overwrite the earlier ones:
 * fan mode first, then power-off, then errors, then connection state, then an air-quality title if
 * the title is still empty, then decoration, and finally the firmware update state, which replaces
 * everything. For example, a powered-off purifier in Manual mode loses its fan-speed subtitle at
 * the power-off step.
 */
private fun buildPurifierModel(purifier: AirPurifier): ApplianceModel {
    var subtitle: Subtitle = TextSubtitle("")
    val powerState = purifier.powerState
    val isOff = powerState == PowerState.Off
    var title: String

    // Intensive, Quiet, Auto and Manual set only the subtitle and leave the title empty for the
    // air-quality fallback. PowerOff sets only the title.
    when (purifier.mode) {
        PurifierMode.Intensive -> {
            subtitle = TextSubtitle(Translations.text(LabelResolver.textKey("Muju_Pet_Title")))
            title = ""
        }
        PurifierMode.Quiet, PurifierMode.Auto -> {
            subtitle = TextSubtitle(Translations.text(LabelResolver.textKey("Remote_SmartMode")))
            title = ""
        }
        PurifierMode.Manual -> {
            val fanSpeed = purifier.fanSpeed.toString()
            val altText = Translations.text(LabelResolver.textKey("AltText_FanSpeed_Icon"))
            // A single icon row shows the numeric fan speed, with a translated alt text for the
            // fan icon.
            subtitle = ListSubtitle(listOf(IconText(fanSpeed, "iconFan", altText)))
            title = ""
        }
        PurifierMode.PowerOff ->
            title = Translations.text(LabelResolver.textKey("Home_Air_DeviceOff_Header"))
        else ->
            title = ""
    }

    // Power state is checked separately from mode, so any mode's subtitle is cleared once the
    // purifier reports Off.
    if (powerState == PowerState.Off) {
        title = Translations.text(LabelResolver.textKey("Home_Air_DeviceOff_Header"))
        subtitle = TextSubtitle("")
    }

    val hasError = purifier.hasError
    if (hasError) {
        // There are two independent passes over the same error. A non-null but empty titleParams
        // list uses the plain translated title and body. A non-empty list formats the title and
        // body with translated arguments. A null titleParams list matches neither pass, so the
        // earlier texts stay.
        val error = PurifierErrors.find(purifier.errors)
        if (error != null) {
            val titleParams = error.titleParams
            if (titleParams != null && titleParams.isEmpty()) {
                title = Translations.text(error.title)
                subtitle = TextSubtitle(Translations.text(error.body))
            }
        }
        if (error != null) {
            val titleParams = error.titleParams
            if (titleParams != null && titleParams.isNotEmpty()) {
                val titleTexts = titleParams.map { Translations.text(it) }
                // bodyParams are translated one by one and spread as vararg arguments, in the same
                // way as the title parameters.
                val bodyTexts = error.bodyParams.map { Translations.text(it) }
                val errorTitle = Translations.format(error.title, *titleTexts.toTypedArray())
                val errorBody = Translations.format(error.body, *bodyTexts.toTypedArray())
                title = errorTitle
                subtitle = TextSubtitle(errorBody)
            }
        }
    }

    val connectionState = purifier.connectionState
    // Connection state overrides the texts but sets inactivity separately. Waiting for a
    // connection shows connecting texts and is never inactive. A timeout shows error texts and is
    // inactive only if there is an error. Disconnected is always inactive and keeps the existing
    // texts. Any other state is inactive exactly when hasError is true.
    val isInactive = when (connectionState) {
        ConnectionState.WaitingForConnectionAfterOnboarding -> {
            title = Translations.text(LabelResolver.textKey("ConnectingCloud_Header"))
            subtitle = TextSubtitle(Translations.text(LabelResolver.textKey("ConnectingCloud_Body")))
            false
        }
        ConnectionState.ConnectionAfterOnboardingTimeout -> {
            title = Translations.text(LabelResolver.textKey("Error_Connecting_Header"))
            subtitle = TextSubtitle(Translations.text(LabelResolver.textKey("Error_Connecting_Body")))
            hasError
        }
        ConnectionState.Disconnected -> true
        else -> hasError
    }

    // The title is still empty only when no earlier layer set one. For example, a purifier that is
    // on, in Manual mode, connected and error-free reaches this point, and its title comes from
    // the status value and air quality.
    if (title.isEmpty()) {
        val statusTexts = GlobalContext.get().get<AirStatusTexts>()
        // A PM10 particle type reads the PM10 sensor; every other type, including null, reads
        // PM2.5.
        val sensorType = when (purifier.particleType) {
            ParticleType.PM10 -> SensorType.PM10
            else -> SensorType.PM2_5
        }
        // If no sensor of that type exists, airQuality is null and is passed to statusTitle as
        // null.
        val sensor = SensorLookup.find(purifier.sensors, sensorType)
        val airQuality = sensor?.quality
        val modelInfo = purifier.modelInfo
        val modelType = PurifierModelType.fromModelInfo(modelInfo)
        val modelCode = modelInfo?.modelCode
        title = Translations.text(
            statusTexts.statusTitle(
                purifier.statusValue,
                modelCode,
                airQuality,
                modelType,
                sensorType,
                purifier.statusDetail
            )
        )
    }

    // Decoration applies only to reachable, powered-on purifiers. The subtitle is left alone while
    // waiting for the first connection, so the connecting body text stays visible.
    if (!isInactive && !isOff) {
        title = purifier.decorateTitle(title)
        if (connectionState != ConnectionState.WaitingForConnectionAfterOnboarding) {
            subtitle = purifier.decorateSubtitle(subtitle, connectionState)
        }
    }

    val isConnectionTimeout = connectionState == ConnectionState.ConnectionAfterOnboardingTimeout
    val updateState = purifier.updateState
    val cardTitle: String
    val cardSubtitle: Subtitle
    // The firmware update state is checked last, so an update in progress or a failed update
    // replaces every title and subtitle chosen above.
    when (updateState) {
        UpdateState.UPDATING -> {
            cardTitle = Translations.text(LabelResolver.textKey("Provisioning_Error_Firmware_Header"))
            cardSubtitle = TextSubtitle(Translations.text(LabelResolver.textKey("ConnectingCloud_Body")))
        }
        UpdateState.FAILED -> {
            cardTitle = Translations.text(LabelResolver.textKey("Error_Appliance_UpgradeFailed_Header"))
            cardSubtitle = TextSubtitle(Translations.text(LabelResolver.textKey("Error_Appliance_UpgradeFailed_Body")))
        }
        else -> {
            cardSubtitle = subtitle
            cardTitle = title
        }
    }
    // The card is disabled only while an update is in progress; a failed update leaves it enabled.
    val isEnabled = updateState != UpdateState.UPDATING

    return ApplianceModel(
        id = purifier.id,
        title = cardTitle,
        subtitle = cardSubtitle,
        isInactive = isInactive,
        isConnectionTimeout = isConnectionTimeout,
        isEnabled = isEnabled
    )
}

private fun buildDehumidifierModel(dehumidifier: Dehumidifier): ApplianceModel {
    // A new Translator is created here on each call, while the oven and hood builders get one from
    // Koin.
    val translator = Translator()
    var title = ""
    val emptySubtitle = TextSubtitle("")
    val runState = dehumidifier.runState
    // The off header is only a starting value; the timer branch or a connection state below can
    // still replace it.
    if (runState == DehumidifierRunState.Off) {
        title = Translations.text(LabelResolver.textKey("Home_Air_DeviceOff_Header"))
    }

    val onTimer = dehumidifier.onTimer
    val modelInfo = dehumidifier.modelInfo
    var subtitle: Subtitle
    // The subtitle stays empty unless the unit is in DelayedStart, or it is outside the checked
    // product line and has an on-timer delay. When modelInfo is null, the product-code comparison
    // does not match, so the on-timer delay alone decides.
    if (runState != DehumidifierRunState.DelayedStart &&
        (modelInfo?.productCode == ProductLine.Yushan.code() || onTimer.delay == null)
    ) {
        subtitle = emptySubtitle
    } else {
        // The timer branch overwrites the off header, so a switched-off unit with a pending delay
        // shows the countdown title.
        title = translator.format(LabelResolver.textKey("Timer_TurnOnIn_Remote"), onTimer.delayText())
        subtitle = DehumidifierTexts.timerSubtitle(translator, dehumidifier, true)
    }

    val connection = dehumidifier.connection
    // Connection state is applied after the timer texts and overrides them. Waiting and firmware
    // update are not inactive, a timeout is inactive only if there is an error, and Error is
    // always inactive. If Error finds no matching entry, the earlier texts are kept.
    val isInactive: Boolean = when (connection) {
        DehumidifierConnection.WaitingForConnectionAfterOnboarding -> {
            title = Translations.text(LabelResolver.textKey("ConnectingCloud_Header"))
            subtitle = TextSubtitle(translator.text(LabelResolver.textKey("ConnectingCloud_Body")))
            false
        }
        DehumidifierConnection.ConnectionAfterOnboardingTimeout -> {
            title = Translations.text(LabelResolver.textKey("Error_Connecting_Header"))
            subtitle = TextSubtitle(Translations.text(LabelResolver.textKey("Error_Connecting_Body")))
            dehumidifier.hasError
        }
        DehumidifierConnection.FirmwareUpdate -> {
            title = Translations.text(LabelResolver.textKey("RVCStatus_FWUpgrade_Title"))
            subtitle = TextSubtitle(Translations.text(LabelResolver.textKey("AspenStatus_FWUpgrade_body")))
            false
        }
        DehumidifierConnection.Error -> {
            val error = DehumidifierErrors.find(dehumidifier.errors)
            if (error != null) {
                title = Translations.text(error.title)
                val bodyParams = error.bodyParams
                // With no body parameters, the plain translated body is used. Otherwise the raw
                // parameters are formatted into the body without being translated first.
                subtitle = if (bodyParams.isEmpty()) {
                    TextSubtitle(Translations.text(error.body))
                } else {
                    TextSubtitle(translator.format(error.body, *bodyParams.toTypedArray()))
                }
            }
            true
        }
        else -> dehumidifier.hasError
    }

    val sensors = dehumidifier.sensors
    val cardTitle: String
    val cardSubtitle: Subtitle
    // An empty title means none of the layers above applied. In that case the humidity reading
    // becomes the title; if there is no humidity sensor, the title becomes the off header.
    if (title.length == 0) {
        val humidity = sensors.firstOrNull { it.type == SensorType.Humidity }
        val humidityText = if (humidity != null) {
            HumidityFormatter.format(humidity.value, humidity.level(), modelInfo?.productCode)
        } else {
            translator.text(LabelResolver.textKey("Home_Air_DeviceOff_Header"))
        }
        cardTitle = humidityText
        // This is the same timer subtitle helper used above, here called with the flag set to
        // false.
        cardSubtitle = DehumidifierTexts.timerSubtitle(translator, dehumidifier, false)
    } else {
        cardSubtitle = subtitle
        cardTitle = title
    }

    val isConnectionTimeout = connection == DehumidifierConnection.ConnectionAfterOnboardingTimeout
    // The clock icon appears when either the on-timer or the off-timer is set; it is hidden only
    // when both are NotSet.
    val timerIcon = if (onTimer.state == TimerState.NotSet && dehumidifier.offTimer.state == TimerState.NotSet) {
        null
    } else {
        CardIcon("iconClock", translator.text(LabelResolver.textKey("alttext_TimerIcon")))
    }
    // Air quality comes from the PM2.5 sensor and is null when that sensor is missing.
    val pm25 = SensorLookup.find(sensors, SensorType.PM2_5)

    return ApplianceModel(
        id = dehumidifier.id,
        title = cardTitle,
        subtitle = cardSubtitle,
        airQuality = pm25?.quality,
        isInactive = isInactive,
        isConnectionTimeout = isConnectionTimeout,
        icon = timerIcon
    )
}

/**
 * cardStatus() is called twice on careState(); the title comes from the first result and the
 * subtitle from the second. The card is inactive when the appliance is offline, and it never
 * reports a connection timeout.
 */
private fun buildCareModel(care: SolroNix): ApplianceModel {
    val id = care.id
    val titleStatus = care.careState().cardStatus()
    val subtitleStatus = care.careState().cardStatus()
    val isInactive = care.isOffline()
    return ApplianceModel(
        id = id,
        title = titleStatus.title,
        subtitle = subtitleStatus.subtitle,
        isInactive = isInactive,
        isConnectionTimeout = false
    )
}

/**
 * Resolves the title and status providers from Koin, using the oven and its configuration as
 * parameters. The subtitle is a single status line when one applies; otherwise it lists details
 * for the running or paused cavities. The card is inactive when the oven is offline, busy, or
 * needs water in its tank.
 */
private fun buildOvenModel(oven: Oven): ApplianceModel {
    val koin = CardKoinComponent.getKoin()
    val statusProvider = koin.get<OvenStatusProvider> { parametersOf(oven, oven.configuration()) }
    val translator = koin.get<Translator>()
    koin.get<OvenChecks>()
    val titleProvider = koin.get<OvenTitleProvider> { parametersOf(oven, oven.configuration()) }
    val id = oven.id
    val title = titleProvider.title()

    // The smart status is resolved through the status provider's own Koin, using the provider's
    // oven rather than the oven argument.
    val smartStatus = statusProvider.getKoin().get<OvenSmartStatus> { parametersOf(statusProvider.oven) }
    val statusOven = statusProvider.oven
    // The cavity is the one selected by the status provider's cavityId, not necessarily the main
    // cavity used further down.
    val cavity = statusOven.cavityState(statusProvider.cavityId)

    // Status line shown instead of the cavity details; null falls back to the details below
    val statusText: String? = run {
        // Checks are ordered by priority, and the first one that applies ends the block. Ovens
        // that use smart status skip all later checks, even when statusText() returns null.
        if (OvenHelpers.usesSmartStatus(statusOven)) {
            return@run smartStatus.statusText()
        }
        val isUpdating = statusOven.state() == OvenState.FW_UPDATE_IN_PROGRESS
        val statusTranslator = statusProvider.translator
        if (isUpdating) {
            return@run statusTranslator.text(j1_2.w())
        }
        // A cavity that needs a check takes priority over cleaning-done, connectivity, water and
        // phase texts.
        if (cavity.needsCheck()) {
            return@run statusTranslator.text(LabelResolver.textKey("Oven_State_CheckAppliance_Body"))
        }
        if (cavity.isCleaningDone()) {
            return@run statusTranslator.text(LabelResolver.textKey("Oven_State_CleaningDone"))
        }
        // Being offline and having remote mode NotSet produce the same text.
        if (statusOven.isOffline() || statusOven.remoteMode() == RemoteMode.NotSet) {
            return@run statusTranslator.text(j1_2.e())
        }
        if (WaterTankChecker.needsWater(statusOven, cavity)) {
            // The water-tank text depends on whether the cavity is already running or is waiting
            // to start.
            return@run if (cavity.isRunning()) {
                Translations.text(LabelResolver.textKey("Status_Oven_FillWaterTank_Body"))
            } else {
                Translations.text(LabelResolver.textKey("Status_Oven_FillTankToStart_Body"))
            }
        }
        val phase = cavity.phase
        if (phase.isReady()) {
            return@run statusTranslator.text(LabelResolver.textKey("Status_Oven_ReadyToCook_Body"))
        }
        // A countdown shows the formatted remaining time.
        if (cavity.isCountingDown()) {
            return@run statusProvider.durationFormatter.format(cavity.remaining, false)
        }
        // A null result here means the status line gives way to the per-cavity details built
        // below.
        if (cavity.isPreheating() || cavity.isHeating() || cavity.isRunning() || cavity.isPaused()) {
            return@run null
        }
        // For a single oven, the current phase's own text is the final answer.
        if (statusOven !is DualOven) {
            return@run statusTranslator.text(phase.textKey())
        }
        // Dual ovens are checked further. A running cavity with an active sensor shows the sensor
        // text, with the upper cavity checked first. Any other running cavity leaves the status
        // null. If neither cavity is ready, the upper phase's key is used, or the lower phase's
        // key when the upper one's is null. Otherwise the ready text is shown; for example, an
        // upper cavity that is ready and a lower one that is not gives Ready to cook.
        val upperCavity = statusOven.upperCavity
        if (upperCavity.isRunning() && upperCavity.isSensorActive()) {
            return@run statusTranslator.text(LabelResolver.textKey("Status_DoubleOven_SensorActive_Body"))
        }
        val lowerCavity = statusOven.lowerCavity
        if (lowerCavity.isRunning() && lowerCavity.isSensorActive()) {
            return@run statusTranslator.text(LabelResolver.textKey("Status_DoubleOven_SensorActive_Body"))
        }
        if (upperCavity.isRunning() || lowerCavity.isRunning()) {
            return@run null
        }
        val upperPhase = upperCavity.phase
        if (!upperPhase.isReady()) {
            val lowerPhase = lowerCavity.phase
            if (!lowerPhase.isReady()) {
                return@run statusTranslator.text(upperPhase.textKey() ?: lowerPhase.textKey())
            }
        }
        statusTranslator.text(LabelResolver.textKey("Status_Oven_ReadyToCook_Body"))
    }

    val mainCavity = oven.mainCavity()
    val subtitle: Subtitle
    if (statusText != null) {
        subtitle = TextSubtitle(statusText)
    } else {
        // For a single-cavity oven, a running cavity lists its program, the food-sensor
        // temperature when a probe is inserted, the target temperature unless the cooking mode
        // category is PURE, and the power level. A paused cavity lists only its program. Any other
        // state gives an empty text.
        val isDualOven = oven is DualOven
        if (!isDualOven) {
            if (mainCavity.isRunning()) {
                val items = ArrayList<IconText>()
                val cavityState = oven.mainCavity()
                if (cavityState.hasProgram()) {
                    val programNames = koin.get<ProgramNames>()
                    items.add(OvenCards.programItem(cavityState.program, programNames, translator))
                }
                if (cavityState.calleTec == CalleTecState.INSERTED) {
                    val temperature = cavityState.calleTecTemperature.value()
                    val temperatureText = translator.format(j1_2.x(), temperature.toString())
                    val altText = translator.text(LabelResolver.textKey("Oven_CalleTec_Header"))
                    items.add(IconText(temperatureText, "food_sensor", altText))
                }
                if (cavityState.cookingMode.category() != ModeCategory.PURE) {
                    val temperature = cavityState.targetTemperature.value()
                    val temperatureText = translator.format(j1_2.x(), temperature.toString())
                    val altText = translator.text(LabelResolver.textKey("Temperature"))
                    items.add(IconText(temperatureText, "iconTemperature", altText))
                }
                if (cavityState.hasPower()) {
                    val watts = cavityState.powerWatts
                    // A power level of zero or below is left out of the row, even when the cavity
                    // reports having power.
                    if (watts > 0) {
                        val wattsText = translator.format(LabelResolver.textKey("Unit_Watts_Short"), watts.toString())
                        val altText = translator.text(LabelResolver.textKey("PowerLevel_Header"))
                        items.add(IconText(wattsText, "iconPowerMwo", altText))
                    }
                }
                subtitle = ListSubtitle(items)
            } else if (mainCavity.isPaused()) {
                val items = ArrayList<IconText>()
                val cavityState = oven.mainCavity()
                if (cavityState.hasProgram()) {
                    val programNames = koin.get<ProgramNames>()
                    items.add(OvenCards.programItem(cavityState.program, programNames, translator))
                }
                subtitle = ListSubtitle(items)
            } else {
                subtitle = TextSubtitle("")
            }
        } else {
            // Dual-cavity items are added for the upper cavity before the lower one, all in one
            // list.
            val programNames = koin.get<ProgramNames>()
            val items = ArrayList<IconText>()
            when (oven) {
                is SingleOven -> OvenCards.addCavityItems(items, oven.cavity, translator, programNames)
                is DualOven -> {
                    OvenCards.addCavityItems(items, oven.upperCavity, translator, programNames)
                    OvenCards.addCavityItems(items, oven.lowerCavity, translator, programNames)
                }
            }
            subtitle = ListSubtitle(items)
        }
    }

    // An oven that is offline or busy is always inactive; otherwise it is inactive only when its
    // main cavity needs water.
    val isInactive = if (!oven.isOffline() && !OvenChecks.isBusy(oven)) {
        koin.get<WaterTankChecker>()
        WaterTankChecker.needsWater(oven, oven.mainCavity())
    } else {
        true
    }

    return ApplianceModel(
        id = id,
        title = title,
        subtitle = subtitle,
        isInactive = isInactive,
        isConnectionTimeout = false
    )
}

/**
 * Combines the zone status provider's title and subtitle with a ZoneSummary. The summary holds the
 * configuration, six option flags, and each zone's active flag and state. Each option flag is
 * computed independently.
 */
private fun buildDualZoneModel(appliance: DualZoneAppliance): ApplianceModel {
    val koin = CardKoinComponent.getKoin()
    val statusProvider = koin.get<ZoneStatusProvider> { parametersOf(appliance) }
    val title = statusProvider.title()
    val subtitle = statusProvider.subtitle()
    val translator = koin.get<Translator>()
    val zoneConfig = koin.get<ZoneConfig> { parametersOf(appliance.configuration()) }
    val configuration = appliance.configuration()

    // When the appliance is offline, every option flag is forced to false without calling
    // ZoneToggles.
    val firstOption = if (appliance.isOffline()) false else ZoneToggles.firstOption(appliance, zoneConfig, translator).isActive
    val secondOption = if (appliance.isOffline()) false else ZoneToggles.secondOption(appliance, zoneConfig, translator).isActive
    val thirdOption = if (appliance.isOffline()) false else ZoneToggles.thirdOption(appliance, zoneConfig, translator).isActive
    val fourthOption = if (appliance.isOffline()) false else ZoneToggles.fourthOption(appliance, zoneConfig, translator).isActive
    val fifthOption = if (appliance.isOffline()) false else ZoneToggles.fifthOption(appliance, zoneConfig, translator).isActive
    // The extra option is read through isEnabled with a false argument, unlike the other five,
    // which are read through isActive.
    val extraOption = if (appliance.isOffline()) false else ZoneToggles.extraOption(appliance, zoneConfig, translator, false).isEnabled

    val upperZone = appliance.upperZone
    val isUpperZoneActive = appliance.isZoneActive(upperZone)
    val lowerZone = appliance.lowerZone
    val isLowerZoneActive = appliance.isZoneActive(lowerZone)
    val upperZoneState = appliance.zoneState(upperZone)
    val lowerZoneState = appliance.zoneState(lowerZone)

    val summary = ZoneSummary(
        configuration,
        firstOption,
        secondOption,
        thirdOption,
        fourthOption,
        fifthOption,
        extraOption,
        isUpperZoneActive,
        isLowerZoneActive,
        upperZoneState,
        lowerZoneState
    )
    // The card is inactive when the provider says so or when the appliance is offline.
    val isInactive = statusProvider.isInactive() || appliance.isOffline()

    return ApplianceModel(
        id = appliance.id,
        title = title,
        subtitle = subtitle,
        zoneStatus = summary,
        isInactive = isInactive,
        isConnectionTimeout = false
    )
}

/**
 * Chooses the subtitle in priority order: service needed, then updating, then offline, then a
 * motorized drawer that is closed, and only then the live timer and light items. For example, an
 * offline hood that also needs service shows the service text.
 */
private fun buildHoodModel(hood: Hood): ApplianceModel {
    val koin = CardKoinComponent.getKoin()
    val title = HoodTexts.title(hood)
    val translator = koin.get<Translator>()

    val subtitle: Subtitle = if (hood.needsService()) {
        // The hood's error code is substituted into the service-needed body.
        TextSubtitle(translator.format(LabelResolver.textKey("Error_ServiceNeededCode_Body"), HoodTexts.errorCode(hood)))
    } else if (hood.isUpdating()) {
        TextSubtitle(translator.text(j1_2.w()))
    } else if (hood.isOffline()) {
        TextSubtitle(translator.text(j1_2.e()))
    } else if (hood.hasDrawer && hood.isDrawerMotorized() && hood.drawerPosition == DrawerPosition.CLOSE) {
        TextSubtitle(translator.text(LabelResolver.textKey("Status_Hood_DrawerClosed_Body")))
    } else {
        val items = ArrayList<IconText>()
        val iconTranslator = koin.get<Translator>()
        val timerSeconds = hood.timerSeconds
        // A timer item is added only when the timer seconds are positive and a display text
        // exists. A null spoken duration becomes an empty string.
        if (timerSeconds > 0) {
            val timerText = hood.timerText
            if (timerText != null) {
                val spokenTimer = DurationTexts.format(false, timerSeconds, true) ?: ""
                val altText = iconTranslator.text(LabelResolver.textKey("alttext_TimerIcon"))
                items.add(IconText(timerText, "iconClock", altText, spokenTimer))
            }
        }
        val lightTranslator = koin.get<Translator>()
        // The light item is always added in this branch, so the list holds one or two items.
        val lightText = if (hood.isLightOn()) {
            lightTranslator.text(LabelResolver.textKey("General_Status_On"))
        } else {
            lightTranslator.text(LabelResolver.textKey("General_Status_Off"))
        }
        val lightAltText = iconTranslator.text(LabelResolver.textKey("AltText_Lightbulb_Icon"))
        items.add(IconText(lightText, "hood_light", lightAltText))
        ListSubtitle(items)
    }

    // Only the service-needed and offline states grey out the card; updating and a closed drawer
    // do not.
    val isInactive = hood.needsService() || hood.isOffline()

    return ApplianceModel(
        id = hood.id,
        title = title,
        subtitle = subtitle,
        isInactive = isInactive,
        isConnectionTimeout = false
    )
}

/**
 * A null appliance gives an empty id and an empty model name. The card carries no title, has
 * AirQuality.None, and is marked unsupported, so its only content is the formatted message.
 */
private fun buildUnsupportedModel(appliance: Appliance?): ApplianceModel {
    val id = appliance?.id ?: ""
    var vendorId = appliance?.id ?: ""
    // Prefixes are stripped only when the id is recognised as vendor-prefixed. removePrefix
    // removes each listed prefix once, and only when it is at the current start, so the result
    // depends on the order returned by IdPrefix.all().
    if (IdFormats.hasVendorPrefix(vendorId)) {
        for (prefix in IdPrefix.all()) {
            vendorId = vendorId.removePrefix(prefix.value())
        }
    }
    val messageKey = LabelResolver.textKey("ApplianceNotSupported_Body")
    val modelName = appliance?.modelInfo?.displayName ?: ""
    // The message is formatted with the model name first and the stripped id second.
    val message = Translations.format(messageKey, modelName, vendorId)

    return ApplianceModel(
        id = id,
        title = "",
        subtitle = TextSubtitle(message),
        airQuality = AirQuality.None,
        isInactive = false,
        isConnectionTimeout = false,
        isUnsupported = true
    )
}

/**
 * The new model is passed twice to defaultValues, as the second and third arguments. The returned
 * value is stored in the model's step property before the model is returned.
 */
fun createDefaultModel(
    action: DependencyScope
): DefaultModel {

    val model = DefaultModel()

    model.step = defaultValues(
        action,
        model,
        model
    )

    return model
}

/**
 * A placeholder is both inactive and in connection timeout, has empty texts, and carries the given
 * placeholder type, which may be null.
 */
fun placeholderModel(id: String, placeholder: PlaceholderType?): ApplianceModel {
    return ApplianceModel(
        id = id,
        title = "",
        subtitle = TextSubtitle(""),
        isInactive = true,
        isConnectionTimeout = true,
        placeholder = placeholder
    )
}

/**
 * Returns sort ranks 0 to 6 for the listed dishwasher settings; any other key gets Int.MAX_VALUE
 * and sorts after all of them. Keys that share Int.MAX_VALUE keep their input order only if the
 * caller uses a stable sort.
 */
fun dishwasherSettingOrder(key: SettingKey): Int {
    return when {
        key == Capability.NetworkInterfaceAlwaysOn.key() -> 0
        key == Capability.EndOfCycleSound.key() -> 1
        key == Capability.DisplayBrightness.key() -> 2
        key == Capability.WaterHardness.key() -> 3
        key == Capability.RinseAidLevel.key() -> 4
        key == Capability.AutoDoorOpener.key() -> 5
        key == Capability.DisplayOnFloor.key() -> 6
        else -> Int.MAX_VALUE
    }
}

/**
 * Uses the first four ranks of the same sequence; every other key, including the auto door opener,
 * ranks last.
 */
fun basicSettingOrder(key: SettingKey): Int {
    return when {
        key == Capability.NetworkInterfaceAlwaysOn.key() -> 0
        key == Capability.EndOfCycleSound.key() -> 1
        key == Capability.DisplayBrightness.key() -> 2
        key == Capability.WaterHardness.key() -> 3
        else -> Int.MAX_VALUE
    }
}

/**
 * DefaultExtraRinse takes rank 3 here, so WaterHardness has no rank and falls to Int.MAX_VALUE.
 */
fun extraRinseSettingOrder(key: SettingKey): Int {
    return when {
        key == Capability.NetworkInterfaceAlwaysOn.key() -> 0
        key == Capability.EndOfCycleSound.key() -> 1
        key == Capability.DisplayBrightness.key() -> 2
        key == Capability.DefaultExtraRinse.key() -> 3
        else -> Int.MAX_VALUE
    }
}

/**
 * This variant extends the basic order with WaterElneto at 4 and DefaultExtraRinse at 5.
 */
fun elnetoSettingOrder(key: SettingKey): Int {
    return when {
        key == Capability.NetworkInterfaceAlwaysOn.key() -> 0
        key == Capability.EndOfCycleSound.key() -> 1
        key == Capability.DisplayBrightness.key() -> 2
        key == Capability.WaterHardness.key() -> 3
        key == Capability.WaterElneto.key() -> 4
        key == Capability.DefaultExtraRinse.key() -> 5
        else -> Int.MAX_VALUE
    }
}

/**
 * Ranks depend on the category. In Controls, DrynessValue and HumidityTarget share rank 1. In Dry,
 * no key gets rank 0, so HumidityTarget at 1 comes first and unknown keys come last at 3. Options
 * use optionOrder. Every other category puts all keys at Int.MAX_VALUE.
 */
fun dryerCapabilityOrder(key: SettingKey, category: CapabilityCategory): Int {
    return when (category) {
        CapabilityCategory.Controls -> when {
            key == Capability.Program.key() -> 0
            key == Capability.DrynessValue.key() || key == Capability.HumidityTarget.key() -> 1
            key == Capability.DryingTime.key() -> 2
            else -> 3
        }
        CapabilityCategory.Wash -> when {
            key == Capability.AnalogTemperature.key() -> 0
            key == Capability.AnalogSpinSpeed.key() -> 1
            else -> 2
        }
        CapabilityCategory.Dry -> when {
            key == Capability.HumidityTarget.key() -> 1
            key == Capability.DryingTime.key() -> 2
            else -> 3
        }
        CapabilityCategory.Options -> optionOrder(key)
        else -> Int.MAX_VALUE
    }
}

/**
 * ChildLock is checked first and ranks Int.MAX_VALUE, so it sorts after every other option,
 * including unknown ones at 13. Model-specific variants of the same option share one rank; for
 * example, both pre-wash keys rank 3.
 */
fun optionOrder(key: SettingKey): Int {
    return when {
        key == Capability.ChildLock.key() -> Int.MAX_VALUE
        key == Capability.EconomyEco.key() -> 0
        key == Capability.EconomyQuick.key() -> 1
        key == Capability.EconomyNight.key() -> 2
        key == Capability.PreWashPhase.key() || key == Capability.EWX1943APreWashPhase.key() -> 3
        key == Capability.AntiCrease.key() || key == Capability.AntiCreaseNoSteam.key() ||
                key == Capability.EWX1493AAntiCreaseNoSteam.key() -> 4
        key == Capability.WMEconomoy.key() || key == Capability.EWX1943AWMEconomy.key() -> 5
        key == Capability.Refresh.key() -> 6
        key == Capability.ReversePlus.key() -> 7
        key == Capability.SprayZoneOption.key() -> 8
        key == Capability.ExtraPowerOption.key() -> 9
        key == Capability.GlassCareOption.key() -> 10
        key == Capability.SanitizeOption.key() -> 11
        key == Capability.ExtraSilentOption.key() -> 12
        else -> 13
    }
}

/**
 * In Controls, AnalogSpinSpeed and any unlisted key both get rank 3. Options reuse optionOrder,
 * and every other category ranks keys at Int.MAX_VALUE.
 */
fun washerCapabilityOrder(key: SettingKey, category: CapabilityCategory): Int {
    return when (category) {
        CapabilityCategory.Controls -> when {
            key == Capability.Program.key() -> 0
            key == Capability.QuickSelect.key() -> 1
            key == Capability.AnalogTemperature.key() -> 2
            key == Capability.AnalogSpinSpeed.key() -> 3
            else -> 3
        }
        CapabilityCategory.Options -> optionOrder(key)
        else -> Int.MAX_VALUE
    }
}
