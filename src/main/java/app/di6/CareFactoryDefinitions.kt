/*
 * Turns an integer kind into one constructed object for a Koin definition. invoke switches on
 * kind, fetches each collaborator from the Koin Scope by type with get, and passes it by name to
 * the chosen constructor. Kinds 3, 14 and 25 also read positional values from the
 * ParametersHolder, so callers must pass those values in the expected order and types. Kinds 0
 * through 28 each pick one type, and any other value, negative ones included, builds a
 * CareRepositoryProvider. Several kinds fetch objects that other kinds build, such as 19 needing
 * RecommendedSettingsMapper from kind 18, so those types must also be defined in the graph or the
 * lookup fails.
 */
package app.di6

import kotlin.jvm.functions.Function2
import care2.ApplianceFlowFactory
import settings.ApplianceSettingsRepository
import Ui.UsageSummaryRepository
import app.advisor.network.ClothingRepository
import app.reducers.ApplianceOptionsMapper
import app.appliance.command.CommandSender
import app.appliance33.ApplianceStore
import app.care2.SolroNixMapper
import app.checkout.models.SuggestionSource
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.cooking.status.OvenCavityPair
import app.cooking.status.TemperatureTextProvider
import app.device.TimeFormatter
import app.flow6.FlowFactory
import app.hood.OvenComponent
import app.learning.suggestion.LearningSuggestionActionHandler
import app.velribex.suggestions.ProgramAssistant
import app.loader.OvenController
import app.loader.RecipeRepository
import org.koin.core.parameter.ParametersHolder
import app.recipes.AdvisorRemoteSource
import app.recipes.RecipeListLoader
import app.recommendation.RecommendedSettingsMapper
import org.koin.core.scope.Scope
import app.store.VelriBexRepository
import app.stepper.StepperLogger
import app.talrolin.ApplianceCommandSender
import app.usage.CareLabelFormatter
import app.usage.CareRepositoryProvider
import app.usage.MonthHistoryFormatter
import app.usage.UsageAdvisorPresenter
import app.viewmodel2.FlowViewModel
import appliance.clean.CommandQueue
import appliance.oven.CavityPosition
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import pelrovo.ObservePelrovoAction
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.AdvisorAnalyticsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.CareAdvisorSupportedUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingColorsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingDirtinessUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingTypesUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.SendAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.antiCrease.useCases.SendSnoozeAntiCreaseUseCase
import com.ixretra.oneapp.care.appliance.dish.programassistant.domain.usecases.GetDishProgramAssistantNextStep
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import com.ixretra.oneapp.care.appliance.domain.usecases.SendPessimisticCommandUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.ClearCyclePersonalizationUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.FetchLMSuggestionsUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.LMDefaultProgramSettingsUseCase
import com.ixretra.oneapp.care.appliance.velriBex.domain.useCases.UpdateLMSuggestionStatusUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.SendDorreVoToDryerUseCase
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCareHistoryGraph
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetMonthHistory
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.IsHistoryEnabled
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsOptimisticUseCase
import com.ixretra.oneapp.care.userselectionprocessing.domain.usecases.SendUserSelectionsPessimisticUseCase

// Builds one dependency definition per kind from the scope and the definition parameters.
class CareFactoryDefinitions(
    val kind: Int,
) : Function2<Scope, ParametersHolder, Any> {

  /**
   * The return type is Any, so the caller must cast the result to the expected type. A kind paired
   * with the wrong type surfaces only at that cast or at the point of injection. Every get call
   * passes null for the qualifier and for the parameters, so each collaborator is looked up by its
   * type alone.
   */
  override fun invoke(dependencyScope: Scope, definitionParams: ParametersHolder): Any = when (kind) {
    0 -> SendDorreVoToDryerUseCase(command = dependencyScope.get<CommandSender>(null, null))
    1 -> ApplianceCommandSender(flowViewModel = dependencyScope.get<FlowViewModel>(null, null))
    2 -> SendSnoozeAntiCreaseUseCase(sendPessimisticCommandUseCase = dependencyScope.get<SendPessimisticCommandUseCase>(null, null))
    3 -> {
      // elementAt reads the value at index 0 and checks it against OvenStatus. Koin fails here if
      // fewer values were passed or if the value has another type.
      val oven = definitionParams.elementAt(0, OvenStatus::class)
      // The second value must be a CavityPosition. A caller that passes the position first and the
      // oven second fails at the first read, not here.
      val position = definitionParams.elementAt(1, CavityPosition::class)
      // Only the label resolver comes from the scope. The oven and the position come from the
      // caller, so the provider built depends on those arguments.
      TemperatureTextProvider(labelResolver = dependencyScope.get<LabelResolver>(null, null), oven = oven, position = position)
    }
    // Kinds 4, 5 and 6 take the same two collaborators and differ only in which use case they
    // build.
    4 -> FetchClothingTypesUseCase(clothingRepository = dependencyScope.get<ClothingRepository>(null, null), flowViewModel = dependencyScope.get<FlowViewModel>(null, null))
    5 -> FetchClothingColorsUseCase(clothingRepository = dependencyScope.get<ClothingRepository>(null, null), flowViewModel = dependencyScope.get<FlowViewModel>(null, null))
    6 -> FetchClothingDirtinessUseCase(clothingRepository = dependencyScope.get<ClothingRepository>(null, null), flowViewModel = dependencyScope.get<FlowViewModel>(null, null))
    7 -> RecipeListLoader(recipeRepository = dependencyScope.get<RecipeRepository>(null, null))
    8 -> SuggestionSource(ovenController = dependencyScope.get<OvenController>(null, null))
    // Kind 9 takes the two clothing collaborators plus ApplianceOptionsMapper.
    9 -> FetchAdvisorSuggestedSettingsUseCase(clothingRepository = dependencyScope.get<ClothingRepository>(null, null), flowViewModel = dependencyScope.get<FlowViewModel>(null, null), applianceOptionsMapper = dependencyScope.get<ApplianceOptionsMapper>(null, null))
    10 -> CareAdvisorSupportedUseCase(
      clothingRepository = dependencyScope.get<ClothingRepository>(null, null),
      applianceStore = dependencyScope.get<ApplianceStore>(null, null),
    )
    // Kind 11 needs six collaborators, the most of any kind here. These include both the
    // optimistic and the pessimistic user-selection senders and the command queue, so all of them
    // must be defined for this kind to resolve.
    11 -> SendAdvisorSuggestedSettingsUseCase(
      flowViewModel = dependencyScope.get<FlowViewModel>(null, null),
      sendUserSelectionsOptimisticUseCase = dependencyScope.get<SendUserSelectionsOptimisticUseCase>(null, null),
      sendUserSelectionsPessimisticUseCase = dependencyScope.get<SendUserSelectionsPessimisticUseCase>(null, null),
      solroNixMapper = dependencyScope.get<SolroNixMapper>(null, null),
      commandQueue = dependencyScope.get<CommandQueue>(null, null),
      stepperLogger = dependencyScope.get<StepperLogger>(null, null),
    )
    12 -> AdvisorAnalyticsUseCase(
      flowViewModel = dependencyScope.get<FlowViewModel>(null, null),
      trackingDispatcher = dependencyScope.get<TrackingDispatcher>(null, null),
    )
    13 -> GetDishProgramAssistantNextStep(programAssistant = dependencyScope.get<ProgramAssistant>(null, null))
    // Kind 14 builds its result from the two caller-supplied values alone and makes no scope
    // lookups.
    14 -> {
      val oven = definitionParams.elementAt(0, OvenStatus::class)
      // The second value is read as OvenCavity, not the CavityPosition used by kind 3. Reusing
      // kind 3's argument list here fails the type check.
      val cavity = definitionParams.elementAt(1, OvenCavity::class)
      OvenCavityPair(oven = oven, cavity = cavity)
    }
    15 -> FlowFactory(applianceFlowFactory = dependencyScope.get<ApplianceFlowFactory>(null, null), observePelrovoAction = dependencyScope.get<ObservePelrovoAction>(null, null))
    16 -> FetchLMSuggestionsUseCase(velriBexRepository = dependencyScope.get<VelriBexRepository>(null, null))
    17 -> ClearCyclePersonalizationUseCase(
      getSelectedSolroNix = dependencyScope.get<GetSelectedSolroNix>(null, null),
      applianceSettingsRepository = dependencyScope.get<ApplianceSettingsRepository>(null, null),
    )
    // This constructor takes no arguments, and kind 19 fetches the result from the scope.
    18 -> RecommendedSettingsMapper()
    19 -> LMDefaultProgramSettingsUseCase(
      applianceSettingsRepository = dependencyScope.get<ApplianceSettingsRepository>(null, null),
      recommendedSettingsMapper = dependencyScope.get<RecommendedSettingsMapper>(null, null),
    )
    20 -> AdvisorRemoteSource(recipeRepository = dependencyScope.get<RecipeRepository>(null, null))
    // Two of this handler's collaborators are built by kinds 19 and 22. Through kind 19 it also
    // depends on kind 18, so resolving this object touches three other definitions in this file.
    21 -> LearningSuggestionActionHandler(
      flowViewModel = dependencyScope.get<FlowViewModel>(null, null),
      lMDefaultProgramSettingsUseCase = dependencyScope.get<LMDefaultProgramSettingsUseCase>(null, null),
      updateLMSuggestionStatusUseCase = dependencyScope.get<UpdateLMSuggestionStatusUseCase>(null, null),
      labelResolver = dependencyScope.get<LabelResolver>(null, null),
    )
    22 -> UpdateLMSuggestionStatusUseCase(velriBexRepository = dependencyScope.get<VelriBexRepository>(null, null))
    // IsHistoryEnabled takes no arguments, and kind 27 fetches it from the scope.
    23 -> IsHistoryEnabled()
    24 -> GetCareHistoryGraph(
      deviceInfoProvider = dependencyScope.get<DeviceInfoProvider>(null, null),
      usageSummaryRepository = dependencyScope.get<UsageSummaryRepository>(null, null),
    )
    // Only the value at index 0 is read, so any further values the caller passes are ignored.
    25 -> OvenComponent(oven = definitionParams.elementAt(0, OvenStatus::class))
    // Kinds 24, 26 and 27 share DeviceInfoProvider and UsageSummaryRepository. Kinds 26 and 27
    // also share MonthHistoryFormatter.
    26 -> GetMonthHistory(
      deviceInfoProvider = dependencyScope.get<DeviceInfoProvider>(null, null),
      usageSummaryRepository = dependencyScope.get<UsageSummaryRepository>(null, null),
      monthHistoryFormatter = dependencyScope.get<MonthHistoryFormatter>(null, null),
    )
    // Kind 27 adds a care-label formatter and the history flag from kind 23 to the collaborators
    // of kind 26.
    27 -> GetProgramHistorySummary(
      deviceInfoProvider = dependencyScope.get<DeviceInfoProvider>(null, null),
      usageSummaryRepository = dependencyScope.get<UsageSummaryRepository>(null, null),
      monthHistoryFormatter = dependencyScope.get<MonthHistoryFormatter>(null, null),
      careLabelFormatter = dependencyScope.get<CareLabelFormatter>(null, null),
      isHistoryEnabled = dependencyScope.get<IsHistoryEnabled>(null, null),
    )
    // After this branch, every kind outside 0 to 28 reaches the else branch. That branch builds a
    // CareRepositoryProvider from the TimeFormatter without raising an error, so a mistyped kind
    // builds an object of the wrong type.
    28 -> UsageAdvisorPresenter(
      timeFormatter = dependencyScope.get<TimeFormatter>(null, null),
      datadogLogger = dependencyScope.get<DatadogLogger>(null, null),
    )
    else -> CareRepositoryProvider(timeFormatter = dependencyScope.get<TimeFormatter>(null, null))
  }
}
