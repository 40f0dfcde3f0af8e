/*
 * Turns the live state of a connected laundry or dishwasher appliance into one resources object
 * for that appliance type, or null for any other type. fromCurrentState reads the type, label,
 * component list, raw appliance state, remote-control state, state-machine validity and image URL
 * from an ApplianceModel, packs them into CareResourcesCreationData and hands that to
 * createProgram. createProgram picks a UI-state creator and a state-machine creator by type, wraps
 * connection and power state, and filters the alert list. It then builds the type's component-data
 * record by querying the same component list key by key. Nothing is cached or shared between
 * calls, so each call reflects only the components passed in.
 */
package app.laundry2

import statemachine.StateMachineCreator
import app.commands.ConnectionData as ApplianceState
import laundry.PhaseOption
import laundry.ProgramRules
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.provisioning4.SetupScreenContents
import app.pairing.ScreenFactory
import org.koin.core.component.KoinComponent as MelroZaModel
import app.internal.DelayStartData
import app.internal.ProgramSettings
import app.appliance13.ApplianceModel
import app.holder.ObjectWrapper
import app.cooking.status.ApplianceAdapter
import app.laundry2.DishwasherAlerts as Koin
import app.washer.errors.WashErrorHandler
import app.washer.errors.CareWashingMachineResources
import app.washer.errors.WashingMachineComponentData
import app.dishwasher.CareDishwasherResources
import app.dishwasher.DishwasherComponentData
import app.care.CareWasherDryerResources
import app.care.WDComponentData
import care.appliance.dryer.TumbleDryerComponentData
import care.appliance.dryer.CareTumbleDryerResources
import solronix.CareResourcesCreationData
import componentvalue.OptionKey
import componentvalue.OptionsSelector
import machinefactory.StateMachineFactory
import app.screens2.HobUiHelpers
import app.sync.ui.isPaused
import app.ui11.AirQualityComposables
import app.ui11.AppText
import app.ui11.ApplianceFields
import app.ui11.CycleComponentChecks as OvenAssistantScreens
import app.ui11.SteamOptionReader
import appliance.state.DoorStateParser
import sourcetype.SourceTypeSelector
import collections.CollectionUtils
import program.ProgramId
import program.ProgramIdParser
import app.alerts.AlertEntry
import app.device.DescribedLabel
import app.internal.AlertsResources
import app.internal.ProgramBuilder
import app.internal.ProgramFactoryStep2
import app.internal.ProgramFactoryStep3

/**
 * Creates an [MelroZaModel] using the current state of an [ApplianceModel].
 *
 * @param currentState The current state of the appliance containing model type, label, and components.
 * @return [MelroZaModel] if the appliance type is supported, `null` otherwise.
 */
fun fromCurrentState(
    currentState: ApplianceModel,
    connectionState: ConnectionState
): MelroZaModel? {
    // Type and label are taken as they are and travel unchanged into the resources object, where
    // the label becomes appliancePNC.
    val applianceType = currentState.type
    val appliancePNC = currentState.label
    // Both the component list and the validity flag come from stateMachine(), which is called once
    // for each of them, here and two lines below.
    val allComponents = currentState.stateMachine().components
    // This is the raw state read from the components. createProgram later wraps it together with
    // the connection state and the power flag, so both of these values reach the result.
    val applianceState = ApplianceFields.getApplianceState(allComponents)
    // Remote-control state is not used for any decision here. It is copied into the
    // remoteControlState of every resources type.
    val remoteControlState = ApplianceFields.getRemoteControl(allComponents)
    val stateMachineValid = currentState.stateMachine().isValid
    // The image URL comes from the appliance's location rather than from its components, and it is
    // passed through untouched.
    val productImageUrl = currentState.location.imageUrl()

    // The constructor arguments are positional, so their order must match the
    // CareResourcesCreationData constructor. Swapping two values of the same type would compile
    // but mislabel the data.
    return createProgram(
        CareResourcesCreationData(
            applianceType,
            appliancePNC,
            applianceState,
            remoteControlState,
            connectionState,
            allComponents,
            stateMachineValid,
            productImageUrl
        )
    )
}

/**
 * Builds the type-specific resources from already-gathered creation data. Because the function is
 * public and top-level, it can also be called without an ApplianceModel. It returns null when
 * applianceType is none of TumbleDryer, WasherDryer, WashingMachine or Dishwasher.
 */
fun createProgram(
    careResourcesCreationData: CareResourcesCreationData
): MelroZaModel? {
    val allComponents = careResourcesCreationData.allComponents
    // The power flag is computed once, before the type switch. Every branch then receives it
    // through the wrapped applianceState built below.
    val isMelroZaOn = AppText.isStatusOn(allComponents)
    val appliancePNC = careResourcesCreationData.appliancePNC
    val applianceType = careResourcesCreationData.applianceType

    // One controller is built for all types. The dryer and washing-machine resources take it as
    // applianceController, while the washer-dryer and dishwasher resources take it as
    // optionCardFactory.
    val applianceController =
        HobUiHelpers.createApplianceController(
            applianceType,
            appliancePNC,
            careResourcesCreationData
        )

    // The type of this value is the common supertype of the four branch results. The WasherDryer
    // and Dishwasher choices are later cast to narrower types, so any object swapped in here must
    // keep satisfying those casts.
    val uiStateCreator = when (applianceType) {
        ApplianceType.WashingMachine -> {
            SetupScreenContents(4)
        }

        // This ScreenFactory(4) is cast to ProgramFactoryStep3 when the washer-dryer resources are
        // built. A value that is not a ProgramFactoryStep3 would throw ClassCastException at that
        // point.
        ApplianceType.WasherDryer -> {
            ScreenFactory(4)
        }

        ApplianceType.TumbleDryer -> {
            SetupScreenContents(3)
        }

        // This ScreenFactory(3) is cast to ProgramFactoryStep2 for the dishwasher resources, so it
        // must stay a ProgramFactoryStep2.
        ApplianceType.Dishwasher -> {
            ScreenFactory(3)
        }

        else -> {
            ObjectWrapper(7)
        }
    }

    // As with the UI-state creator, the integer arguments are passed as they are. The WasherDryer
    // and Dishwasher choices are later cast, to AlertsResources and to ProgramBuilder
    // respectively.
    val stateMachineCreator = when (applianceType) {
        ApplianceType.WashingMachine -> {
            WashErrorHandler(0)
        }

        ApplianceType.WasherDryer -> {
            StateMachineFactory(12)
        }

        ApplianceType.TumbleDryer -> {
            StateMachineCreator(8)
        }

        // Koin is the import alias given at the top of the file for DishwasherAlerts in this
        // package. This instance must be a ProgramBuilder for the dishwasher cast to succeed.
        ApplianceType.Dishwasher -> {
            Koin(10)
        }

        else -> {
            ApplianceAdapter(6)
        }
    }

    // ApplianceState is the import alias of ConnectionData, and it is separate from the raw
    // applianceState field of the creation data. The arguments are positional: connection state,
    // then raw appliance state, then the power flag.
    val applianceState = ApplianceState(
        careResourcesCreationData.connectionState,
        careResourcesCreationData.applianceState,
        isMelroZaOn
    )

    // Only alerts whose code is in the program rules' set are passed on.
    val notificationCodes = ApplianceFields.getAlertList(allComponents)
        .filter { careNotification -> ProgramRules.alertCodes.value.contains(ProgramRules.codeOf(careNotification)) }


    // Each branch reads the same component list again for the fields its record needs. Cycle
    // phase, link quality, time to end, network-always-on, delay-start data, load-weight sensor
    // settings and source type are built in every branch. The dryer and washing-machine resources
    // receive the filtered alert list whole, the washer-dryer keeps only its DescribedLabel
    // entries, and the dishwasher keeps only its AlertEntry entries, copied into a new ArrayList.
    return when (applianceType) {
        ApplianceType.TumbleDryer -> {
            // Besides the shared fields, the dryer record adds the drying nominal load weight, the
            // anti-crease time and the care score. Its delay-start isStarted is fixed to false,
            // because only the dishwasher branch derives that flag.
            CareTumbleDryerResources(
                appliancePNC = appliancePNC,
                uiStateCreator = uiStateCreator,
                stateMachineCreator = stateMachineCreator,
                applianceType = applianceType,
                remoteControlState = careResourcesCreationData.remoteControlState,
                componentData = TumbleDryerComponentData(
                    cyclePhase = OvenAssistantScreens.parseCyclePhase(allComponents),
                    linkQualityIndicator = ApplianceFields.getLinkQuality(allComponents),
                    timeToEnd = ApplianceFields.getTimeToEnd(allComponents),
                    isWifiAlwaysOn = OvenAssistantScreens.isNetworkAlwaysOn(allComponents),
                    delayStartData =
                        DelayStartData(
                            startTime =
                                AirQualityComposables.getIntOrZero(
                                    ApplianceFields.getComponent(allComponents, OptionKey.StartTime)
                                ),
                            stopTime =
                                AirQualityComposables.getIntOrZero(
                                    ApplianceFields.getComponent(allComponents, OptionKey.StopTime)
                                ),
                            finishTime =
                                ApplianceFields.getFinishTime(allComponents),
                            hasFinishIn = ApplianceFields.hasFinishIn(allComponents),
                            isStarted = false
                        ),
                    prosenseData = ProgramSettings(
                        isFcOptisenseLoadWeightUnusable = OvenAssistantScreens.isFcOptisenseLoadWeightUnusable(allComponents),
                        fcOptisenseLoadWeight = OvenAssistantScreens.parseFcOptisenseLoadWeight(allComponents)
                    ),
                    pelnoTro = when (applianceType) {
                        // The selector chosen by this inner when is resolved against the full
                        // component list straight away, and only the resolved result is stored in
                        // pelnoTro.
                        ApplianceType.Dishwasher -> SourceTypeSelector(5)
                        else -> ScreenFactory(1)
                    }.resolve(allComponents),
                    dryingNominalLoadWeight =
                        AirQualityComposables.getIntOrZero(
                            ApplianceFields.getComponent(
                                allComponents,
                                OptionKey.DryingNominalLoadWeight
                            )
                        ),
                    anticreaseTime =
                        AirQualityComposables.getIntOrZero(
                            ApplianceFields.getComponent(allComponents, OptionKey.AntiCrease)
                        ),
                    careScore =
                        OvenAssistantScreens.mapIndigoCareScore(allComponents)
                ),
                applianceController = applianceController,
                notificationCodes = notificationCodes,
                stateMachineValid = careResourcesCreationData.stateMachineValid,
                productImageUrl = careResourcesCreationData.productImageUrl,
                applianceState = applianceState
            )
        }

        ApplianceType.WasherDryer -> {
            // The washer-dryer record carries the most fields. Night cycle, wet mode and dry mode
            // each look up two keys with findFirstComponent, a standard key and an EWX1943
            // variant. Steam mode passes only its EWX1943 key. isDrumCleanProgram is true when the
            // current program name appears in ProgramId.allIds().
            CareWasherDryerResources(
                appliancePNC = appliancePNC,
                interstitialFactory = uiStateCreator as ProgramFactoryStep3,
                alertsResources = stateMachineCreator as AlertsResources,
                applianceType = applianceType,
                remoteControlState = careResourcesCreationData.remoteControlState,
                data =
                    WDComponentData(
                        cyclePhase = OvenAssistantScreens.parseCyclePhase(allComponents),
                        linkQualityIndicator = ApplianceFields.getLinkQuality(allComponents),
                        timeToEnd = ApplianceFields.getTimeToEnd(allComponents),
                        isWifiAlwaysOn = OvenAssistantScreens.isNetworkAlwaysOn(allComponents),
                        delayStartData =
                            DelayStartData(
                                startTime =
                                    AirQualityComposables.getIntOrZero(
                                        ApplianceFields.getComponent(allComponents, OptionKey.StartTime)
                                    ),
                                stopTime =
                                    AirQualityComposables.getIntOrZero(
                                        ApplianceFields.getComponent(allComponents, OptionKey.StopTime)
                                    ),
                                finishTime = ApplianceFields.getFinishTime(allComponents),
                                hasFinishIn = ApplianceFields.hasFinishIn(allComponents),
                                isStarted = false
                            ),
                        prosenseData = ProgramSettings(
                            isFcOptisenseLoadWeightUnusable = OvenAssistantScreens.isFcOptisenseLoadWeightUnusable(
                                allComponents
                            ),
                            fcOptisenseLoadWeight = OvenAssistantScreens.parseFcOptisenseLoadWeight(allComponents)
                        ),
                        pelnoTro = when (applianceType) {
                            // The same resolve pattern as in the dryer branch. The resolved value
                            // lands in pelnoTro, as it does for the dryer and dishwasher records.
                            ApplianceType.Dishwasher -> SourceTypeSelector(5)
                            else -> ScreenFactory(1)
                        }.resolve(allComponents),
                        cycleSubPhase =
                            OvenAssistantScreens.parseCycleSubPhase(allComponents),
                        dryingTime =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(allComponents, OptionKey.DryingTime)
                            ),
                        washingTimeToEnd =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(
                                    allComponents,
                                    OptionKey.WashingTimeToEnd
                                )
                            ),
                        dryingTimeToEnd =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(
                                    allComponents,
                                    OptionKey.DryingTimeToEnd
                                )
                            ),
                        isWashingNominalLoadWeightAvailable =
                            ApplianceFields
                                .getComponent(allComponents, OptionKey.WashingNominalLoadWeight)
                                ?.let {
                                    // A load weight counts as available only when its component
                                    // exists, is enabled and its flag value is false. For example,
                                    // enabled true with flag false gives true, enabled true with
                                    // flag true gives false, and a missing component falls through
                                    // the elvis operator to false.
                                    it.isEnabled && !AirQualityComposables.getFlagValue(it)
                                }
                                ?: false,
                        washingNominalLoadWeight =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(
                                    allComponents,
                                    OptionKey.WashingNominalLoadWeight
                                )
                            ),
                        isDryingNominalLoadWeightAvailable =
                            ApplianceFields
                                .getComponent(allComponents, OptionKey.DryingNominalLoadWeight)
                                ?.let {
                                    // The drying availability check follows the same rule as the
                                    // washing one. The component is looked up twice, once here and
                                    // once for the weight value below, so both lookups must use
                                    // the same key.
                                    it.isEnabled && !AirQualityComposables.getFlagValue(it)
                                }
                                ?: false,
                        dryingNominalLoadWeight =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(
                                    allComponents,
                                    OptionKey.DryingNominalLoadWeight
                                )
                            ),
                        isMeasuredLoadSensorAvailable = !OvenAssistantScreens.isMeasuredLoadWeightUnusable(
                            allComponents
                        ),
                        measuredLoadWeight =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(
                                    allComponents,
                                    OptionKey.MeasuredLoadWeight
                                )
                            ),
                        rinseHold = OvenAssistantScreens.isRinseHoldEnabled(
                            allComponents
                        ),
                        nightCycle =
                            AirQualityComposables.getBooleanValue(
                                ApplianceFields.findFirstComponent(
                                    allComponents,
                                    OptionKey.NightCycle,
                                    OptionKey.EWX1943ANightCycle
                                )
                            ),
                        anticreaseTime =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(allComponents, OptionKey.AntiCrease)
                            ),
                        wetMode =
                            AirQualityComposables.getBooleanValue(
                                ApplianceFields.findFirstComponent(
                                    allComponents,
                                    OptionKey.WetMode,
                                    OptionKey.EWX1943WetMode
                                )
                            ),
                        dryMode =
                            AirQualityComposables.getBooleanValue(
                                ApplianceFields.findFirstComponent(
                                    allComponents,
                                    OptionKey.DryMode,
                                    OptionKey.EWX1943DryMode
                                )
                            ),
                        steamMode =
                            AirQualityComposables.getBooleanValue(
                                ApplianceFields.findFirstComponent(
                                    allComponents,
                                    OptionKey.EWX1943ASteamMode
                                )
                            ),
                        isOverload = OvenAssistantScreens.isOverNominalLoad(
                            allComponents
                        ),
                        careScore = OvenAssistantScreens.mapIndigoCareScore(allComponents),
                        selectedProgramValue = ApplianceFields.getProgramName(allComponents)
                    ),
                optionCardFactory = applianceController,
                alerts = notificationCodes.filterIsInstance<DescribedLabel>(),
                stateMachineValid = careResourcesCreationData.stateMachineValid,
                productImageUrl = careResourcesCreationData.productImageUrl,
                applianceConnectionData = applianceState,
                isSteamModeEnabled = SteamOptionReader.hasLoadWeightSettings(allComponents),
                isDrumCleanProgram = CollectionUtils.contains(ProgramId.allIds(),
                    ApplianceFields.getProgramName(allComponents)
                )
            )
        }

        ApplianceType.WashingMachine -> {
            // The measured-load field keeps the polarity of isMeasuredLoadWeightUnusable, so true
            // means unusable. The washer-dryer record stores the negation instead. isKnownProgram
            // uses the same program-name check against ProgramId.allIds() that the washer-dryer
            // uses for isDrumCleanProgram.
            CareWashingMachineResources(
                appliancePNC = appliancePNC,
                uiStateCreator = uiStateCreator,
                stateMachineCreator = stateMachineCreator,
                applianceType = applianceType,
                remoteControlState = careResourcesCreationData.remoteControlState,
                componentData =
                    WashingMachineComponentData(
                        phase = OvenAssistantScreens.parseCyclePhase(allComponents),
                        linkQuality = ApplianceFields.getLinkQuality(allComponents),
                        timeToEnd = ApplianceFields.getTimeToEnd(allComponents),
                        isNetworkAlwaysOn = OvenAssistantScreens.isNetworkAlwaysOn(allComponents),
                        delayStart =
                            DelayStartData(
                                startTime =
                                    AirQualityComposables.getIntOrZero(
                                        ApplianceFields.getComponent(allComponents, OptionKey.StartTime)
                                    ),
                                stopTime =
                                    AirQualityComposables.getIntOrZero(
                                        ApplianceFields.getComponent(allComponents, OptionKey.StopTime)
                                    ),
                                finishTime =
                                    ApplianceFields.getFinishTime(allComponents),
                                hasFinishIn = ApplianceFields.hasFinishIn(allComponents),
                                isStarted = false,
                            ),
                        programSettings = ProgramSettings(
                            isFcOptisenseLoadWeightUnusable = OvenAssistantScreens.isFcOptisenseLoadWeightUnusable(
                                allComponents
                            ),
                            fcOptisenseLoadWeight = OvenAssistantScreens.parseFcOptisenseLoadWeight(allComponents)
                        ),
                        sourceType = when (applianceType) {
                            // The resolved source type is stored here under the name sourceType
                            // rather than pelnoTro.
                            ApplianceType.Dishwasher -> SourceTypeSelector(5)
                            else -> ScreenFactory(1)
                        }.resolve(allComponents),
                        currentSubPhase =
                            OvenAssistantScreens.parseCycleSubPhase(allComponents),
                        washingNominalLoadWeight =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(
                                    allComponents,
                                    OptionKey.WashingNominalLoadWeight
                                )
                            ),
                        isMeasuredLoadWeightUnusable =
                            OvenAssistantScreens.isMeasuredLoadWeightUnusable(
                                allComponents
                            ),
                        measuredLoadWeight =
                            AirQualityComposables.getIntOrZero(
                                ApplianceFields.getComponent(
                                    allComponents,
                                    OptionKey.MeasuredLoadWeight
                                )
                            ),
                        isRinseHoldEnabled =
                            OvenAssistantScreens.isRinseHoldEnabled(
                                allComponents
                            ),
                        isNightWashOn =
                            AirQualityComposables.getBooleanValue(
                                ApplianceFields.findFirstComponent(
                                    allComponents,
                                    OptionKey.NightCycle,
                                    OptionKey.EWX1943ANightCycle
                                )
                            ),
                        signalPhase =
                            ApplianceFields
                                .findComponent(allComponents, OptionKey.PhaseAdvance)
                                ?.let { pa ->
                                    when {
                                        // Only an OptionsSelector value carries a currentValue
                                        // that can be matched. Any other value type makes
                                        // signalPhase null, and so does a missing PhaseAdvance
                                        // component, because the safe call skips the whole block.
                                        pa.value is OptionsSelector -> {
                                            // The explicit cast repeats the type check above it,
                                            // so it only runs when the value is an
                                            // OptionsSelector.
                                            val currentValue = (pa.value as OptionsSelector).currentValue

                                            // The first PhaseOption in declaration order whose
                                            // value equals currentValue is chosen. For example, if
                                            // currentValue equals the value of the second
                                            // constant, that constant is returned. When nothing
                                            // matches, firstOrNull yields null.
                                            PhaseOption.values()
                                                .firstOrNull { phase -> phase.value == currentValue }
                                        }

                                        else -> {
                                            // A non-selector value gives no phase instead of
                                            // failing.
                                            null
                                        }
                                    }
                                },
                        isOverNominalLoad = OvenAssistantScreens.isOverNominalLoad(
                            allComponents
                        ),
                        careScore = OvenAssistantScreens.mapIndigoCareScore(allComponents),
                        programId = ApplianceFields.getProgramName(allComponents)
                    ),
                applianceController = applianceController,
                notificationCodes = notificationCodes,
                stateMachineValid = careResourcesCreationData.stateMachineValid,
                productImageUrl = careResourcesCreationData.productImageUrl,
                applianceState = applianceState,
                isKnownProgram =
                    CollectionUtils.contains(ProgramId.allIds(),
                        ApplianceFields.getProgramName(allComponents)
                    )
            )
        }

        ApplianceType.Dishwasher -> {
            // The dishwasher record has no load-weight or wash-mode fields. It adds the door
            // state, the parsed selected program and a derived isStarted flag.
            CareDishwasherResources(
                appliancePNC = appliancePNC,
                interstitialFactory = uiStateCreator as ProgramFactoryStep2,
                alertsResources = stateMachineCreator as ProgramBuilder,
                applianceType = applianceType,
                remoteControlState = careResourcesCreationData.remoteControlState,
                data =
                    DishwasherComponentData(
                        cyclePhase = OvenAssistantScreens.parseCyclePhase(allComponents),
                        linkQualityIndicator = ApplianceFields.getLinkQuality(allComponents),
                        timeToEnd = ApplianceFields.getTimeToEnd(allComponents),
                        isWifiAlwaysOn = OvenAssistantScreens.isNetworkAlwaysOn(allComponents),
                        delayStartData =
                            DelayStartData(
                                startTime =
                                    AirQualityComposables.getIntOrZero(
                                        ApplianceFields.getComponent(allComponents, OptionKey.StartTime)
                                    ),
                                stopTime =
                                    AirQualityComposables.getIntOrZero(
                                        ApplianceFields.getComponent(allComponents, OptionKey.StopTime)
                                    ),
                                finishTime =
                                    ApplianceFields.getFinishTime(allComponents),
                                hasFinishIn = ApplianceFields.hasFinishIn(allComponents),
                                isStarted =
                                    AirQualityComposables.getIntOrZero(
                                        ApplianceFields.getComponent(allComponents, OptionKey.StartTime)
                                    ).let {
                                        // The dishwasher counts as started only when the
                                        // start-time value is positive and the component-derived
                                        // appliance state is paused. For example, a start time of
                                        // 120 with a paused state gives true, while 0 gives false
                                        // whatever the state. The appliance state is read again
                                        // from the components here rather than taken from the
                                        // creation data.
                                        it > 0 &&
                                            ApplianceFields.getApplianceState(allComponents).isPaused()
                                    }
                            ),
                        prosenseData = ProgramSettings(
                            isFcOptisenseLoadWeightUnusable = OvenAssistantScreens.isFcOptisenseLoadWeightUnusable(
                                allComponents
                            ),
                            fcOptisenseLoadWeight = OvenAssistantScreens.parseFcOptisenseLoadWeight(allComponents)
                        ),
                        pelnoTro = when (applianceType) {
                            // Within the dishwasher branch the Dishwasher arm matches, so
                            // SourceTypeSelector(5) is the selector that gets resolved.
                            ApplianceType.Dishwasher -> SourceTypeSelector(5)
                            else -> ScreenFactory(1)
                        }.resolve(allComponents),
                        doorState =
                            DoorStateParser.fromValue(
                                AirQualityComposables.getStringOrEmpty(
                                    ApplianceFields.getComponent(allComponents, OptionKey.DoorState)
                                )
                            ),
                        selectedProgram =
                            ApplianceFields.getProgramName(allComponents)?.let {
                                // The parser is called only when a program name exists. A null
                                // name leaves selectedProgram null without calling fromName.
                                ProgramIdParser.fromName(it)
                            }
                    ),
                optionCardFactory = applianceController,
                alerts = ArrayList(notificationCodes.filterIsInstance<AlertEntry>()),
                stateMachineValid = careResourcesCreationData.stateMachineValid,
                productImageUrl = careResourcesCreationData.productImageUrl,
                applianceConnectionData = applianceState
            )
        }

        else -> {
            // Any type other than the four handled above yields null, and fromCurrentState passes
            // that null on to its caller.
            null
        }
    }
}
