package app.navigation9

import app.account2.AccountState
import app.actions2.ActionViewModel
import app.animation2.FillElementCompanion
import app.appliance.nav2.RouteContent as ApplianceRouteContent
import app.websocket.ApplianceListState
import app.assist.ScreenTransitionLambda
import app.care.cycle.CycleRouteLambda
import app.care.debugmenu.AppState
import app.connectivity.ProvisioningRepository
import app.connectivity2.AppContext
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.core.ScopeHolder
import app.coroutine.timed.RemoteScreenLambda
import app.navigation9.GuestScreenFactory
import app.device.ContactRepository
import app.device.ui.ContentLambda
import app.expert.tips.PreferenceStore
import app.appliance12.ApplianceListSource
import app.internal.LambdaDispatcher
import app.navigation12.NavigationScreens
import app.navigation4.ComposeLambda
import app.navigation4.NavGraphLambda
import app.reader.FavoriteEditViewModel
import app.refresh2.ActionHandler
import app.snackbar.SnackbarController
import app.socket2.ConfigDispatchLambda
import app.transition.NavigationLambdaDispatcher
import app.ui11.ApplianceNavigation
import app.ui11.CareNavigation
import app.ui11.FeedRouter
import app.ui11.SupportRoutes

import G0.f_2

import S2.H_2
import S2.J_2

import android.net.Uri

import app.screens2.l4_2
import app.screens2.v0_2

import v0.W0_2

import y0.W_2

/**
 * Builds the whole navigation graph for one host: an instance is invoked as a function on the
 * graph builder, and every dependency the screens need is handed in here once and passed on to
 * each destination's content.
 */
class AppNavGraph(
    val navController: J_2,
    val appState: ActionViewModel,
    val routeDependencies: TrackingDispatcher,
    val primaryRepository: ScopeHolder,
    val secondaryRepository: ScopeHolder,
    val deviceRepository: ActionHandler,
    val userSession: FavoriteEditViewModel,
    val preferences: PreferenceStore,
    val accountManager: SnackbarController,
    val sessionStore: W0_2,
    val applianceRepository: ApplianceListState,
    val applianceStateProvider: FillElementCompanion,
    val feedRepository: ApplianceListSource,
    val routineRepository: LabelResolver,
    val userStateHolder: W_2<*>,
    val contactRepository: ContactRepository,
    val navigationArgs: List<*>,
    val languageSettings: AccountState,
    val phoneCountryResolver: ProvisioningRepository,
    val accountDetails: AppContext,
    val warrantyRepository: FeatureToggleManager,
) : (H_2) -> Unit {
    
    /**
     * Registers every group of destinations in a fixed order. Each route string should appear once
     * across all groups and the delegated graphs below, since the host looks destinations up by
     * route.
     */
    override fun invoke(navHost: H_2) {
        registerMainScreens(navHost)
        registerAccountScreens(navHost)
        registerVoiceControlScreens(navHost)
        registerLegalScreens(navHost)
        registerFavoriteScreens(navHost)
        registerApplianceScreens(navHost)
        registerNavigationGraphs(navHost)
        registerTaskScreens(navHost)
        registerRoutineScreens(navHost)
        registerSupportScreens(navHost)
    }
    
    /**
     * The start-of-app destinations: home, the feed variants and the account entry point.
     */
    private fun registerMainScreens(navHost: H_2) {
        l4_2.c(
            navHost, "home", null, null, null, null, null,
            f_2(
                ContentLambda(
                    sessionStore,
                    navController,
                    appState,
                    applianceRepository,
                    routeDependencies,
                    applianceStateProvider
                ), -1783415667, true
            ), 126
        )
        
        l4_2.c(
            navHost, "feed", null, null, null, null, null,
            f_2(
                RemoteScreenLambda(
                    navController,
                    feedRepository,
                    appState,
                    routeDependencies,
                    3
                ), -1279455306, true
            ), 126
        )
        
        l4_2.c(
            navHost, "feedV2ViewRoute", null, null, null, null, null,
            f_2(NavGraphLambda(4, navController, routineRepository), 2032518613, true), 126
        )
        
        // The two expanded-feed routes use different placeholder names, feedItemId and feedId, so
        // each screen has to read the argument name that matches its own route.
        l4_2.c(
            navHost, "feedV2ExpandedViewRoute/{feedItemId}", null, null, null, null, null,
            f_2(CycleRouteLambda(navController, 24), 1049525236, true), 126
        )
        
        l4_2.c(
            navHost, "ToFeedV2ExpandedView/{feedId}", null, null, null, null, null,
            f_2(CycleRouteLambda(navController, 25), 66531859, true), 126
        )
        
        // This route string is derived from the guest factory rather than written literally. Keep
        // it distinct from the literal "feed" route registered above.
        val feedRoute = GuestScreenFactory.routeOf(GuestScreenFactory.Feed)
        FeedRouter.addRoute(
            navHost = navHost,
            route = feedRoute,
            content = f_2(NavGraphLambda(5, userStateHolder, navController), 1746812933, true)
        )
        
        // Both feedExtended routes take the same dependencies and differ only in the trailing flag
        // and in whether a correlationId segment is present. A plain "feedExtended" link therefore
        // never matches the parameterised route.
        l4_2.c(
            navHost, "feedExtended", null, null, null, null, null,
            f_2(
                FeedExtendedScreenLambda(
                    userStateHolder,
                    appState,
                    navController,
                    deviceRepository,
                    routeDependencies,
                    contactRepository,
                    navigationArgs,
                    languageSettings,
                    primaryRepository,
                    secondaryRepository,
                    0
                ), -916461518, true
            ), 126
        )
        
        l4_2.c(
            navHost, "feedExtended/{correlationId}", null, null, null, null, null,
            f_2(
                FeedExtendedScreenLambda(
                    userStateHolder,
                    appState,
                    navController,
                    deviceRepository,
                    routeDependencies,
                    contactRepository,
                    navigationArgs,
                    languageSettings,
                    primaryRepository,
                    secondaryRepository,
                    1
                ), -1899454895, true
            ), 126
        )

        l4_2.c(
            navHost, "profile", null, null, null, null, null,
            f_2(ProfileScreenLambda(navController, routeDependencies, appState), 1412519024, true), 126
        )

        FeedRouter.addRoute(
            navHost = navHost,
            route = "account",
            content = f_2(
                ComposableScreenContent(
                    appState,
                    navController,
                    accountManager,
                    userStateHolder,
                    phoneCountryResolver,
                    accountDetails,
                    warrantyRepository,
                    languageSettings
                ), -1753934546, true
            )
        )
    }
    
    /**
     * Checkout and household destinations. Most of them share the same controller and session
     * store in varying argument order.
     */
    private fun registerAccountScreens(navHost: H_2) {
        FeedRouter.addRoute(
            navHost = navHost,
            route = "warrantiesRoute",
            content = f_2(CheckoutComposableRoutes(navController, sessionStore, 0), 1558039373, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "shippingMethodsViewRoute",
            content = f_2(CheckoutComposableRoutes(sessionStore, navController, 1), 575045996, true)
        )
        
        l4_2.c(
            navHost, "productsListViewRoute", null, null, null, null, null,
            f_2(CheckoutComposableRoutes(navController, sessionStore, 2), 429525647, true), 126
        )
        
        // The name in the argument list must equal the {productCode} placeholder, or the screen
        // will not find a typed value under that key.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "productDetailsViewRoute/{productCode}",
            arguments = listOf(
                v0_2.f("productCode", ApplianceFlag(8)),
            ),
            content = f_2(CheckoutComposableRoutes(navController, sessionStore, 3), -407947381, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "shoppingCartViewRoute",
            content = f_2(CheckoutComposableRoutes(sessionStore, navController, 4), -1390940758, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "deliveryAddressViewRoute",
            content = f_2(CheckoutComposableRoutes(sessionStore, navController, 5), 1921033161, true)
        )
        
        // Both path segments are required, so the caller has to supply two non-empty values. The
        // argument entries are keyed by the same names as the placeholders.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "billingAddressViewRoute/{deliveryAddressFields}/{billingAddressFields}",
            arguments = listOf(
                v0_2.f("deliveryAddressFields", ConfigDispatchLambda(24)),
                v0_2.f("billingAddressFields", ConfigDispatchLambda(28)),
            ),
            content = f_2(CheckoutComposableRoutes(sessionStore, navController, 6), 938039784, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "selectBillingCountryViewRoute",
            content = f_2(CycleRouteLambda(navController, 17), -44953593, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "edit_phone_number_select_country_for_delivery",
            content = f_2(
                ComposeLambda(phoneCountryResolver, navController, userStateHolder, 5),
                -1027946970,
                true
            )
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "paymentMethodsListRoute",
            content = f_2(CheckoutComposableRoutes(sessionStore, navController, 7), -561308504, true)
        )
        
        // Three path placeholders are each paired with an argument entry of the same name. A
        // navigation call must fill all three segments in this order, for example currency, then
        // amount, then email.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "paymentMethodViewRoute/{shoppingCartCurrency}/{shoppingCartPaymentAmount}/{shoppingCartEmail}",
            arguments = listOf(
                v0_2.f("shoppingCartCurrency", ConfigDispatchLambda(29)),
                v0_2.f("shoppingCartPaymentAmount", ApplianceFlag(0)),
                v0_2.f("shoppingCartEmail", ApplianceFlag(1)),
            ),
            content = f_2(CheckoutComposableRoutes(sessionStore, navController, 8), -1544301881, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "orderConfirmationViewRoute/{orderConfirmation}/{paymentMethodType}",
            arguments = listOf(
                v0_2.f("orderConfirmation", ApplianceFlag(2)),
            ),
            content = f_2(CheckoutComposableRoutes(sessionStore, navController, 9), 1767672038, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "household",
            content = f_2(CycleRouteLambda(navController, 18), 784678661, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "inviteMember",
            content = f_2(CycleRouteLambda(navController, 19), -198314716, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "receivedInvitation/{name}/{invitationId}",
            content = f_2(CycleRouteLambda(navController, 20), -1181308093, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "linkedAccountsView",
            content = f_2(ApplianceRouteContent(appState, navController, 9), 2130665826, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "linkUnlinkGoogleView",
            content = f_2(RouteContent(navController, accountManager, 0), 1147672449, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "firmwareUpdates",
            content = f_2(CycleRouteLambda(navController, 21), 164679072, true)
        )
    }
    
    /**
     * This reads an argument from the current back-stack entry at the moment the graph is built,
     * not when the destination is opened. The choice between the two registration paths is
     * therefore fixed for as long as this graph lives.
     */
    private fun registerVoiceControlScreens(navHost: H_2) {
        // Each step in the chain can be null (no current entry, no arguments, no key). Any of
        // these leaves the value null, which counts as not opened from the profile.
        val openedFromProfile = navController.i()?.a()?.getString("navigate-back-profile")
        // Only the exact string "1" counts. Any other value, null included, takes the router path
        // below.
        val fromProfile = openedFromProfile == "1"
        
        val routeContent = SlidableRouteContent(appState, navController, accountManager, 0)
        val voiceControlContent = f_2(routeContent, -1208986423, true)
        // Opened from the profile, the route is registered through the plain composable destination.
        if (!fromProfile) {
            FeedRouter.addRoute(
                navHost = navHost,
                route = "voiceControlViewRoute/{linking-done}/{navigate-back-profile}",
                content = voiceControlContent
            )
        } else {
            l4_2.c(
                navHost, "voiceControlViewRoute/{linking-done}/{navigate-back-profile}", null, null, null, null, null,
                voiceControlContent, 126
            )
        }
        
        // The {providerId} segment has no argument entry, so it arrives untyped from the path.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "voiceInstructionsViewRoute/{providerId}",
            content = f_2(ComposeLambda(appState, navController, userStateHolder, 6), -818314305, true)
        )
        
        // This is the same content class as the voice-control screen with a different trailing
        // flag, and it is given its own instance.
        val alexaRouteContent = SlidableRouteContent(appState, navController, accountManager, 1)
        FeedRouter.addRoute(
            navHost = navHost,
            route = "alexaAccountLinking",
            content = f_2(alexaRouteContent, -969332119, true)
        )
        
        l4_2.c(
            navHost, "alexaAccountLinkingProgress", null, null, null, null, null,
            f_2(ApplianceRouteContent(appState, navController, 10), -553467730, true), 126
        )
    }
    
    /**
     * Settings, legal and generic error destinations.
     */
    private fun registerLegalScreens(navHost: H_2) {
        FeedRouter.addRoute(
            navHost = navHost,
            route = "measurementUnits",
            content = f_2(ApplianceRouteContent(appState, navController, 11), -1952325496, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "privacyAndTerms",
            content = f_2(ApplianceRouteContent(appState, navController, 12), 1359648423, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "openSourceLicensesMain",
            content = f_2(ApplianceRouteContent(appState, navController, 13), 376655046, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "faqViewRoute",
            content = f_2(ApplianceRouteContent(appState, navController, 14), -606338331, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "betaProgramViewRoute",
            content = f_2(CycleRouteLambda(navController, 22), -1589331708, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "openSourceLicensesApp",
            content = f_2(ApplianceRouteContent(appState, navController, 15), 1722642211, true)
        )
        
        // The offline and service-unavailable screens reuse shared, prebuilt content objects
        // instead of creating new ones on each registration.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "offlineRoute",
            content = ApplianceRequest.offlineScreen
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "serviceUnavailableRoute",
            content = ApplianceRequest.serviceUnavailableScreen
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountEditName",
            content = f_2(CycleRouteLambda(navController, 23), -1226337920, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountEditContactInformation",
            content = f_2(RouteContent(navController, accountManager, 1), -1377355734, true)
        )
        
        // This route and "edit_phone_number_select_country_for_delivery" are separate
        // destinations. Keep both names distinct if either one is renamed.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "edit_phone_number_select_country",
            content = f_2(
                RemoteScreenLambda(
                    phoneCountryResolver,
                    appState,
                    navController,
                    userStateHolder
                ), 1934618185, true
            )
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountEmailUpdates",
            content = f_2(ApplianceRouteContent(appState, navController, 16), 951624808, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountSavedNetwork",
            content = f_2(ApplianceRouteContent(appState, navController, 17), -31368569, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountUpdatePassword",
            content = f_2(
                RemoteScreenLambda(
                    appState,
                    navController,
                    userStateHolder,
                    routeDependencies,
                    5
                ), -1014361946, true
            )
        )
    }
    
    /**
     * Appliance menu, warranty and appliance-detail destinations.
     */
    private fun registerFavoriteScreens(navHost: H_2) {
        FeedRouter.addRoute(
            navHost = navHost,
            route = "appliance_menu",
            content = f_2(
                ScreenTransitionLambda(
                    applianceRepository,
                    navController,
                    routineRepository,
                    deviceRepository,
                    routeDependencies,
                    userSession,
                    primaryRepository,
                    1
                ), -1997355323, true
            )
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "edit_appliance_name",
            content = f_2(ApplianceRouteContent(appState, navController, 18), 1314618596, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "appliance_info",
            content = f_2(ApplianceRouteContent(appState, navController, 19), 331625219, true)
        )
        
        // The warranty and extended-warranty routes both use the key applianceId, each with its
        // own argument entry.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "warrantyDetailsViewRoute/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(3)),
            ),
            content = f_2(CheckoutComposableRoutes(navController, sessionStore, 10), -651368158, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "extendedWarrantyViewRoute/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(4)),
            ),
            content = f_2(CheckoutComposableRoutes(navController, sessionStore, 11), -1634361535, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "notificationSettingRoute",
            content = f_2(ApplianceRouteContent(appState, navController, 20), -1785379349, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "no_user_manual",
            content = f_2(ApplianceRouteContent(appState, navController, 21), 1526594570, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "controlTestingPageContentRoute",
            content = f_2(CycleRouteLambda(navController, 26), 543601193, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountServiceUnavailableRoute",
            content = f_2(CycleRouteLambda(navController, 27), -439392184, true)
        )
    }
    
    /**
     * Favorite, shortcut, article and survey destinations tied to a specific appliance.
     */
    private fun registerApplianceScreens(navHost: H_2) {
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteOverviewScreen/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(5)),
            ),
            content = f_2(
                RemoteScreenLambda(
                    navController,
                    appState,
                    accountManager,
                    userSession,
                    6
                ), -1422385561, true
            )
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteEventScreen/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(9)),
            ),
            content = f_2(Preconditions(navController, userSession, 0), 1889588358, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteUpdateScreen/{applianceId}/{favoriteId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(10)),
                v0_2.f("favoriteId", ConfigDispatchLambda(16)),
            ),
            content = f_2(SettingsState(navController, accountManager, userSession, 0), 906594981, true)
        )
        
        // Only applianceId is declared. eventName and isCareAdvisorSuggestion sit in the query
        // part, so a link without them still matches this route.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteCreateScreen/{applianceId}?eventName={eventName}&isCareAdvisorSuggestion={isCareAdvisorSuggestion}",
            arguments = listOf(
                v0_2.f("applianceId", ConfigDispatchLambda(17)),
            ),
            content = f_2(SettingsState(navController, accountManager, userSession, 1), -76398396, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteSavedScreen",
            content = f_2(SettingsState(userSession, navController, accountManager), -1059391773, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToAppProgramScreen/{shortcutView}",
            arguments = listOf(
                v0_2.f("shortcutView", ConfigDispatchLambda(18)),
            ),
            content = f_2(SettingsState(navController, userSession, accountManager, 3), -2042385150, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToApplianceShortcutScreen/{shortcutView}",
            arguments = listOf(
                v0_2.f("shortcutView", ConfigDispatchLambda(19)),
            ),
            content = f_2(SettingsState(navController, userSession, accountManager, 4), 2101564332, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteSelectionScreen/{shortcutApplianceSetting}/{shortcutComponent}/{memoryId}",
            arguments = listOf(
                v0_2.f("shortcutApplianceSetting", ConfigDispatchLambda(20)),
                v0_2.f("shortcutComponent", ConfigDispatchLambda(21)),
                v0_2.f("memoryId", ConfigDispatchLambda(22)),
            ),
            content = f_2(RouteContent(navController, accountManager, 2), 1118570955, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "articlesListViewRoute/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ConfigDispatchLambda(23)),
            ),
            content = f_2(
                ArticleRouteLambda(applianceRepository, navController, deviceRepository, primaryRepository, 0),
                135577578,
                true
            )
        )
        
        // articleId sits after a bare "?", not in the name=value form used by the create-favorite
        // route. Links must be built with the same layout to match.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "articleDetailsViewRoute/{applianceId}?{articleId}",
            arguments = listOf(
                v0_2.f("applianceId", ConfigDispatchLambda(25)),
                v0_2.f("articleId", ConfigDispatchLambda(26)),
            ),
            content = f_2(
                ArticleRouteLambda(applianceRepository, navController, deviceRepository, primaryRepository, 1),
                -847415799,
                true
            )
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "whatsNewOTAViewRoute",
            content = f_2(
                ComposeLambda(applianceRepository, navController, accountManager, 7),
                -1830409176,
                true
            )
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "appliance_card_expanded/updatingApplianceExtendedViewRoute/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ConfigDispatchLambda(27)),
            ),
            content = f_2(
                ComposeLambda(applianceRepository, applianceStateProvider, navController, 8),
                1481564743,
                true
            )
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "appliance_card_expanded/migratingApplianceExtendedViewRoute",
            content = f_2(NavGraphLambda(6, applianceRepository, navController), 498571366, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "GenericInterstitialWelcomeView/{applianceId}",
            content = f_2(ApplianceRouteContent(appState, navController, 22), -484422011, true)
        )
        
        // All four path segments are required, so a survey link has to carry a type, an appliance,
        // a feed id and a discount value.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "belnoRiaViewRoute/{belnoRiaType}/{applianceId}/{feedId}/{discount_percent}",
            content = f_2(CycleRouteLambda(navController, 28), -1467415388, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "schedulerNotUsedFeedback",
            content = f_2(CycleRouteLambda(navController, 29), 1844558531, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "schedulerUsedFeedback",
            content = f_2(DestinationComposer(navController, 0), 1693540717, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "programAssistantSuggestionInput",
            content = f_2(DestinationComposer(navController, 1), 710547340, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "programAssistantInput",
            content = f_2(DestinationComposer(navController, 2), -272446037, true)
        )
        
        // This nests under the "belnoRiaViewRoute" prefix but is a separate, fully literal
        // destination. It does not conflict with the four-segment survey route because its second
        // segment is fixed.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "belnoRiaViewRoute/belnoRiaFilterThankYouViewRoute/{discount_code}/{expiry_date}/{applianceId}",
            content = f_2(DestinationComposer(navController, 3), -1255439414, true)
        )
        
        // Registered with an explicitly empty argument list, so the thank-you screen receives no
        // typed arguments.
        FeedRouter.addRouteWithArguments(
            navHost,
            "belnoRiaViewRoute/belnoRiaThankYouScreenRoute",
            emptyList(),
            f_2(ApplianceRouteContent(navController, appState, 23), -1315783750, true)
        )
    }
    
    /**
     * Delegates whole sub-graphs to other modules, which register their own routes on the same
     * builder.
     */
    private fun registerNavigationGraphs(navHost: H_2) {
        // This unchecked cast throws ClassCastException if the holder's current value is not an
        // AppState, and the failure happens while the graph is being built. The same cast is
        // repeated for the appliance routes below.
        NavigationScreens.registerNavGraph(
            navGraphBuilder = navHost,
            navController = navController,
            bottomNavController = appState,
            homeScreenData = userStateHolder.value as AppState,
            userStateLifecycleObserver = routeDependencies,
            actionHandler = primaryRepository,
            registrationStateHandler = secondaryRepository,
            deviceRepository = deviceRepository,
            userSession = userSession,
        )
        
        CareNavigation.addCareHomeRoutes(
            navHost = navHost,
            navController = navController,
            deviceRepository = deviceRepository,
            cycleProvider = primaryRepository,
            phoneNumberHandler = secondaryRepository,
            navigationChecker = routeDependencies,
            userSession = userSession,
            preferences = preferences,
            accountManager = accountManager
        )
        
        ApplianceNavigation.registerApplianceRoutes(
            navHost = navHost,
            navController = navController,
            bottomNavController = appState,
            homeScreenData = userStateHolder.value as AppState,
            deviceRepository = deviceRepository,
            actionHandler = primaryRepository,
            userSession = userSession
        )
    }
    
    /**
     * Task destinations. Several use query-style routes built with Uri.Builder.
     */
    private fun registerTaskScreens(navHost: H_2) {
        l4_2.c(
            navHost, "tasks", null, null, null, null, null,
            f_2(DestinationComposer(navController, 22), 1073191411, true), 126
        )
        
        FeedRouter.addRouteWithArguments(
            navHost,
            "selectApplianceRoute",
            emptyList(),
            f_2(DestinationComposer(navController, 23), -504102432, true)
        )
        
        FeedRouter.addRouteWithArguments(
            navHost,
            "learnMoreTaskViewRoute",
            emptyList(),
            f_2(DestinationComposer(navController, 24), 391866249, true)
        )
        
        FeedRouter.addRouteWithArguments(
            navHost,
            "manageTaskViewRoute/{taskId}",
            listOf(
                v0_2.f("taskId", LambdaDispatcher(8)),
            ),
            f_2(DestinationComposer(navController, 25), 628036072, true)
        )
        
        // Unlike the other direct registrations, this call passes four transition lambdas in the
        // slots that are otherwise null, with 4 instead of 126 as the final argument.
        l4_2.c(
            navHost,
            "addTaskViewRoute",
            emptyList(),
            NavigationLambdaDispatcher(27),
            NavigationLambdaDispatcher(16),
            NavigationLambdaDispatcher(17),
            NavigationLambdaDispatcher(18),
            f_2(DestinationComposer(navController, 26), 319605467, true),
            4
        )
        
        // The route is assembled as a path followed by a query parameter whose value is the
        // placeholder, so applianceId is optional in the link. Its argument entry must keep the
        // same key.
        FeedRouter.addRoute(
            navHost = navHost,
            route = Uri.Builder()
                .path("select_food_program_for_task_view_route")
                .appendQueryParameter("applianceId", "{applianceId}")
                .build()
                .toString(),
            arguments = listOf(
                v0_2.f("applianceId", LambdaDispatcher(9)),
            ),
            content = f_2(DestinationComposer(navController, 27), 598712171, true)
        )
        
        // There are three query placeholders, each with a matching argument entry. Any of them may
        // be left out of a link without breaking the route match.
        FeedRouter.addRoute(
            navHost = navHost,
            route = Uri.Builder()
                .path("jalreFenViewRoute")
                .appendQueryParameter("applianceId", "{applianceId}")
                .appendQueryParameter("selectedFoodProgram", "{selectedFoodProgram}")
                .appendQueryParameter("taskId", "{taskId}")
                .build()
                .toString(),
            arguments = listOf(
                v0_2.f("applianceId", LambdaDispatcher(10)),
                v0_2.f("selectedFoodProgram", LambdaDispatcher(11)),
                v0_2.f("taskId", LambdaDispatcher(12)),
            ),
            content = f_2(DestinationComposer(navController, 20), -660222380, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = Uri.Builder()
                .path("jalreFenViewHolidayModeRoute")
                .appendQueryParameter("applianceId", "{applianceId}")
                .appendQueryParameter("taskId", "{taskId}")
                .build()
                .toString(),
            arguments = listOf(
                v0_2.f("applianceId", LambdaDispatcher(13)),
                v0_2.f("taskId", LambdaDispatcher(14)),
            ),
            content = f_2(DestinationComposer(navController, 21), -424052557, true)
        )
    }
    
    /**
     * Routine and place-management destinations.
     */
    private fun registerRoutineScreens(navHost: H_2) {
        l4_2.c(
            navHost, "routines", null, null, null, null, null,
            f_2(DestinationComposer(navController, 12), -77060473, true), 126
        )
        
        // "routines" and "routines/{isNewExperiencePage}" are separate destinations. A link with
        // the extra segment goes only to the second.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routines/{isNewExperiencePage}",
            arguments = listOf(
                v0_2.f("isNewExperiencePage", LambdaDispatcher(5)),
            ),
            content = f_2(DestinationComposer(navController, 13), 1815920143, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineSelectEventRoute",
            content = f_2(DestinationComposer(navController, 14), 8856710, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineSelectActionRoute",
            content = f_2(DestinationComposer(navController, 15), -1439150137, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineSelectApplianceRoute",
            content = f_2(DestinationComposer(navController, 16), 1407810312, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "manageRoutineViewRoute",
            content = f_2(DestinationComposer(navController, 17), -40196535, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "eventDetailRoutineViewRoute",
            content = f_2(DestinationComposer(navController, 18), -1488203382, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "actionDetailRoutineViewRoute",
            content = f_2(DestinationComposer(navController, 19), 1358757067, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "GEOFENCE_DETAIL_ROUTINE_VIEW_ROUTE",
            content = f_2(DestinationComposer(navController, 4), -89249780, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ADD_LOCATION_VIEW_ROUTE",
            content = f_2(DestinationComposer(navController, 5), -1537256627, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "EDIT_LOCATION_OF_PLACE_VIEW_ROUTE",
            content = f_2(DestinationComposer(navController, 6), 1309703822, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ADD_PLACE_NAME_VIEW_ROUTE/{addressName}",
            arguments = listOf(
                v0_2.f("addressName", LambdaDispatcher(6)),
            ),
            content = f_2(DestinationComposer(navController, 7), 1152359756, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "MANAGE_PLACES_VIEW_ROUTE",
            content = f_2(DestinationComposer(navController, 8), -295647091, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "EDIT_PLACE_VIEW_ROUTE",
            content = f_2(DestinationComposer(navController, 9), -1743653938, true)
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineActionReminderListViewRoute",
            content = f_2(DestinationComposer(navController, 10), 1103306511, true)
        )
        
        // The isNewRoutineAction segment is typed by its argument entry rather than read as a raw
        // string.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineActionNewReminderViewRoute/{isNewRoutineAction}",
            arguments = listOf(
                v0_2.f("isNewRoutineAction", LambdaDispatcher(7)),
            ),
            content = f_2(DestinationComposer(navController, 11), -344700336, true)
        )
    }
    
    /**
     * Support routes are registered by their own module, with a request object built here.
     */
    private fun registerSupportScreens(navHost: H_2) {
        SupportRoutes.register(
            graph = navHost,
            appState = appState,
            navController = navController,
            questionnaireRequest = QuestionnaireRequest(accountManager, 13)
        )
    }
}
