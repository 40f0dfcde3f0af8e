/*
 * Builds one dependency instance per call for the care features: the index given to the
 * constructor picks a branch of a when expression, and invoke resolves that branch's constructor
 * arguments from the Koin Scope passed as its first argument. The class has the two-argument
 * function shape that Koin definitions use, taking a scope and definition parameters, and it keeps
 * no state beyond the fixed index, so each registered definition needs its own instance of this
 * class. Most branches build view models from a Dispatcher plus use cases, repositories and
 * helpers fetched by type. A few construct their inputs directly instead of asking the scope. The
 * single and factory markers record how each index is meant to be registered, while invoke itself
 * builds a fresh object on every call, except at index 11.
 */
package app.di

import kotlin.jvm.functions.Function2
import app.care.acsnooze.AcSnoozeViewModel
import care2.ApplianceFlowFactory
import app.auth2.AuthRepository
import app.pelrovo.ui2.PelrovoInstructionsViewModel
import app.pelrovo.ui2.PelrovoScanLiquidBottleViewState
import app.pelrovo.ui2.PelrovoScanViewModel
import app.pelrovo.ui2.PelrovoStateViewModel
import app.pelrovo.ui2.PelrovoViewModel
import app.pelrovo.ui2.TankSelectionViewModel
import autodosecapabilities.PelrovoCapabilities
import app.pelrovo.ui.PelrovoDataFactory
import pelrovo.PelrovoSettingsFlow
import appliance.clean.CommandQueue
import config.CareAppConfig
import connectivity.ConnectivityViewModel
import app.connectivity2.DatadogLogger
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.navigation13.ReservedDestinationFive
import app.navigation13.ReservedDestinationFour
import app.navigation13.ReservedDestinationOne
import app.navigation13.ReservedDestinationThree
import app.connectivity2.DeviceInfoProvider
import app.device.TimeFormatter
import app.appliance5.DishAdvisorBuilder
import app.appliance5.DishProgramAssistantViewModel
import app.config8.CommonConfigConstants
import app.config8.Dispatcher
import app.nudge.DishwasherEcoNudgeController
import galrora.PelrovoEstimator
import app.feed8.ItemLoader
import app.feed8.SectionLoader
import feed.FeedRepository as FeedRepository
import app.viewmodel2.FlowViewModel
import app.flow6.FlowFactory
import app.care.cleaning.DrainFilterGuideViewModel
import app.refresh2.ActionHandler
import care.history.HistoryGraphViewModel
import care.history.HistorySummaryViewModel
import care.history.MonthHistoryViewModel
import layout.LayoutRepository
import app.feed7.FeedLayout as SectionLayout
import app.feed7.FeedSection
import appliance.nudge.CareLowerTempNudge
import app.navigation5.ShortcutNavigator
import org.koin.core.parameter.ParametersHolder
import personalization.ProgramPersonalizationViewModel
import presets.PresetCatalog
import app.presets.PresetListMapper
import care.scheduler.LowPriceMapper
import care.scheduler.ProgramMapper
import restoredefaults.RestoreDefaultsViewModel
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.MessageViewModel
import care.scheduler.preset.PresetsViewModel
import care.scheduler.preset.ScheduleEditViewModel
import care.scheduler.preset.ScheduleListViewModel
import care.scheduler.preset.ScheduleViewModel
import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.SchedulerInfoAggregatorViewModel
import org.koin.core.scope.Scope
import app.appliance.command.CommandSender
import app.stepper.StepperLogger
import app.suggestion.LormeLixPolicy
import app.feedback6.SurveyViewModel
import app.timeline.PelrovoTimelineFeature
import app.usage.CareRepositoryProvider
import app.usage.UsageAdvisorPresenter
import com.ixretra.oneapp.care.appliance.antiCrease.useCases.SendSnoozeAntiCreaseUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankModeUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ChangeTankStandardDose
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.CheckScanLiquidBottleFeatureEnabled
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.EditPelrovoLabelUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetEnablePelrovoInstructions
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ToggleTankEnabledUseCase
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.GetDishProgramAssistantNextStep
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.SendDishProgramAssistantSettingsUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import com.ixretra.oneapp.care.appliance.feed.domain.usecases.UserFeedbackUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheCondenserTDContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterLATAMContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheSecondaryFluffFilterUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanSprayArmUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.ClearCyclePersonalizationUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.GetProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.SendProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareCheckCountryMultipleZoneUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetFirstLowPriceTierUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetPriceTiersUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerSavePresetUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdatePresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdateSelectedTimeUseCase
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCareHistoryGraph
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCycleDetails
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetMonthHistory
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.IsHistoryEnabled

/**
 * Dependency definitions for the care features; [index] selects which instance is built.
 */
class CareDefinitionFactory(private val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * p1 is cast unchecked to Scope, so passing anything else throws ClassCastException
     * before any definition is built. The cast of p2 enforces the same rule for ParametersHolder
     * even though its value is never read.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Every dependency below comes from this scope, so a lookup only succeeds for types that
        // have a definition visible from it. Koin throws when a requested type has no definition,
        // and that aborts the branch before its constructor runs. For example, with index 7 the
        // eight arguments of CareSchedulerViewModel are resolved left to right, and a missing
        // CareLowerTempNudge stops the branch after three lookups have already succeeded.
        val scope = p1 as Scope
        // The definition parameters are required but not used by any definition here.
        p2 as ParametersHolder

        // Each index must match the position under which the definition was registered. Any value
        // outside 0..28, including a negative one, falls to the else branch and silently yields an
        // PelrovoTimelineFeature rather than failing. A new definition therefore needs its own
        // explicit branch, or it will be served the wrong type.
        return when (index) {
            // Marked single, so when registered that way Koin runs this branch once and keeps the
            // ActionHandler it returns. The TrackingDispatcher and FeatureToggleManager it holds
            // are then the instances resolved at that first creation, and they are not looked up
            // again for later requests.
            0 -> {
                // single
                ActionHandler(
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null),
                    scope.get<FeatureToggleManager>(FeatureToggleManager::class, null, null)
                )
            }
            // Each lookup passes the class with no qualifier and no parameters, which are the two
            // nulls. If a type were also registered under a qualifier, these calls would only ever
            // reach the unqualified definition.
            1 -> {
                // factory
                SurveyViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<ReservedDestinationFive>(ReservedDestinationFive::class, null, null),
                    scope.get<UserFeedbackUseCase>(UserFeedbackUseCase::class, null, null)
                )
            }
            // Seven dependencies are resolved in argument order. The six guide content use cases
            // are distinct types, so putting two of them in the wrong position fails to compile
            // rather than wiring the wrong guide into the view model.
            2 -> {
                // factory
                DrainFilterGuideViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<GetCleanTheDrainFilterContentUseCase>(GetCleanTheDrainFilterContentUseCase::class, null, null),
                    scope.get<GetCleanTheSecondaryFluffFilterUseCase>(GetCleanTheSecondaryFluffFilterUseCase::class, null, null),
                    scope.get<GetCleanTheCondenserTDContentUseCase>(GetCleanTheCondenserTDContentUseCase::class, null, null),
                    scope.get<GetCleanTheDrainFilterLATAMContentUseCase>(GetCleanTheDrainFilterLATAMContentUseCase::class, null, null),
                    scope.get<GetDWCleanTheDrainFilterContentUseCase>(GetDWCleanTheDrainFilterContentUseCase::class, null, null),
                    scope.get<GetDWCleanSprayArmUseCase>(GetDWCleanSprayArmUseCase::class, null, null)
                )
            }
            // The untyped scope.get() in fifth position takes its type from the matching
            // TankSelectionViewModel constructor parameter through Kotlin type inference. Changing
            // that parameter's type therefore changes what is looked up here without any edit to
            // this branch.
            3 -> {
                // factory
                TankSelectionViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<ReservedDestinationThree>(ReservedDestinationThree::class, null, null),
                    scope.get<PelrovoSettingsFlow>(PelrovoSettingsFlow::class, null, null),
                    scope.get<ToggleTankEnabledUseCase>(ToggleTankEnabledUseCase::class, null, null),
                    scope.get(),
                    scope.get<DatadogLogger>(DatadogLogger::class, null, null)
                )
            }
            // Indexes 4, 5 and 6 all depend on GetSelectedSolroNix and LabelResolver. A
            // change to how either is registered affects all three history screens at once.
            4 -> {
                // factory
                HistoryGraphViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<GetSelectedSolroNix>(GetSelectedSolroNix::class, null, null),
                    scope.get<GetCareHistoryGraph>(GetCareHistoryGraph::class, null, null),
                    scope.get<UsageAdvisorPresenter>(UsageAdvisorPresenter::class, null, null),
                    scope.get<LabelResolver>(LabelResolver::class, null, null),
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null)
                )
            }
            // This branch shares GetCareHistoryGraph with index 4. It also needs
            // CareRepositoryProvider, GetMonthHistory and GetCycleDetails, and, unlike indexes 4
            // and 6, it takes no TrackingDispatcher. Because it is a factory, each request gets a
            // new view model, but the dependencies it receives are whatever their own definitions
            // return.
            5 -> {
                // factory
                MonthHistoryViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<GetSelectedSolroNix>(GetSelectedSolroNix::class, null, null),
                    scope.get<GetCareHistoryGraph>(GetCareHistoryGraph::class, null, null),
                    scope.get<CareRepositoryProvider>(CareRepositoryProvider::class, null, null),
                    scope.get<LabelResolver>(LabelResolver::class, null, null),
                    scope.get<GetMonthHistory>(GetMonthHistory::class, null, null),
                    scope.get<GetCycleDetails>(GetCycleDetails::class, null, null)
                )
            }
            // IsHistoryEnabled is resolved eagerly along with everything else, so a definition for
            // it must exist even when history turns out to be disabled. Otherwise the summary
            // screen cannot be built at all.
            6 -> {
                // factory
                HistorySummaryViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<IsHistoryEnabled>(IsHistoryEnabled::class, null, null),
                    scope.get<GetSelectedSolroNix>(GetSelectedSolroNix::class, null, null),
                    scope.get<GetProgramHistorySummary>(GetProgramHistorySummary::class, null, null),
                    scope.get<LabelResolver>(LabelResolver::class, null, null),
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null)
                )
            }
            // FlowViewModel is requested by type here and also by indexes 8, 9, 10, 13, 15, 19, 21
            // and 28. Whether these screens share one FlowViewModel depends only on how that type
            // is registered, not on anything in this class. The last argument is untyped and
            // inferred from the constructor.
            7 -> {
                // factory
                CareSchedulerViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null),
                    scope.get<CareSchedulerUpdateSelectedTimeUseCase>(CareSchedulerUpdateSelectedTimeUseCase::class, null, null),
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null),
                    scope.get<CareLowerTempNudge>(CareLowerTempNudge::class, null, null),
                    scope.get<DishwasherEcoNudgeController>(DishwasherEcoNudgeController::class, null, null),
                    scope.get<SetApplianceDelayStart>(SetApplianceDelayStart::class, null, null),
                    scope.get()
                )
            }
            // With sixteen positional arguments, the typed lookups name their types, but the
            // untyped fifteenth one depends on the constructor's declared parameter type.
            // CommandQueue is also requested by indexes 14 and 28, AuthRepository by 12 and 14,
            // and both location use cases by 12. A change in how any of these is registered
            // therefore reaches several scheduler screens.
            8 -> {
                // factory
                SchedulerInfoAggregatorViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<CareSchedulerLoadPresetsUseCase>(CareSchedulerLoadPresetsUseCase::class, null, null),
                    scope.get<PresetListMapper>(PresetListMapper::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null),
                    scope.get<CareSchedulerGetPriceTiersUseCase>(CareSchedulerGetPriceTiersUseCase::class, null, null),
                    scope.get<CareSchedulerGetFirstLowPriceTierUseCase>(CareSchedulerGetFirstLowPriceTierUseCase::class, null, null),
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null),
                    scope.get<LormeLixPolicy>(LormeLixPolicy::class, null, null),
                    scope.get<CommandQueue>(CommandQueue::class, null, null),
                    scope.get<SolroNixLoadLocationUseCase>(SolroNixLoadLocationUseCase::class, null, null),
                    scope.get<SolroNixSaveLocationUseCase>(SolroNixSaveLocationUseCase::class, null, null),
                    scope.get<AuthRepository>(AuthRepository::class, null, null),
                    scope.get<CareCheckCountryMultipleZoneUseCase>(CareCheckCountryMultipleZoneUseCase::class, null, null),
                    scope.get<ProgramMapper>(ProgramMapper::class, null, null),
                    scope.get(),
                    scope.get<LowPriceMapper>(LowPriceMapper::class, null, null)
                )
            }
            // Reading and sending personalization go through two separate use cases that are
            // resolved independently. Both must be registered, or the view model cannot be built
            // even if only one of them is used.
            9 -> {
                // factory
                ProgramPersonalizationViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null),
                    scope.get<GetProgramPersonalizationUseCase>(GetProgramPersonalizationUseCase::class, null, null),
                    scope.get<SendProgramPersonalizationUseCase>(SendProgramPersonalizationUseCase::class, null, null),
                    scope.get<LabelResolver>(LabelResolver::class, null, null)
                )
            }
            // Only Dispatcher and FlowViewModel are injected, so any data this list screen shows
            // must come through the FlowViewModel it receives.
            10 -> {
                // factory
                ScheduleListViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null)
                )
            }
            // A bare type name used as a value refers to an object declaration, so this branch
            // returns the same CommonConfigConstants reference on every call despite the factory
            // marker. No scope lookup happens, so it cannot fail for lack of a definition.
            11 -> {
                // factory
                CommonConfigConstants
            }
            // The seventh argument is untyped and inferred from the constructor.
            // ReservedDestinationThree is the type that index 22 builds as a single, so if it is
            // registered from there, this screen, index 3 and index 14 all receive the same
            // instance.
            12 -> {
                // factory
                CareSchedulerPresetDetailViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<CareSchedulerLoadPresetsUseCase>(CareSchedulerLoadPresetsUseCase::class, null, null),
                    scope.get<CareSchedulerSavePresetUseCase>(CareSchedulerSavePresetUseCase::class, null, null),
                    scope.get<SolroNixLoadLocationUseCase>(SolroNixLoadLocationUseCase::class, null, null),
                    scope.get<SolroNixSaveLocationUseCase>(SolroNixSaveLocationUseCase::class, null, null),
                    scope.get<PresetListMapper>(PresetListMapper::class, null, null),
                    scope.get(),
                    scope.get<ReservedDestinationThree>(ReservedDestinationThree::class, null, null),
                    scope.get<AuthRepository>(AuthRepository::class, null, null)
                )
            }
            // The three dependencies are each resolved by type. LabelResolver is the same type
            // used by the history, personalization and scheduling screens.
            13 -> {
                // factory
                ScheduleViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null),
                    scope.get<LabelResolver>(LabelResolver::class, null, null)
                )
            }
            // CommandQueue, AuthRepository and ReservedDestinationThree are all fetched by type,
            // so this edit screen depends on the same registrations as index 8 for the queue and
            // index 12 for the other two.
            14 -> {
                // factory
                ScheduleEditViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<CommandQueue>(CommandQueue::class, null, null),
                    scope.get<LabelResolver>(LabelResolver::class, null, null),
                    scope.get<AuthRepository>(AuthRepository::class, null, null),
                    scope.get<ReservedDestinationThree>(ReservedDestinationThree::class, null, null)
                )
            }
            // PelrovoSettingsFlow and PelrovoCapabilities are resolved by type, so the scan
            // screen sees the same settings source as indexes 3 and 23 whenever that source is
            // shared.
            15 -> {
                // factory
                PelrovoScanViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null),
                    scope.get<ReservedDestinationOne>(ReservedDestinationOne::class, null, null),
                    scope.get<PelrovoSettingsFlow>(PelrovoSettingsFlow::class, null, null),
                    scope.get<DatadogLogger>(DatadogLogger::class, null, null),
                    scope.get<PelrovoEstimator>(PelrovoEstimator::class, null, null),
                    scope.get()
                )
            }
            // Presets are loaded and updated through two separate use cases, and
            // LormeLixPolicy is also shared with index 8.
            16 -> {
                // factory
                PresetsViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<CareSchedulerLoadPresetsUseCase>(CareSchedulerLoadPresetsUseCase::class, null, null),
                    scope.get<CareSchedulerUpdatePresetsUseCase>(CareSchedulerUpdatePresetsUseCase::class, null, null),
                    scope.get<PresetListMapper>(PresetListMapper::class, null, null),
                    scope.get<LormeLixPolicy>(LormeLixPolicy::class, null, null)
                )
            }
            // The Dispatcher is read into a local first, so a missing Dispatcher fails here before
            // any other object in this branch is created.
            17 -> {
                // single
                val dispatcher: Dispatcher = scope.get<Dispatcher>(Dispatcher::class, null, null)
                // PresetCatalog is built with its no-argument constructor rather than taken from
                // the scope, so this MessageViewModel gets its own catalog and not one from any
                // other definition. Marked single, that catalog then lives as long as the cached
                // view model.
                MessageViewModel(
                    PresetCatalog(),
                    dispatcher,
                    1
                )
            }
            // Both arguments are untyped and inferred from the PresetListMapper constructor.
            // Indexes 8, 12 and 16 request PresetListMapper by type, so when it is registered from
            // this branch as a factory, each of those screens receives a separate mapper.
            18 -> {
                // factory
                PresetListMapper(
                    scope.get(),
                    scope.get()
                )
            }
            // The three dependencies are resolved in order. CommandSender appears only in this
            // branch, so its definition is needed just for the connectivity screen.
            19 -> {
                // factory
                ConnectivityViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null),
                    scope.get<CommandSender>(CommandSender::class, null, null)
                )
            }
            // ItemLoader takes no FlowViewModel, unlike SectionLoader at index 21. Its inputs are
            // the layout repository, device information and tracking.
            20 -> {
                // factory
                ItemLoader(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<LayoutRepository>(LayoutRepository::class, null, null),
                    scope.get<DeviceInfoProvider>(DeviceInfoProvider::class, null, null),
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null)
                )
            }
            // SectionLayout is an import alias of app.feed7.FeedLayout, so the lookup key is
            // FeedLayout's class. Koin knows nothing of the alias, and a definition registered for
            // FeedLayout is the one found here.
            21 -> {
                // factory
                SectionLoader(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FeedSection>(FeedSection::class, null, null),
                    scope.get<SectionLayout>(SectionLayout::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null)
                )
            }
            // Created with a no-argument constructor and marked single, so when registered that
            // way every screen that asks for ReservedDestinationThree, namely indexes 3, 12 and
            // 14, shares this one instance.
            22 -> {
                // single
                ReservedDestinationThree()
            }
            // With eleven positional arguments, this must match the PelrovoViewModel constructor
            // order exactly. DatadogLogger comes second here, unlike most definitions, where
            // Dispatcher is followed by navigation.
            23 -> {
                // factory
                PelrovoViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<DatadogLogger>(DatadogLogger::class, null, null),
                    scope.get<ReservedDestinationOne>(ReservedDestinationOne::class, null, null),
                    scope.get<PelrovoSettingsFlow>(PelrovoSettingsFlow::class, null, null),
                    scope.get<EditPelrovoLabelUseCase>(EditPelrovoLabelUseCase::class, null, null),
                    scope.get<LabelResolver>(LabelResolver::class, null, null),
                    scope.get<ChangeTankModeUseCase>(ChangeTankModeUseCase::class, null, null),
                    scope.get<ChangeTankStandardDose>(ChangeTankStandardDose::class, null, null),
                    scope.get<CheckScanLiquidBottleFeatureEnabled>(CheckScanLiquidBottleFeatureEnabled::class, null, null),
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null),
                    scope.get<StepperLogger>(StepperLogger::class, null, null)
                )
            }
            // GetEnablePelrovoInstructions and DatadogLogger are resolved once per view model,
            // because the branch is a factory and each call asks the scope again.
            24 -> {
                // factory
                PelrovoInstructionsViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<GetEnablePelrovoInstructions>(GetEnablePelrovoInstructions::class, null, null),
                    scope.get<DatadogLogger>(DatadogLogger::class, null, null)
                )
            }
            // A new PelrovoScanLiquidBottleViewState is created for every instance, so no state
            // carries over between screens built from this index.
            25 -> {
                // factory
                val dispatcher: Dispatcher = scope.get<Dispatcher>(Dispatcher::class, null, null)
                // As at index 17, the Dispatcher is fetched before the state object is created,
                // but this branch is a factory, so each call pairs a new PelrovoStateViewModel
                // with its new state.
                PelrovoStateViewModel(
                    PelrovoScanLiquidBottleViewState(),
                    dispatcher,
                    1
                )
            }
            // The fourth argument is untyped and inferred from the RestoreDefaultsViewModel
            // constructor. ApplianceFlowFactory is imported from a different package than the
            // FlowFactory used by the else branch, so the two are looked up as separate types.
            26 -> {
                // factory
                RestoreDefaultsViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<ClearCyclePersonalizationUseCase>(ClearCyclePersonalizationUseCase::class, null, null),
                    scope.get<DatadogLogger>(DatadogLogger::class, null, null),
                    scope.get(),
                    scope.get<ApplianceFlowFactory>(ApplianceFlowFactory::class, null, null)
                )
            }
            // Eight dependencies are resolved in order. GetSelectedSolroNix and LabelResolver are
            // the same types used by the history screens at indexes 4 to 6, and StepperLogger is
            // shared with indexes 23 and 28.
            27 -> {
                // factory
                AcSnoozeViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<SendSnoozeAntiCreaseUseCase>(SendSnoozeAntiCreaseUseCase::class, null, null),
                    scope.get<GetSelectedSolroNix>(GetSelectedSolroNix::class, null, null),
                    scope.get<TimeFormatter>(TimeFormatter::class, null, null),
                    scope.get<LabelResolver>(LabelResolver::class, null, null),
                    scope.get<ShortcutNavigator>(ShortcutNavigator::class, null, null),
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null),
                    scope.get<StepperLogger>(StepperLogger::class, null, null)
                )
            }
            // This is the highest explicit index, and its ten arguments must follow the
            // DishProgramAssistantViewModel constructor order. Any other value, for example 29 or
            // -1, reaches the else branch, which resolves Dispatcher, FeatureToggleManager and
            // FlowFactory and returns a PelrovoTimelineFeature.
            28 -> {
                // factory
                DishProgramAssistantViewModel(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FlowViewModel>(FlowViewModel::class, null, null),
                    scope.get<ReservedDestinationFour>(ReservedDestinationFour::class, null, null),
                    scope.get<DishAdvisorBuilder>(DishAdvisorBuilder::class, null, null),
                    scope.get<GetDishProgramAssistantNextStep>(GetDishProgramAssistantNextStep::class, null, null),
                    scope.get<SendDishProgramAssistantSettingsUseCase>(SendDishProgramAssistantSettingsUseCase::class, null, null),
                    scope.get<SendExecuteCommand>(SendExecuteCommand::class, null, null),
                    scope.get<CommandQueue>(CommandQueue::class, null, null),
                    scope.get<TrackingDispatcher>(TrackingDispatcher::class, null, null),
                    scope.get<StepperLogger>(StepperLogger::class, null, null)
                )
            }
            else -> {
                // factory
                PelrovoTimelineFeature(
                    scope.get<Dispatcher>(Dispatcher::class, null, null),
                    scope.get<FeatureToggleManager>(FeatureToggleManager::class, null, null),
                    scope.get<FlowFactory>(FlowFactory::class, null, null)
                )
            }
        }
    }
}
