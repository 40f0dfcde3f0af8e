/*
 * Builds one dependency per instance: the start value fixed at construction picks a branch of
 * invoke, which resolves any constructor arguments from the given Koin Scope by type and returns
 * the new object as Any. The ParametersHolder is never read here, so every argument comes from the
 * scope. Some branches ask the scope for types that other branches produce, such as StoreHolder
 * (start 4), which start 5 needs, and FeedbackRepository (start 9), which starts 7 and 10 need.
 * Those types therefore have to be resolvable in the same scope before these branches can finish.
 */
package app.di6

import alexa.AlexaHandler
import app.accessibility.AccessibilityStatementRepository
import app.accessibility.AccessibilityStatementUseCase
import kotlin.jvm.functions.Function2
import app.appliance.location.ApplianceLocationProvider
import app.appliance32.LaundryCapacityTransformer
import app.appliance32.ProgramControlsFactory
import app.appliance32.ProgramOptionsFactory
import app.appliance32.StateReducer
import app.appliance32.WashProgramSelectionParser
import app.auth2.AuthRepository
import app.connectivity.ProvisioningRepository
import app.connectivity2.AppContext
import app.connectivity2.CacheManager
import app.connectivity2.LabelResolver
import coroutine.FederationApiFlagCache
import app.device.TimeFormatter
import app.device.UnitConverter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import discount.MelroZaProvider
import discount.DiscountFeedRepository
import app.galririx.AcStatusPresenter
import app.galririx.GalriRixMapper
import app.faq.FaqRepository
import app.faq.remote.FaqApi
import app.feedback2.FeedbackRepository
import app.flags.FlagsProvider
import app.fridge.control.FridgeStateReducer
import app.home.HomeRepository
import app.invitation.LifetimeContinuation
import app.pages.PageLoader
import app.pages.RoutineReminderReducer
import app.placedata.PlaceDataSource
import app.places.ButtonVariant
import app.places.PlaceRepository
import app.resources.ResourceProvider
import app.routine.WaterTankState
import app.routine2.RoutineScheduler
import app.routines.SuggestionBuilder
import app.session2.ClientHolder
import app.session2.SessionController
import app.session2.StoreHolder
import app.settings.SettingsStore
import app.sync2.SyncRepository
import app.tasks.effects.RoutineActionsReducer
import app.viewmodel2.FlowViewModel

// Each value of start selects one dependency definition.
class CoreDefinitions2(val start: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Because start is a constructor val, every call on one instance takes the same branch and
     * builds a new object of that branch's type; the caller sees only Any and depends on how the
     * definition was registered to use the right type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        when (start) {
            0 -> {
                // scope.get() picks the definition from the declared type of the variable through
                // reified generics, so changing the type annotation changes which dependency is
                // fetched even if the name stays the same.
                val cacheManager: CacheManager = scope.get()
                return FederationApiFlagCache(cacheManager)
            }

            1 -> {
                val placeDataSource: PlaceDataSource = scope.get()
                return PlaceRepository(placeDataSource)
            }

            2 -> {
                val syncRepository: SyncRepository = scope.get()
                return PageLoader(syncRepository)
            }

            3 -> {
                val flowViewModel: FlowViewModel = scope.get()
                return ClientHolder(flowViewModel)
            }

            4 -> {
                val authRepository: AuthRepository = scope.get()
                val appContext: AppContext = scope.get()
                // The arguments are passed in the order of the StoreHolder constructor, so both
                // lookups must succeed before anything is constructed; a missing AuthRepository
                // stops the build before AppContext is even requested.
                return StoreHolder(authRepository, appContext)
            }

            5 -> {
                val flowViewModel: FlowViewModel = scope.get()
                val authRepository: AuthRepository = scope.get()
                // This StoreHolder is the same type that start 4 constructs, so resolving a
                // SessionController also needs StoreHolder's own dependencies, AuthRepository and
                // AppContext, to be available; AuthRepository is then requested twice within one
                // build.
                val storeHolder: StoreHolder = scope.get()
                return SessionController(flowViewModel, authRepository, storeHolder)
            }

            6 -> {
                // This branch and starts 11 through 27 take no arguments and do no scope lookups,
                // so they do not depend on what else is registered.
                return ResourceProvider()
            }

            7 -> {
                val faqApi: FaqApi = scope.get()
                val feedbackRepository: FeedbackRepository = scope.get()
                val flagsProvider: FlagsProvider = scope.get()
                val cacheManager: CacheManager = scope.get()
                val appContext: AppContext = scope.get()
                // FaqRepository receives five arguments in this fixed order; FeedbackRepository is
                // the type start 9 builds, so this branch also depends on ProvisioningRepository
                // being resolvable.
                return FaqRepository(faqApi, feedbackRepository, flagsProvider, cacheManager, appContext)
            }

            8 -> {
                val statusProvider: MelroZaProvider = scope.get()
                val flagsProvider: FlagsProvider = scope.get()
                val cacheManager: CacheManager = scope.get()
                return DiscountFeedRepository(statusProvider, flagsProvider, cacheManager)
            }

            9 -> {
                val provisioningRepository: ProvisioningRepository = scope.get()
                val flagsProvider: FlagsProvider = scope.get()
                return FeedbackRepository(provisioningRepository, flagsProvider)
            }

            10 -> {
                val feedbackRepository: FeedbackRepository = scope.get()
                val statementRepository: AccessibilityStatementRepository = scope.get()
                val flagsProvider: FlagsProvider = scope.get()
                val appContext: AppContext = scope.get()
                // As with start 7, the FeedbackRepository requested here is what start 9 builds,
                // so ProvisioningRepository and FlagsProvider must both be resolvable before this
                // use case can be created.
                return AccessibilityStatementUseCase(feedbackRepository, statementRepository, flagsProvider, appContext)
            }

            11 -> {
                return StateReducer()
            }

            12 -> {
                return LaundryCapacityTransformer()
            }

            13 -> {
                return LifetimeContinuation()
            }

            14 -> {
                return FridgeStateReducer()
            }

            15 -> {
                return ApplianceLocationProvider()
            }

            16 -> {
                return WaterTankState()
            }

            17 -> {
                return RoutineActionsReducer()
            }

            18 -> {
                return RoutineScheduler()
            }

            19 -> {
                return SuggestionBuilder()
            }

            20 -> {
                return ButtonVariant()
            }

            21 -> {
                return RoutineReminderReducer()
            }

            22 -> {
                return SettingsStore()
            }

            23 -> {
                return WashProgramSelectionParser()
            }

            24 -> {
                return ProgramOptionsFactory()
            }

            25 -> {
                return ProgramControlsFactory()
            }

            26 -> {
                return AlexaHandler()
            }

            27 -> {
                return HomeRepository()
            }

            28 -> {
                val labelResolver: LabelResolver = scope.get()
                val unitConverter: UnitConverter = scope.get()
                val timeFormatter: TimeFormatter = scope.get()
                // The three lookups run in argument order, and the first one that fails to resolve
                // stops the build before the presenter is constructed.
                return AcStatusPresenter(labelResolver, unitConverter, timeFormatter)
            }

            else -> {
                // The else branch catches every start other than 0 through 28, including negative
                // values and values above 28, so any such selector builds a GalriRixMapper. The
                // LabelResolver lookup still runs first and throws if the scope cannot resolve
                // one.
                val labelResolver: LabelResolver = scope.get()
                return GalriRixMapper()
            }
        }
    }
}
