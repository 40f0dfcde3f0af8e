// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package base

import repository.OvenRepository
import repository.OvenCavityRepository
import repository.OptimizedRecipeSettingsStore
import strings.RepositoryStringResolver
import tracking.RecipeSource
import service.RecipeOptimizerDifferenceService
import modetexts.CookModeTextsFactory
import app.appliance.model.CalneTec
import app.storage.StorageModeProvider
import advisor.ui.CareAdvisorViewModel
import app.actions2.ActionViewModel
import app.actions6.OvenProgramsViewModel
import app.actions7.StateViewModel
import app.appliance.command.CommandSender
import app.appliance.filter.ApplianceStateSource
import app.appliance.state2.ApplianceStateFactory
import app.appliance14.ApplianceDetailViewModel
import app.appliance2.ProductsViewModel
import app.appliance21.ApplianceDetailsViewModel
import app.appliance21.ApplianceViewModel
import app.appliance21.CavityControlsViewModel
import app.appliance21.ExpandedCameraViewModel
import app.appliance21.OvenAssistantViewModel
import app.appliance25.FanLevelResolver
import app.appliance5.DishAdvisorBuilder
import app.appliance5.DishProgramAssistantViewModel
import app.appliance8.ApplianceValues
import app.assist.WelveViaCategoriesViewModel
import app.assistant2.CoroutineLauncher
import app.auth2.AuthRepository
import auth.account.AccountAuthenticator
import auth.account.CountryProvider
import auth.account.SessionManager
import services.AuthorizationService
import services.GigyaAuthService
import services.PasswordService
import services.TokenProvider
import services.TokenStore
import app.boost4.HoodFanSpeedViewModel
import app.care.acsnooze.AcSnoozeViewModel
import app.care.ecodishwasher.EcoDishwasherExperimentViewModel
import app.care.lormelix.CareLormeLixViewModel
import app.care.lowertemperature.LowerTemperatureViewModel
import app.checkout.models.ApplianceLookup
import app.checkout.models.CalneTecLoader
import app.checkout.models.CavityPositionMapper
import app.config8.Dispatcher
import app.connectivity2.FeatureToggleManager
import app.continuation4.ValueHolder
import app.cooking.GarnoRiaRepository
import app.cooking.ProgramRepository
import app.cooking.lookup.ProgramAvailabilityChecker
import app.cooking.status.CavityStatusProvider
import app.cooking.status.TemperatureTextProvider
import app.core.Translator
import app.dalvolia.AirDimensionAdapter
import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.ClimateStateFactory
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import app.data.SingleChildPath
import app.dehumidifier.DrainSetBuilder
import app.dish.state.FendeTorViewModel
import app.drying.sync.DorreVoViewModel
import app.events.ApplianceListSync
import app.fan.SessionViewModel
import app.fan.control.FanViewModel
import app.filter3.HobFilterViewModel
import app.flow6.FlowFactory
import app.galririx.AcStatusPresenter
import app.hood.autofan.HoodAutoFanSpeedViewModel
import app.hood2.ProvisioningViewModel
import app.learning.suggestion.LearningSuggestionActionHandler
import app.loader.OvenController
import app.loader.PageRepository
import app.localization.CountryRepository2
import app.map.transform.TransformFetcher
import app.meatball.ViewModelLoader
import app.model.StateBundle
import app.modules.StepHolder
import app.navigation13.ReservedDestinationFive
import app.navigation13.ReservedDestinationFour
import app.navigation13.ReservedDestinationOne
import app.navigation13.ReservedDestinationThree
import app.navigation15.RecipeOptimizerViewModel
import app.navigation5.ShortcutNavigator
import app.nudge.DishwasherEcoNudgeController
import app.oven.WelveViaChecker
import app.oven2.OvenExpandedViewModel
import app.pelrovo.ui.PelrovoDataFactory
import app.pelrovo.ui2.PelrovoInstructionsViewModel
import app.pelrovo.ui2.PelrovoScanViewModel
import app.pelrovo.ui2.PelrovoStateViewModel
import app.pelrovo.ui2.PelrovoViewModel
import app.pelrovo.ui2.TankSelectionViewModel
import app.placeholder.EmptyStub
import app.presets.PresetListMapper
import app.recipes.CommandSender as RecipesCommandSender
import app.recipes.RecipeDataSource
import app.resume.WarrantyRepository
import app.scheduler.info.CareSchedulerViewModel
import app.scheduler.info.SchedulerInfoAggregatorViewModel
import app.sound.settings.SoundSettingsViewModel
import app.state.StateHolder
import app.state.jobs.LuxFoodCheck
import app.state.jobs.NaGalleryPizzaCheck
import app.suggestion.LormeLixPolicy
import app.tasks2.TaskRepository
import app.temperature2.OvenTemperatureViewModel
import app.timeline.PelrovoTimelineFeature
import app.timer2.StopResetCommand
import app.tuple.RnPair
import app.usage.CareRepositoryProvider
import app.usage.UsageAdvisorPresenter
import app.valroren.CategoryRepository
import app.valroren.FeatureGate
import app.welvevia.RecentlyUsedDishesViewModel
import app.welvevia.search.WelveViaSearchViewModel
import appliance.clean.CommandQueue
import appliance.nudge.CareLowerTempNudge
import appliance.programs.OvenProgramsUseCase
import auth.token.AccessTokenManager
import care.history.HistoryGraphViewModel
import care.history.HistorySummaryViewModel
import care.history.MonthHistoryViewModel
import care.scheduler.LowPriceMapper
import care.scheduler.ProgramMapper
import care.scheduler.preset.CareSchedulerPresetDetailViewModel
import care.scheduler.preset.ScheduleEditViewModel
import care.scheduler.preset.ScheduleListViewModel
import care.scheduler.preset.ScheduleViewModel
import care2.ApplianceFlowFactory
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.domain.usecases.SetApplianceDelayStart
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheCondenserTDContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheDrainFilterLATAMContentUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetCleanTheSecondaryFluffFilterUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanSprayArmUseCase
import com.ixretra.oneapp.care.appliance.guides.domain.usecases.GetDWCleanTheDrainFilterContentUseCase
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.GetCareLormeLixUseCase
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.GetEnablePelrovoInstructions
import com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases.ToggleTankEnabledUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.GetProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.programpersonalization.domain.usecases.SendProgramPersonalizationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareCheckCountryMultipleZoneUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetFirstLowPriceTierUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetPriceTiersUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerSavePresetUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdatePresetsUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdateSelectedTimeUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixLoadLocationUseCase
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.SolroNixSaveLocationUseCase
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCareHistoryGraph
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCycleDetails
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetMonthHistory
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.IsHistoryEnabled
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.ClearCyclePersonalizationUseCase
import elratix.ElraTixViewModel
import galrora.PelrovoEstimator
import kotlinx.serialization.json.Json
import labels.Labels
import localization.Localizer
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import oven.waterhardness.WaterHardnessViewModel
import ovens.CavityValidator
import restoredefaults.RestoreDefaultsViewModel
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.SetShortcutViewModel
import shortcut2.ShortcutEditViewModel
import strings.TextRepository

/**
 * The start's base definitions: the JSON codec, the text lookups, the feature flags and the
 * app-wide helpers that the start's screens look up.
 */
val baseModule = module {
    single {
        // The server's and the caches' JSON is read leniently and fields it does not know are
        // skipped, as the JSON configuration of the module bodies (ModuleLambda branch 10) sets it.
        Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
    }
    single { FeatureToggleManager(getOrNull(), getOrNull(), androidContext()) }
    singleOf(::VacuumStatusHelper)
    singleOf(::Localizer)
    singleOf(::RobotStateMapper)
    singleOf(::AirDimensionAdapter)
    singleOf(::Translator)
    single { Labels }
    singleOf(::Dispatcher)
    singleOf(::CommandSender)
    singleOf(::OvenController)
    single { ApplianceStateFactory }
    singleOf(::CoroutineLauncher)
    singleOf(::WelveViaChecker)
    singleOf(::ProgramAvailabilityChecker)
    singleOf(::ApplianceValues)
    single { CavityValidator }
    singleOf(::ReservedDestinationFive)
    singleOf(::ReservedDestinationThree)
    singleOf(::UsageAdvisorPresenter)
    singleOf(::CareLowerTempNudge)
    singleOf(::DishwasherEcoNudgeController)
    singleOf(::PresetListMapper)
    singleOf(::LormeLixPolicy)
    singleOf(::CommandQueue)
    singleOf(::ProgramMapper)
    singleOf(::LowPriceMapper)
    singleOf(::ReservedDestinationOne)
    singleOf(::PelrovoEstimator)
    singleOf(::PelrovoDataFactory)
    singleOf(::ApplianceFlowFactory)
    singleOf(::ShortcutNavigator)
    singleOf(::ReservedDestinationFour)
    singleOf(::DishAdvisorBuilder)
    singleOf(::FlowFactory)
    singleOf(::StateHolder)
    singleOf(::ValueHolder)
    singleOf(::LuxFoodCheck)
    singleOf(::FeatureGate)
    singleOf(::NaGalleryPizzaCheck)
    singleOf(::StopResetCommand)
    singleOf(::EmptyStub)
    singleOf(::TransformFetcher)
    singleOf(::RecipesCommandSender)
    singleOf(::ApplianceStateSource)
    singleOf(::AcStatusPresenter)
    single { RobotDisplayHelper() }
    singleOf(::ClimateStateFactory)
    singleOf(::AccessTokenManager)
    singleOf(::StepHolder)
    singleOf(::ApplianceListSync)
    singleOf(::RnPair)
    singleOf(::FanLevelResolver)
    singleOf(::LearningSuggestionActionHandler)
    singleOf(::DrainSetBuilder)
    singleOf(::CavityPositionMapper)
    single { SingleChildPath }
    singleOf(::StateBundle)
    // The experiment exposure lookup that CareFeatureRepositoryImpl is built with.
    singleOf(::StorageModeProvider)
}

/**
 * The repositories and data providers the start's screens look up.
 */
val repositoryModule = module {
    // The recipe optimiser's data (the optimised recipe screen, app.dispatch7.OptimizedRecipeViewModel).
    factoryOf(::OvenRepository)
    factoryOf(::OvenCavityRepository)
    factoryOf(::OptimizedRecipeSettingsStore)
    factoryOf(::RepositoryStringResolver)
    factoryOf(::RecipeSource)
    factoryOf(::RecipeOptimizerDifferenceService)
    factory { params -> CookModeTextsFactory(params.getOrNull<CalneTec>()) }
    singleOf(::ApplianceLookup)
    singleOf(::AuthRepository)
    // AuthRepository's sign-in collaborators, and the services AccountAuthenticator looks up
    // (one of each, shared by its flows).
    singleOf(::AccountAuthenticator)
    singleOf(::CountryProvider)
    singleOf(::SessionManager)
    singleOf(::GigyaAuthService)
    singleOf(::AuthorizationService)
    singleOf(::TokenStore)
    singleOf(::PasswordService)
    singleOf(::TokenProvider)
    singleOf(::CategoryRepository)
    singleOf(::PageRepository)
    singleOf(::ApplianceDisplayProvider)
    singleOf(::CavityStatusProvider)
    singleOf(::TemperatureTextProvider)
    singleOf(::CareRepositoryProvider)
    singleOf(::WarrantyRepository)
    singleOf(::CalneTecLoader)
    singleOf(::TaskRepository)
    singleOf(::RecipeDataSource)
    singleOf(::CountryRepository2)
    single { TextRepository }
    singleOf(::ProgramRepository)
    singleOf(::GarnoRiaRepository)
}

/**
 * The use cases the start's screens look up; each lookup builds a new one.
 */
val useCaseModule = module {
    factoryOf(::OvenProgramsUseCase)
    factoryOf(::GetCleanTheDrainFilterContentUseCase)
    factoryOf(::GetCleanTheSecondaryFluffFilterUseCase)
    factoryOf(::GetCleanTheCondenserTDContentUseCase)
    factoryOf(::GetCleanTheDrainFilterLATAMContentUseCase)
    factoryOf(::GetDWCleanTheDrainFilterContentUseCase)
    factoryOf(::GetDWCleanSprayArmUseCase)
    factoryOf(::ToggleTankEnabledUseCase)
    factoryOf(::GetSelectedSolroNix)
    factoryOf(::GetCareHistoryGraph)
    factoryOf(::GetMonthHistory)
    factoryOf(::GetCycleDetails)
    factoryOf(::IsHistoryEnabled)
    factoryOf(::GetProgramHistorySummary)
    factoryOf(::CareSchedulerUpdateSelectedTimeUseCase)
    factoryOf(::SetApplianceDelayStart)
    factoryOf(::CareSchedulerLoadPresetsUseCase)
    factoryOf(::CareSchedulerGetPriceTiersUseCase)
    factoryOf(::CareSchedulerGetFirstLowPriceTierUseCase)
    factoryOf(::SolroNixLoadLocationUseCase)
    factoryOf(::SolroNixSaveLocationUseCase)
    factoryOf(::CareCheckCountryMultipleZoneUseCase)
    factoryOf(::GetProgramPersonalizationUseCase)
    factoryOf(::SendProgramPersonalizationUseCase)
    factoryOf(::CareSchedulerSavePresetUseCase)
    factoryOf(::CareSchedulerUpdatePresetsUseCase)
    factoryOf(::GetEnablePelrovoInstructions)
    factoryOf(::ClearCyclePersonalizationUseCase)
    factoryOf(::SendExecuteCommand)
    factoryOf(::GetCareLormeLixUseCase)
}

/**
 * The view models of the start's screens: MainActivity's own (the app store's actions)
 * first. Those that take an appliance or a session id get it as a definition parameter.
 */
val viewModelModule = module {
    viewModel { ActionViewModel(get(), get(), get(), get()) }
    viewModelOf(::DishProgramAssistantViewModel)
    viewModelOf(::OvenProgramsViewModel)
    viewModelOf(::SaveFavoriteViewModel)
    viewModelOf(::ShortcutEditViewModel)
    viewModelOf(::SetShortcutViewModel)
    viewModelOf(::SetAppProgramViewModel)
    viewModelOf(::CareSchedulerPresetDetailViewModel)
    viewModelOf(::DorreVoViewModel)
    viewModelOf(::ScheduleViewModel)
    viewModelOf(::ScheduleEditViewModel)
    viewModelOf(::LowerTemperatureViewModel)
    viewModelOf(::FendeTorViewModel)
    viewModelOf(::CareLormeLixViewModel)
    viewModelOf(::EcoDishwasherExperimentViewModel)
    viewModelOf(::PelrovoTimelineFeature)
    viewModelOf(::CareAdvisorViewModel)
    viewModelOf(::TankSelectionViewModel)
    viewModelOf(::PelrovoScanViewModel)
    viewModelOf(::PelrovoViewModel)
    viewModelOf(::PelrovoInstructionsViewModel)
    viewModel { params -> PelrovoStateViewModel(get(), get(), params.get()) }
    viewModelOf(::AcSnoozeViewModel)
    viewModelOf(::HistoryGraphViewModel)
    viewModelOf(::MonthHistoryViewModel)
    viewModelOf(::HistorySummaryViewModel)
    viewModelOf(::CareSchedulerViewModel)
    viewModelOf(::SchedulerInfoAggregatorViewModel)
    viewModelOf(::ScheduleListViewModel)
    viewModelOf(::ViewModelLoader)
    viewModelOf(::StateViewModel)
    viewModelOf(::ApplianceDetailViewModel)
    viewModelOf(::OvenExpandedViewModel)
    viewModelOf(::CavityControlsViewModel)
    viewModelOf(::ApplianceViewModel)
    viewModelOf(::ExpandedCameraViewModel)
    viewModelOf(::OvenAssistantViewModel)
    viewModelOf(::ApplianceDetailsViewModel)
    viewModelOf(::RecipeOptimizerViewModel)
    viewModel { params -> HobFilterViewModel(get(), params.get(), get()) }
    viewModelOf(::RecentlyUsedDishesViewModel)
    viewModel { params -> ProvisioningViewModel(get(), params.get()) }
    viewModel { params -> SessionViewModel(get(), params.get()) }
    viewModelOf(::SoundSettingsViewModel)
    viewModel { params -> FanViewModel(get(), params.get()) }
    viewModelOf(::OvenTemperatureViewModel)
    viewModel { params -> HoodAutoFanSpeedViewModel(get(), params.get()) }
    viewModelOf(::ProductsViewModel)
    viewModel { params -> HoodFanSpeedViewModel(get(), params.get()) }
    viewModelOf(::RestoreDefaultsViewModel)
    viewModelOf(::ElraTixViewModel)
    viewModelOf(::WelveViaCategoriesViewModel)
    viewModelOf(::WelveViaSearchViewModel)
    viewModelOf(::WaterHardnessViewModel)
}
