/*
 * Builds app objects for a Koin module, each instance chosen by the integer fixed at construction,
 * through one Function2 that Koin calls with the requesting scope and the caller's parameters.
 * Most cases get each constructor argument from the scope by type. Cases 2, 13 and 24 also take
 * positional arguments from the ParametersHolder. Several cases ask the scope for types that other
 * cases here construct, such as ApplianceDisplayProvider, ApplianceLookup, TransformFetcher,
 * TransformRepository and SettingsProvider. The dispatcher keeps no state besides its index, and
 * each call runs a constructor, so every invocation returns a new object.
 */
package app.di6

import kotlin.Function2
import app.dalvolia.ApplianceDisplayProvider
import app.dalvolia.ApplianceStateMapper
import app.dalvolia.ApplianceStateMapper as ApplianceStateMapper2
import app.dalvolia.FilterErrorFactory
import app.dalvolia.RobotDisplayHelper
import app.dalvolia.RobotStateMapper
import app.dalvolia.VacuumStatusHelper
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus
import app.assistant2.ComplicationMapper
import app.assistant2.WeightInputs
import app.events.EventBus
import app.checkout.models.CalneTecLoader
import app.checkout.models.ApplianceLookup
import app.checkout.models.CavityPositionMapper
import checkout.CheckoutSessionSource
import app.connectivity2.CacheManager
import app.connectivity2.LabelResolver
import app.connectivity2.TimerService
import org.koin.core.scope.Scope
import app.cooking.status.ApplianceAdapter2 as ApplianceAdapter
import app.cooking.status.ServiceCodeText
import app.cooking.status.StatusTitleProvider
import coroutine.CoroutineGate
import dehumidifier.DehumidifierSettings
import app.device.TimeFormatter
import app.device.UnitConverter as UnitConverter
import app.continuation2.ContinuationDispatcher
import app.continuation2.StateDispatcher
import events.EventPublisher
import app.map.transform.TransformFetcher
import app.state.jobs.LuxFoodCheck
import app.state.jobs.NaGalleryPizzaCheck
import app.loader.AuthTokenStore
import app.loader.OvenController
import app.loader.ParserDependency
import app.model.CachedState
import app.model.StateBundle
import app.appliance28.ModeSettingsIconMapper
import app.options.LoggerProvider
import options.OptionConverter
import app.oven.WelveViaChecker
import app.oven.DishListFetcher
import app.valroren.CategoryRepository
import app.valroren.FeatureGate
import app.valroren.LuxOvenAssistedChecker
import org.koin.core.parameter.ParametersHolder
import app.placeholder.EmptyStub
import placeholder.PlaceholderSource
import app.continuation4.ItemPredicateFirst
import app.continuation4.ItemPredicateSecond
import app.continuation4.ValueHolder
import processing.StateProcessor
import profile.ProfileSource
import settings.ApplianceSettingsRepository
import app.tasks2.TaskRepository
import app.timer2.ShortcutSyncUseCase
import app.timer2.StopResetCommand
import timer.TimerScheduler
import transform.ActionProcessor
import transform.ListProvider
import transform.SettingsProvider
import transform.TransformRepository
import transform.ViewStateProvider
import app.viewmodel2.FlowViewModel

// Builds the dependency selected by factoryIndex; parameterised factories read their arguments from methodArgs.
class FactoryDispatcher(private val factoryIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The when is matched against factoryIndex, so 0 through 28 pick the listed constructors, and
     * every other value, including negatives, falls to the else branch and builds a
     * StateProcessor. Arguments are evaluated left to right, so the scope lookups run in the order
     * written, and a lookup that fails ends the call before any object is built.
     */
    override fun invoke(factoryContext: Scope, methodArgs: ParametersHolder): Any = when (factoryIndex) {
        // ApplianceDisplayProvider built here is the type that cases 3 and 4 ask the scope for.
        0 -> factoryContext.let { scope -> ApplianceDisplayProvider(scope.get<UnitConverter>(), scope.get<EventPublisher>(), scope.get<DehumidifierSettings>()) }
        1 -> factoryContext.let { scope -> ApplianceStateMapper(scope.get<DehumidifierSettings>(), scope.get<ModeSettingsIconMapper>()) }
        // The caller must pass an OvenStatus at position 0 and a CavityPosition at position 1. For
        // example, parametersOf(status, position) gives the adapter (status, position, resolver),
        // with the LabelResolver coming from the scope and placed last.
        2 -> factoryContext.let { scope -> ApplianceAdapter(methodArgs.get<OvenStatus>(0), methodArgs.get<CavityPosition>(1), scope.get<LabelResolver>()) }
        3 -> factoryContext.let { scope -> FilterErrorFactory(scope.get<ApplianceDisplayProvider>(), scope.get<TimeFormatter>()) }
        // ApplianceStateMapper2 is only an import alias of ApplianceStateMapper, so this case and
        // case 1 build the same class through two constructors with different argument types.
        4 -> factoryContext.let { scope -> ApplianceStateMapper2(scope.get<ApplianceDisplayProvider>(), scope.get<TimeFormatter>()) }
        5 -> factoryContext.let { scope -> RobotDisplayHelper(scope.get<RobotStateMapper>(), scope.get<VacuumStatusHelper>(), scope.get<LabelResolver>()) }
        6 -> factoryContext.let { scope -> ApplianceLookup(scope.get<OvenController>()) }
        7 -> factoryContext.let { scope -> ItemPredicateFirst(scope.get<ValueHolder>()) }
        8 -> factoryContext.let { scope -> ItemPredicateSecond(scope.get<ValueHolder>()) }
        9 -> factoryContext.let { scope -> DishListFetcher(scope.get<AuthTokenStore>()) }
        10 -> factoryContext.let { scope -> CheckoutSessionSource(scope.get<AuthTokenStore>()) }
        11 -> factoryContext.let { scope -> CoroutineGate(scope.get<AuthTokenStore>()) }
        12 -> factoryContext.let { scope -> WelveViaChecker(scope.get<CategoryRepository>(), scope.get<CalneTecLoader>()) }
        13 -> factoryContext.let { scope ->
            val oven = methodArgs.get<OvenStatus>(0)
            val cavityPosition = methodArgs.get<CavityPosition>(1)
            StatusTitleProvider(scope.get<LabelResolver>(), oven, cavityPosition)
        }
        14 -> factoryContext.let { scope -> ProfileSource(scope.get<AuthTokenStore>()) }
        // ApplianceLookup is resolved from the scope, and case 6 builds that type from an
        // OvenController, so this checker depends on the oven controller indirectly.
        15 -> factoryContext.let { scope -> LuxOvenAssistedChecker(scope.get<ApplianceLookup>(), scope.get<LuxFoodCheck>(), scope.get<FeatureGate>()) }
        16 -> factoryContext.let { scope -> ComplicationMapper(scope.get<LabelResolver>(), scope.get<TimeFormatter>()) }
        17 -> factoryContext.let { scope -> CachedState(scope.get<ParserDependency>()) }
        18 -> factoryContext.let { scope -> TimerScheduler(scope.get<NaGalleryPizzaCheck>(), scope.get<ShortcutSyncUseCase>(), scope.get<StopResetCommand>()) }
        19 -> factoryContext.let { scope -> StateBundle(scope.get<ParserDependency>(), scope.get<OptionConverter>(), scope.get<LoggerProvider>()) }
        20 -> factoryContext.let { scope -> WeightInputs(scope.get<EmptyStub>(), scope.get<PlaceholderSource>()) }
        // Like case 15, this mapper gets an ApplianceLookup, the type case 6 constructs.
        21 -> factoryContext.let { scope -> CavityPositionMapper(scope.get<ApplianceLookup>()) }
        22 -> factoryContext.let { scope -> TransformFetcher(scope.get<TaskRepository>()) }
        23 -> factoryContext.let { scope -> ActionProcessor(scope.get<FlowViewModel>(), scope.get<TransformRepository>()) }
        24 -> factoryContext.let { scope ->
            val oven = methodArgs.get<OvenStatus>(0)
            // Only position 0 is read, so a caller needs to pass just the OvenStatus; the
            // LabelResolver and EventBus come from the scope.
            ServiceCodeText(scope.get<LabelResolver>(), scope.get<EventBus>(), oven)
        }
        // TransformFetcher, the type case 22 builds from a TaskRepository, is resolved here, and
        // this repository is then what cases 23 and 27 request.
        25 -> factoryContext.let { scope -> TransformRepository(scope.get<ApplianceSettingsRepository>(), scope.get<TransformFetcher>()) }
        26 -> factoryContext.let { scope -> SettingsProvider(scope.get<ApplianceSettingsRepository>()) }
        27 -> factoryContext.let { scope -> ViewStateProvider(scope.get<FlowViewModel>(), scope.get<TransformRepository>()) }
        // SettingsProvider is the type case 26 builds from ApplianceSettingsRepository, so this
        // list provider and case 26 rest on the same settings repository type.
        28 -> factoryContext.let { scope -> ListProvider(scope.get<FlowViewModel>(), scope.get<SettingsProvider>()) }
        else -> factoryContext.let { scope -> StateProcessor(scope.get<StateDispatcher>(), scope.get<ContinuationDispatcher>(), scope.get<CacheManager>(), scope.get<TimerService>()) }
    }
}
