/*
 * Holds the creation logic for a Koin module's appliance, shortcut, care advisor, navigation,
 * analytics and auth objects as private provider functions, each taking a Koin Scope and a
 * ParametersHolder. A provider either calls a no-argument constructor or resolves each constructor
 * argument from the scope by class, with no qualifier and no parameters; no provider reads params.
 * ApplianceModuleDefinitions exposes all of them as one Function2, and its kind picks which body
 * runs on each invocation. Providers are linked through the scope: JsonFlattener feeds
 * LiveActivityAnalytics, the four request parts feed ApplianceRequest, PlatformInfo feeds
 * AuthorizedRemoteSource, and ShortcutNavigator feeds the shortcut view models and the router.
 */
package app.config

import app.auth.remote.AuthorizedRemoteSource
import app.navigation.reserved.ReservedNavigationHandler
import app.drying.sync.DorreVoViewModel
import app.ac.commands.ApplianceCommandSender
import app.navigation5.ShortcutNavigator
import app.di4.ApplianceFormatter
import app.stepper.StepperLogger
import care2.ApplianceFlowFactory
import app.device.TimeFormatter
import app.navigation.AppNavigationRouter
import app.navigation2.AppNavigationHandler
import app.navigation2.NavigationHandler
import app.flow2.HandlerProvider
import app.json.BoxedHandler
import app.json.JsonFlattener
import analytics.LiveActivityAnalytics
import app.hood.ui.ListItem
import app.platform.PlatformInfo
import app.auth.network.AuthApiClient
import app.config3.FlagResolver
import app.solronix.mapping.HandlerSelector
import app.connectivity2.TrackingDispatcher as AnalyticsClient
import app.connectivity2.DatadogLogger
import app.connectivity2.LabelResolver
import app.evlator.ApplianceComponentFilter
import app.navigation10.NavigationDestinationHandler
import app.auth2.AuthRepository
import app.viewmodel2.FlowViewModel
import app.navigation11.FavoritesDestinationNavigator
import advisor.ui.CareAdvisorViewModel
import app.navigation13.ReservedDestinationOne
import app.navigation13.ReservedDestinationTwo
import app.navigation13.ReservedDestinationThree
import app.navigation13.ReservedDestinationFour
import app.navigation13.ReservedDestinationFive
import app.appliance.request.ApplianceFlowStore
import app.appliance.request.ApplianceFlowRepository
import app.appliance.request.ApplianceRemoval
import app.appliance.request.ApplianceRequest
import app.appliance.request.ApplianceStateUpdate
import app.feed.FeedSource
import app.config8.CommonConfigConstants
import app.config8.Dispatcher
import app.screen.ScreenState
import app.navigation16.EmptyNavigationScreen
import favorites.LoadApplianceFavorites
import favorites.LoadFavorites
import shortcut2.ShortcutEditViewModel
import shortcut2.SetAppProgramViewModel
import shortcut2.SaveFavoriteViewModel
import shortcut2.SetShortcutViewModel
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.AdvisorAnalyticsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.CareAdvisorSupportedUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingColorsUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingDirtinessUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.FetchClothingTypesUseCase
import com.ixretra.oneapp.care.appliance.advisor.domain.usecases.SendAdvisorSuggestedSettingsUseCase
import com.ixretra.oneapp.care.appliance.domain.usecases.ChangeApplianceOption
import com.ixretra.oneapp.care.appliance.domain.usecases.SendExecuteCommand
import com.ixretra.oneapp.care.appliance.lormeLix.domain.useCases.ApplyLormeLixUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.FetchDorreVoTimesUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.GetDorreVoConfigUseCase
import com.ixretra.oneapp.care.appliance.dorrevo.usecases.SendDorreVoToDryerUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.DeleteShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.GetShortcutUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetAppProgramUseCase
import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Kind 7 wraps the scope's JsonFlattener (built by kind 18) in a BoxedHandler and passes it to
 * LiveActivityAnalytics as a one-element handler list.
 */
private fun provideLiveActivityAnalytics(scope: Scope, params: ParametersHolder): LiveActivityAnalytics {
    return LiveActivityAnalytics(listOf(BoxedHandler(scope.get(JsonFlattener::class, null, null))))
}

/**
 * Kind 8 builds the handler list in a fixed order: ApplianceRequest (kind 13),
 * NavigationDestinationHandler (14), FavoritesDestinationNavigator (15) and
 * ReservedNavigationHandler (16). listOf keeps that order, and each type must be a
 * NavigationHandler subtype for the typed list to compile.
 */
private fun provideAppNavigationHandler(scope: Scope, params: ParametersHolder): AppNavigationHandler {
    return AppNavigationHandler(
        listOf<NavigationHandler>(
            scope.get(ApplianceRequest::class, null, null),
            scope.get(NavigationDestinationHandler::class, null, null),
            scope.get(FavoritesDestinationNavigator::class, null, null),
            scope.get(ReservedNavigationHandler::class, null, null)
        )
    )
}

/**
 * Kinds 9 to 12 call no-argument constructors and use neither scope nor params, so each invocation
 * constructs a new instance.
 */
private fun provideApplianceFlowStore(scope: Scope, params: ParametersHolder): ApplianceFlowStore {
    return ApplianceFlowStore()
}

private fun provideApplianceFlowRepository(scope: Scope, params: ParametersHolder): ApplianceFlowRepository {
    return ApplianceFlowRepository()
}

private fun provideApplianceStateUpdate(scope: Scope, params: ParametersHolder): ApplianceStateUpdate {
    return ApplianceStateUpdate()
}

private fun provideApplianceRemoval(scope: Scope, params: ParametersHolder): ApplianceRemoval {
    return ApplianceRemoval()
}

/**
 * Kind 13 assembles ApplianceRequest from the objects of kinds 9 to 12, so all four of those types
 * must be resolvable from the same scope when this one is requested.
 */
private fun provideApplianceRequest(scope: Scope, params: ParametersHolder): ApplianceRequest {
    return ApplianceRequest(
        scope.get(ApplianceFlowStore::class, null, null),
        scope.get(ApplianceFlowRepository::class, null, null),
        scope.get(ApplianceRemoval::class, null, null),
        scope.get(ApplianceStateUpdate::class, null, null)
    )
}

private fun provideNavigationDestinationHandler(scope: Scope, params: ParametersHolder): NavigationDestinationHandler {
    return NavigationDestinationHandler()
}

/**
 * Kind 15 takes the NavigationDestinationHandler resolved from the scope (kind 14), which kind 8
 * also resolves for its handler list.
 */
private fun provideFavoritesDestinationNavigator(scope: Scope, params: ParametersHolder): FavoritesDestinationNavigator {
    return FavoritesDestinationNavigator(scope.get(NavigationDestinationHandler::class, null, null))
}

/**
 * Kind 5 resolves nine dependencies: the shared Dispatcher, the three DorreVo use cases, the flow
 * factory, the command sender, the two formatters and the StepperLogger, which kind 6 also uses.
 */
private fun provideDorreVoViewModel(scope: Scope, params: ParametersHolder): DorreVoViewModel {
    return DorreVoViewModel(
        scope.get(Dispatcher::class, null, null),
        scope.get(GetDorreVoConfigUseCase::class, null, null),
        scope.get(FetchDorreVoTimesUseCase::class, null, null),
        scope.get(ApplianceFlowFactory::class, null, null),
        scope.get(SendDorreVoToDryerUseCase::class, null, null),
        scope.get(ApplianceCommandSender::class, null, null),
        scope.get(TimeFormatter::class, null, null),
        scope.get(ApplianceFormatter::class, null, null),
        scope.get(StepperLogger::class, null, null)
    )
}

/**
 * Kind 28; the router (kind 17) and the four shortcut view models (kinds 24 to 27) resolve this
 * type from the scope.
 */
private fun provideShortcutNavigator(scope: Scope, params: ParametersHolder): ShortcutNavigator {
    return ShortcutNavigator()
}

/**
 * Returns the CommonConfigConstants object declaration itself rather than constructing anything,
 * so every call of kind 23 yields that one singleton.
 */
private fun provideCommonConfigConstants(scope: Scope, params: ParametersHolder): CommonConfigConstants {
    return CommonConfigConstants
}

/**
 * Kind 20 wraps the scope's AuthApiClient, and the result is resolved again by
 * AuthorizedRemoteSource in the fallback branch.
 */
private fun providePlatformInfo(scope: Scope, params: ParametersHolder): PlatformInfo {
    return PlatformInfo(scope.get(AuthApiClient::class, null, null))
}

/**
 * Kind 21 hands only the logger from the scope to FlagResolver.
 */
private fun provideFlagResolver(scope: Scope, params: ParametersHolder): FlagResolver {
    return FlagResolver(scope.get(DatadogLogger::class, null, null))
}

/**
 * Kind 22 builds this use case on top of the ChangeApplianceOption use case taken from the scope.
 */
private fun provideApplyLormeLixUseCase(scope: Scope, params: ParametersHolder): ApplyLormeLixUseCase {
    return ApplyLormeLixUseCase(scope.get(ChangeApplianceOption::class, null, null))
}

/**
 * Kind 26 shares Dispatcher, FlowViewModel, ShortcutNavigator, HandlerSelector, HandlerProvider
 * and LabelResolver with the view model of kind 24, but it takes no use case at all.
 */
private fun provideSaveFavoriteViewModel(scope: Scope, params: ParametersHolder): SaveFavoriteViewModel {
    return SaveFavoriteViewModel(
        scope.get(Dispatcher::class, null, null),
        scope.get(FlowViewModel::class, null, null),
        scope.get(ShortcutNavigator::class, null, null),
        scope.get(HandlerSelector::class, null, null),
        scope.get(HandlerProvider::class, null, null),
        scope.get(LabelResolver::class, null, null)
    )
}

/**
 * Kind 25 is the only provider that needs GetShortcutUseCase, DeleteShortcutUseCase and
 * LoadApplianceFavorites. The explicit type argument on the FlowViewModel lookup resolves the same
 * type that the other view models get by class alone.
 */
private fun provideShortcutEditViewModel(scope: Scope, params: ParametersHolder): ShortcutEditViewModel {
    return ShortcutEditViewModel(
        scope.get(Dispatcher::class, null, null),
        scope.get(GetShortcutUseCase::class, null, null),
        scope.get(SetShortcutUseCase::class, null, null),
        scope.get<FlowViewModel>(FlowViewModel::class, null, null),
        scope.get(ShortcutNavigator::class, null, null),
        scope.get(DatadogLogger::class, null, null),
        scope.get(HandlerSelector::class, null, null),
        scope.get(LoadApplianceFavorites::class, null, null),
        scope.get(ApplianceComponentFilter::class, null, null),
        scope.get(DeleteShortcutUseCase::class, null, null)
    )
}

/**
 * Kind 24 shares SetShortcutUseCase, the logger and ApplianceComponentFilter with kind 25, but
 * takes LoadFavorites where kind 25 takes LoadApplianceFavorites.
 */
private fun provideSetShortcutViewModel(scope: Scope, params: ParametersHolder): SetShortcutViewModel {
    return SetShortcutViewModel(
        scope.get(Dispatcher::class, null, null),
        scope.get(LoadFavorites::class, null, null),
        scope.get(FlowViewModel::class, null, null),
        scope.get(SetShortcutUseCase::class, null, null),
        scope.get(ShortcutNavigator::class, null, null),
        scope.get(DatadogLogger::class, null, null),
        scope.get(LabelResolver::class, null, null),
        scope.get(HandlerSelector::class, null, null),
        scope.get(HandlerProvider::class, null, null),
        scope.get(ApplianceComponentFilter::class, null, null)
    )
}

/**
 * Kind 27 is the only provider that uses SetAppProgramUseCase; its other five arguments all appear
 * among kind 24's dependencies too.
 */
private fun provideSetAppProgramViewModel(scope: Scope, params: ParametersHolder): SetAppProgramViewModel {
    return SetAppProgramViewModel(
        scope.get(Dispatcher::class, null, null),
        scope.get(SetAppProgramUseCase::class, null, null),
        scope.get(DatadogLogger::class, null, null),
        scope.get(ShortcutNavigator::class, null, null),
        scope.get(LabelResolver::class, null, null),
        scope.get(FlowViewModel::class, null, null)
    )
}

/**
 * Besides the advisor use cases this view model takes the ShortcutNavigator, which kind 28
 * provides.
 */
private fun provideCareAdvisorViewModel(scope: Scope, params: ParametersHolder): CareAdvisorViewModel {
    // The thirteen arguments follow the constructor's order: the Dispatcher and FlowViewModel,
    // SendExecuteCommand, seven advisor use cases, then the navigator, the label resolver and the
    // StepperLogger.
    return CareAdvisorViewModel(
        scope.get(Dispatcher::class, null, null),
        scope.get(FlowViewModel::class, null, null),
        scope.get(SendExecuteCommand::class, null, null),
        scope.get(FetchClothingTypesUseCase::class, null, null),
        scope.get(FetchClothingColorsUseCase::class, null, null),
        scope.get(FetchClothingDirtinessUseCase::class, null, null),
        scope.get(FetchAdvisorSuggestedSettingsUseCase::class, null, null),
        scope.get(CareAdvisorSupportedUseCase::class, null, null),
        scope.get(SendAdvisorSuggestedSettingsUseCase::class, null, null),
        scope.get(AdvisorAnalyticsUseCase::class, null, null),
        scope.get(ShortcutNavigator::class, null, null),
        scope.get(LabelResolver::class, null, null),
        scope.get(StepperLogger::class, null, null)
    )
}

/**
 * Kind 4; the router of kind 17 puts the FeedSource resolved from the scope last in its screen
 * list.
 */
private fun provideFeedSource(scope: Scope, params: ParametersHolder): FeedSource {
    return FeedSource()
}

/**
 * Kinds 0 to 3 take no dependencies. The router lists One, Two and Three right after
 * ReservedDestinationFive, and it lists Four just before FeedSource.
 */
private fun provideReservedDestinationOne(scope: Scope, params: ParametersHolder): ReservedDestinationOne {
    return ReservedDestinationOne()
}

private fun provideReservedDestinationTwo(scope: Scope, params: ParametersHolder): ReservedDestinationTwo {
    return ReservedDestinationTwo()
}

private fun provideReservedDestinationThree(scope: Scope, params: ParametersHolder): ReservedDestinationThree {
    return ReservedDestinationThree()
}

private fun provideReservedDestinationFour(scope: Scope, params: ParametersHolder): ReservedDestinationFour {
    return ReservedDestinationFour()
}

/**
 * Kind 16; the handler list of kind 8 resolves it as its last entry.
 */
private fun provideReservedNavigationHandler(scope: Scope, params: ParametersHolder): ReservedNavigationHandler {
    return ReservedNavigationHandler()
}

/**
 * Kind 17 builds the screen list in a fixed order, mixing the destinations of kinds 0 to 4, the
 * ShortcutNavigator of kind 28, ReservedDestinationFive and EmptyNavigationScreen. All eight must
 * be ScreenState subtypes for listOf<ScreenState> to compile.
 */
private fun provideAppNavigationRouter(scope: Scope, params: ParametersHolder): AppNavigationRouter {
    return AppNavigationRouter(
        listOf<ScreenState>(
            scope.get(ReservedDestinationFive::class, null, null),
            scope.get(ReservedDestinationOne::class, null, null),
            scope.get(ReservedDestinationTwo::class, null, null),
            scope.get(ReservedDestinationThree::class, null, null),
            scope.get(ShortcutNavigator::class, null, null),
            scope.get(EmptyNavigationScreen::class, null, null),
            scope.get(ReservedDestinationFour::class, null, null),
            scope.get(FeedSource::class, null, null)
        )
    )
}

/**
 * Kind 18; AnalyticsClient is the import alias of TrackingDispatcher, so the flattener receives
 * that type from the scope, and kind 7 wraps the flattener in turn.
 */
private fun provideJsonFlattener(scope: Scope, params: ParametersHolder): JsonFlattener {
    return JsonFlattener(scope.get(AnalyticsClient::class, null, null))
}

// Key of an item in an indexed list; the index is not used.
private fun listItemKey(index: Int, item: ListItem) = item.id

/**
 * Reached for kind 29 and for any other value not matched in invoke, including negatives; it
 * combines AuthRepository with the PlatformInfo of kind 20.
 */
private fun provideAuthorizedRemoteSource(scope: Scope, params: ParametersHolder): AuthorizedRemoteSource {
    return AuthorizedRemoteSource(
        scope.get(AuthRepository::class, null, null),
        scope.get(PlatformInfo::class, null, null)
    )
}

// Bodies of the module's definitions; kind selects the one this instance runs.
class ApplianceModuleDefinitions(
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts the untyped arguments to the types its provider expects, so callers must
     * pass a Koin Scope and a ParametersHolder (except for kind 19), and a wrong type throws
     * ClassCastException. The result comes back as Any?, so the caller has to cast it to the
     * expected type.
     */
    override fun invoke(scope: Any?, params: Any?): Any? = when (kind) {
        0 -> provideReservedDestinationOne(scope as Scope, params as ParametersHolder)
        1 -> provideReservedDestinationTwo(scope as Scope, params as ParametersHolder)
        2 -> provideReservedDestinationThree(scope as Scope, params as ParametersHolder)
        3 -> provideReservedDestinationFour(scope as Scope, params as ParametersHolder)
        4 -> provideFeedSource(scope as Scope, params as ParametersHolder)
        5 -> provideDorreVoViewModel(scope as Scope, params as ParametersHolder)
        6 -> provideCareAdvisorViewModel(scope as Scope, params as ParametersHolder)
        7 -> provideLiveActivityAnalytics(scope as Scope, params as ParametersHolder)
        8 -> provideAppNavigationHandler(scope as Scope, params as ParametersHolder)
        9 -> provideApplianceFlowStore(scope as Scope, params as ParametersHolder)
        10 -> provideApplianceFlowRepository(scope as Scope, params as ParametersHolder)
        11 -> provideApplianceStateUpdate(scope as Scope, params as ParametersHolder)
        12 -> provideApplianceRemoval(scope as Scope, params as ParametersHolder)
        13 -> provideApplianceRequest(scope as Scope, params as ParametersHolder)
        14 -> provideNavigationDestinationHandler(scope as Scope, params as ParametersHolder)
        15 -> provideFavoritesDestinationNavigator(scope as Scope, params as ParametersHolder)
        16 -> provideReservedNavigationHandler(scope as Scope, params as ParametersHolder)
        17 -> provideAppNavigationRouter(scope as Scope, params as ParametersHolder)
        18 -> provideJsonFlattener(scope as Scope, params as ParametersHolder)
        // Kind 19 is not a definition body: the first argument is an Int index, the second is a
        // ListItem, and the result is that item's id, so for example (3, item) yields item.id.
        19 -> listItemKey(scope as Int, params as ListItem)
        20 -> providePlatformInfo(scope as Scope, params as ParametersHolder)
        21 -> provideFlagResolver(scope as Scope, params as ParametersHolder)
        22 -> provideApplyLormeLixUseCase(scope as Scope, params as ParametersHolder)
        23 -> provideCommonConfigConstants(scope as Scope, params as ParametersHolder)
        24 -> provideSetShortcutViewModel(scope as Scope, params as ParametersHolder)
        25 -> provideShortcutEditViewModel(scope as Scope, params as ParametersHolder)
        26 -> provideSaveFavoriteViewModel(scope as Scope, params as ParametersHolder)
        27 -> provideSetAppProgramViewModel(scope as Scope, params as ParametersHolder)
        28 -> provideShortcutNavigator(scope as Scope, params as ParametersHolder)
        else -> provideAuthorizedRemoteSource(scope as Scope, params as ParametersHolder)
    }
}
