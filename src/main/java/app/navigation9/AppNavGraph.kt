/*
 * Builds the app's navigation graph. An AppNavGraph is a function from NavGraphBuilder to Unit,
 * and invoking it adds every destination by calling ten private registration methods in turn, each
 * covering one group of screens. Each destination pairs a route string (literal segments plus
 * {placeholder} names, sometimes with a declared argument list built by v0_2.f) with content
 * wrapped by composableLambdaInstance, and is added either through l4_2.c or through
 * FeedRouter.addRoute / addRouteWithArguments. The constructor values are the only state the
 * methods share; they are handed on unchanged into content objects and into the extension
 * functions that add whole sub-graphs.
 */
package app.navigation9

import androidx.compose.runtime.internal.composableLambdaInstance
import app.account2.AccountState
import app.actions2.ActionViewModel
import lookup.ItemRepository as FillElementCompanion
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
import androidx.compose.material3.SnackbarHostState as ScopeHolder
import app.coroutine.timed.RemoteScreenLambda
import app.navigation9.GuestScreenFactory
import app.device.ContactRepository
import app.device.ui.ContentLambda
import app.expert.tips.ExpertTipsViewModel as PreferenceStore
import app.appliance12.ApplianceListSource
import app.internal.LambdaDispatcher
import app.navigation12.NavigationScreens
import app.navigation4.ComposeLambda
import app.navigation4.NavGraphLambda
import app.reader.FavoriteEditViewModel
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.snackbar.SnackbarController
import app.socket2.ConfigDispatchLambda
import app.transition.NavigationLambdaDispatcher
import app.ui11.ApplianceNavigation
import app.ui11.addCareHomeRoutes
import app.ui11.registerApplianceRoutes
import app.navigation12.registerNavGraph
import app.ui11.FeedRouter
import app.ui11.SupportRoutes
import app.ui11.registerAccountRoutes



import android.net.Uri

import app.screens2.l4_2
import app.screens2.v0_2
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navigation9.RouteContent



/**
 * Holds the values the destinations need. The property names don't match how they are used, so go
 * by the call sites: primaryRepository and secondaryRepository are passed as snackbarHostState and
 * snackbarHostStateError, deviceRepository as coroutineScope, scope and actionHandler, userSession
 * as editViewModel and favoriteViewModel, routeDependencies as the tracking dispatcher, appState
 * as viewModel, preferences as expertTipsViewModel and accountManager as messageManager. Because
 * (NavGraphBuilder) -> Unit and NavGraphBuilder.() -> Unit are interchangeable in Kotlin, an
 * instance can be given directly as a NavHost graph builder.
 */
class AppNavGraph(
    val navController: NavHostController,
    val appState: ActionViewModel,
    val routeDependencies: TrackingDispatcher,
    val primaryRepository: ScopeHolder,
    val secondaryRepository: ScopeHolder,
    val deviceRepository: ActionHandler,
    val userSession: FavoriteEditViewModel,
    val preferences: PreferenceStore,
    val accountManager: SnackbarController,
    val sessionStore: SnackbarHostState,
    val applianceRepository: ApplianceListState,
    val applianceStateProvider: FillElementCompanion,
    val feedRepository: ApplianceListSource,
    val routineRepository: LabelResolver,
    val userStateHolder: MutableState<*>,
    val contactRepository: ContactRepository,
    val navigationArgs: List<*>,
    val languageSettings: AccountState,
    val phoneCountryResolver: ProvisioningRepository,
    val accountDetails: AppContext,
    val warrantyRepository: FeatureToggleManager,
) : (NavGraphBuilder) -> Unit {
    
    /**
     * Adds all destinations to navHost in a fixed order. The methods return nothing and don't use
     * each other's results. They depend only on the constructor values and, for
     * registerVoiceControlScreens, on navController's back stack entry at the moment this runs.
     */
    override fun invoke(navHost: NavGraphBuilder) {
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
     * Registers the home, feed, profile and account entry screens. Most go through l4_2.c with
     * five null slots and a final 126; the GuestScreenFactory feed route and "account" use
     * FeedRouter.addRoute instead.
     */
    private fun registerMainScreens(navHost: NavGraphBuilder) {
        // ContentLambda receives the snackbar host sessionStore, the view model, both appliance
        // sources and the tracking dispatcher. It is the only route in the file built from
        // ContentLambda.
        l4_2.c(
            navHost, "home", null, null, null, null, null,
            composableLambdaInstance(-1783415667, true,
                ContentLambda(
                    sessionStore,
                    navController,
                    appState,
                    applianceRepository,
                    routeDependencies,
                    applianceStateProvider
                )), 126
        )
        
        // RemoteScreenLambda is built with four different argument lists in this file; here it
        // takes navController first and ends with 3. What it receives depends entirely on each
        // call, so copy the shape of an existing call when adding one.
        l4_2.c(
            navHost, "feed", null, null, null, null, null,
            composableLambdaInstance(-1279455306, true,
                RemoteScreenLambda(
                    navController,
                    feedRepository,
                    appState,
                    routeDependencies,
                    3
                )), 126
        )
        
        // NavGraphLambda takes its integer first rather than last (4 here, 5 and 6 further down),
        // and the values after it differ at each use.
        l4_2.c(
            navHost, "feedV2ViewRoute", null, null, null, null, null,
            composableLambdaInstance(2032518613, true, NavGraphLambda(4, navController, routineRepository)), 126
        )
        
        // The two expanded-feed routes use the same CycleRouteLambda(navController, n) content.
        // Only the integer (24 or 25) and the placeholder name (feedItemId or feedId) differ
        // between them.
        l4_2.c(
            navHost, "feedV2ExpandedViewRoute/{feedItemId}", null, null, null, null, null,
            composableLambdaInstance(1049525236, true, CycleRouteLambda(navController, 24)), 126
        )
        
        l4_2.c(
            navHost, "ToFeedV2ExpandedView/{feedId}", null, null, null, null, null,
            composableLambdaInstance(66531859, true, CycleRouteLambda(navController, 25)), 126
        )
        
        // The route text comes from GuestScreenFactory rather than a literal, so its segments and
        // any placeholders are defined there. Its content is NavGraphLambda(5) holding
        // userStateHolder and navController.
        val feedRoute = GuestScreenFactory.routeOf(GuestScreenFactory.Feed)
        FeedRouter.addRoute(
            navHost = navHost,
            route = feedRoute,
            content = composableLambdaInstance(1746812933, true, NavGraphLambda(5, userStateHolder, navController))
        )
        
        // Both feedExtended routes build FeedExtendedScreenLambda from the same ten constructor
        // values. They differ only in the final integer: 0 for the route without a correlationId
        // segment, 1 for the route with it. A change to the value list has to be made in both.
        l4_2.c(
            navHost, "feedExtended", null, null, null, null, null,
            composableLambdaInstance(-916461518, true,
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
                )), 126
        )
        
        l4_2.c(
            navHost, "feedExtended/{correlationId}", null, null, null, null, null,
            composableLambdaInstance(-1899454895, true,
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
                )), 126
        )

        // ProfileScreenLambda is used only here, with navController, the tracking dispatcher and
        // the view model.
        l4_2.c(
            navHost, "profile", null, null, null, null, null,
            composableLambdaInstance(1412519024, true, ProfileScreenLambda(navController, routeDependencies, appState)), 126
        )

        // "account" goes through FeedRouter.addRoute with named parameters, unlike most routes
        // above. ComposableScreenContent is built only here, from eight constructor values
        // including phoneCountryResolver, accountDetails and warrantyRepository.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "account",
            content = composableLambdaInstance(-1753934546, true,
                ComposableScreenContent(
                    appState,
                    navController,
                    accountManager,
                    userStateHolder,
                    phoneCountryResolver,
                    accountDetails,
                    warrantyRepository,
                    languageSettings
                ))
        )
    }
    
    /**
     * Registers the checkout chain (warranties, shipping, products, cart, addresses, payment,
     * order confirmation), then household, invitation, linked-account and firmware routes. It ends
     * by handing off to registerAccountRoutes.
     */
    private fun registerAccountScreens(navHost: NavGraphBuilder) {
        // CheckoutComposableRoutes takes navController and sessionStore in either order:
        // navController first for 0, 2, 3, 10 and 11, and sessionStore first for the rest. Apart
        // from that order, the final integer is the only difference between these routes' content,
        // and no two routes reuse one.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "warrantiesRoute",
            content = composableLambdaInstance(1558039373, true, CheckoutComposableRoutes(navController, sessionStore, 0))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "shippingMethodsViewRoute",
            content = composableLambdaInstance(575045996, true, CheckoutComposableRoutes(sessionStore, navController, 1))
        )
        
        // productsListViewRoute is the only checkout route added through l4_2.c instead of
        // FeedRouter.addRoute.
        l4_2.c(
            navHost, "productsListViewRoute", null, null, null, null, null,
            composableLambdaInstance(429525647, true, CheckoutComposableRoutes(navController, sessionStore, 2)), 126
        )
        
        // The declared argument's name, productCode, has to match the {productCode} segment of the
        // route for Navigation to apply it to that segment. It is paired with ApplianceFlag(8).
        FeedRouter.addRoute(
            navHost = navHost,
            route = "productDetailsViewRoute/{productCode}",
            arguments = listOf(
                v0_2.f("productCode", ApplianceFlag(8)),
            ),
            content = composableLambdaInstance(-407947381, true, CheckoutComposableRoutes(navController, sessionStore, 3))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "shoppingCartViewRoute",
            content = composableLambdaInstance(-1390940758, true, CheckoutComposableRoutes(sessionStore, navController, 4))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "deliveryAddressViewRoute",
            content = composableLambdaInstance(1921033161, true, CheckoutComposableRoutes(sessionStore, navController, 5))
        )
        
        // Both address placeholders get declared arguments. They come from ConfigDispatchLambda
        // with different integers (24 and 28), and each name matches one segment of the route.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "billingAddressViewRoute/{deliveryAddressFields}/{billingAddressFields}",
            arguments = listOf(
                v0_2.f("deliveryAddressFields", ConfigDispatchLambda(24)),
                v0_2.f("billingAddressFields", ConfigDispatchLambda(28)),
            ),
            content = composableLambdaInstance(938039784, true, CheckoutComposableRoutes(sessionStore, navController, 6))
        )
        
        // CycleRouteLambda content is built from navController and an integer alone, so these
        // screens receive nothing else from this class. Across the file its integers run from 17
        // to 29, each used once.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "selectBillingCountryViewRoute",
            content = composableLambdaInstance(-44953593, true, CycleRouteLambda(navController, 17))
        )
        
        // This delivery variant uses ComposeLambda(…, 5). The plain
        // edit_phone_number_select_country route in registerLegalScreens uses RemoteScreenLambda
        // and also passes appState.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "edit_phone_number_select_country_for_delivery",
            content = composableLambdaInstance(-1027946970, true,
                ComposeLambda(phoneCountryResolver, navController, userStateHolder, 5))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "paymentMethodsListRoute",
            content = composableLambdaInstance(-561308504, true, CheckoutComposableRoutes(sessionStore, navController, 7))
        )
        
        // Each of the three placeholders gets a declared argument. The currency uses
        // ConfigDispatchLambda(29); the amount and the email use ApplianceFlag(0) and
        // ApplianceFlag(1).
        FeedRouter.addRoute(
            navHost = navHost,
            route = "paymentMethodViewRoute/{shoppingCartCurrency}/{shoppingCartPaymentAmount}/{shoppingCartEmail}",
            arguments = listOf(
                v0_2.f("shoppingCartCurrency", ConfigDispatchLambda(29)),
                v0_2.f("shoppingCartPaymentAmount", ApplianceFlag(0)),
                v0_2.f("shoppingCartEmail", ApplianceFlag(1)),
            ),
            content = composableLambdaInstance(-1544301881, true, CheckoutComposableRoutes(sessionStore, navController, 8))
        )
        
        // Only orderConfirmation has an entry in the argument list; paymentMethodType appears in
        // the route with no declared argument.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "orderConfirmationViewRoute/{orderConfirmation}/{paymentMethodType}",
            arguments = listOf(
                v0_2.f("orderConfirmation", ApplianceFlag(2)),
            ),
            content = composableLambdaInstance(1767672038, true, CheckoutComposableRoutes(sessionStore, navController, 9))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "household",
            content = composableLambdaInstance(784678661, true, CycleRouteLambda(navController, 18))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "inviteMember",
            content = composableLambdaInstance(-198314716, true, CycleRouteLambda(navController, 19))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "receivedInvitation/{name}/{invitationId}",
            content = composableLambdaInstance(-1181308093, true, CycleRouteLambda(navController, 20))
        )
        
        // ApplianceRouteContent is the alias for app.appliance.nav2.RouteContent. It is a
        // different class from the RouteContent of this package used on the next route.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "linkedAccountsView",
            content = composableLambdaInstance(2130665826, true, ApplianceRouteContent(appState, navController, 6))
        )
        
        // This package's RouteContent pairs navController with accountManager. Its integers 0, 1
        // and 2 are spread over three registration methods.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "linkUnlinkGoogleView",
            content = composableLambdaInstance(1147672449, true, RouteContent(navController, accountManager, 0))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "firmwareUpdates",
            content = composableLambdaInstance(164679072, true, CycleRouteLambda(navController, 21))
        )

        // The account flow's pages (country, household, linked services, delete account, appliance
        // data), each under its ScreenId's name.
        navHost.registerAccountRoutes(appState, navController, ShapeSnackBarReference(accountManager, 0))
    }
    
    /**
     * Registers the voice-assistant routes. The profile check reads the back stack when the graph
     * is built, not when the route is later opened, so it sees whatever entry is current when
     * invoke runs.
     */
    private fun registerVoiceControlScreens(navHost: NavGraphBuilder) {
        // With no current entry, no arguments bundle or no such key, the chain yields null. For
        // example, a value of "1" makes fromProfile true, while "0" or null make it false.
        val openedFromProfile = navController.currentBackStackEntry?.arguments?.getString("navigate-back-profile")
        val fromProfile = openedFromProfile == "1"
        
        // One content object and one composableLambdaInstance are created before the branch. Both
        // branches therefore register the same route with the same content, and only the function
        // doing the registration differs.
        val routeContent = SlidableRouteContent(appState, navController, accountManager, 0)
        val voiceControlContent = composableLambdaInstance(-1208986423, true, routeContent)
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
        
        // ComposeLambda here gets appState as its first value, where the other delivery-country
        // use passes phoneCountryResolver, and ends with 6.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "voiceInstructionsViewRoute/{providerId}",
            content = composableLambdaInstance(-818314305, true, ComposeLambda(appState, navController, userStateHolder, 6))
        )
        
        // A second SlidableRouteContent built from the same three values as the voice-control
        // content; only its final integer (1 instead of 0) differs.
        val alexaRouteContent = SlidableRouteContent(appState, navController, accountManager, 1)
        FeedRouter.addRoute(
            navHost = navHost,
            route = "alexaAccountLinking",
            content = composableLambdaInstance(-969332119, true, alexaRouteContent)
        )
        
        // alexaAccountLinkingProgress goes through l4_2.c, unlike the other routes in this group,
        // with ApplianceRouteContent(29).
        l4_2.c(
            navHost, "alexaAccountLinkingProgress", null, null, null, null, null,
            composableLambdaInstance(-553467730, true, ApplianceRouteContent(appState, navController, 29)), 126
        )
    }
    
    /**
     * Registers the settings, legal, status and account-edit screens. Most content is
     * ApplianceRouteContent(appState, navController, n) with n from 11 to 17; the rest uses
     * CycleRouteLambda, RouteContent, RemoteScreenLambda or the two status screens from
     * ApplianceRequest.
     */
    private fun registerLegalScreens(navHost: NavGraphBuilder) {
        FeedRouter.addRoute(
            navHost = navHost,
            route = "measurementUnits",
            content = composableLambdaInstance(-1952325496, true, ApplianceRouteContent(appState, navController, 11))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "privacyAndTerms",
            content = composableLambdaInstance(1359648423, true, ApplianceRouteContent(appState, navController, 12))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "openSourceLicensesMain",
            content = composableLambdaInstance(376655046, true, ApplianceRouteContent(appState, navController, 13))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "faqViewRoute",
            content = composableLambdaInstance(-606338331, true, ApplianceRouteContent(appState, navController, 14))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "betaProgramViewRoute",
            content = composableLambdaInstance(-1589331708, true, CycleRouteLambda(navController, 22))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "openSourceLicensesApp",
            content = composableLambdaInstance(1722642211, true, ApplianceRouteContent(appState, navController, 15))
        )
        
        // The offline and service-unavailable routes take ready-made content values from
        // ApplianceRequest instead of a composableLambdaInstance built here. They receive none of
        // this class's constructor values.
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
            content = composableLambdaInstance(-1226337920, true, CycleRouteLambda(navController, 23))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountEditContactInformation",
            content = composableLambdaInstance(-1377355734, true, RouteContent(navController, accountManager, 1))
        )
        
        // This is the only RemoteScreenLambda call without a final integer; it takes
        // phoneCountryResolver, appState, navController and userStateHolder.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "edit_phone_number_select_country",
            content = composableLambdaInstance(1934618185, true,
                RemoteScreenLambda(
                    phoneCountryResolver,
                    appState,
                    navController,
                    userStateHolder
                ))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountEmailUpdates",
            content = composableLambdaInstance(951624808, true, ApplianceRouteContent(appState, navController, 16))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountSavedNetwork",
            content = composableLambdaInstance(-31368569, true, ApplianceRouteContent(appState, navController, 17))
        )
        
        // RemoteScreenLambda with 5 is built from appState, navController, userStateHolder and
        // routeDependencies, in that order.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountUpdatePassword",
            content = composableLambdaInstance(-1014361946, true,
                RemoteScreenLambda(
                    appState,
                    navController,
                    userStateHolder,
                    routeDependencies,
                    5
                ))
        )
    }
    
    /**
     * Registers the appliance menu, name edit, info, warranty, notification, manual and test
     * screens.
     */
    private fun registerFavoriteScreens(navHost: NavGraphBuilder) {
        // ScreenTransitionLambda takes seven constructor values, including deviceRepository as the
        // coroutine scope and primaryRepository as the snackbar host, and ends with 1.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "appliance_menu",
            content = composableLambdaInstance(-1997355323, true,
                ScreenTransitionLambda(
                    applianceRepository,
                    navController,
                    routineRepository,
                    deviceRepository,
                    routeDependencies,
                    userSession,
                    primaryRepository,
                    1
                ))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "edit_appliance_name",
            content = composableLambdaInstance(1314618596, true, ApplianceRouteContent(appState, navController, 18))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "appliance_info",
            content = composableLambdaInstance(331625219, true, ApplianceRouteContent(appState, navController, 19))
        )
        
        // Both warranty routes declare applianceId, with ApplianceFlag(3) and ApplianceFlag(4).
        // They build CheckoutComposableRoutes 10 and 11 with navController first.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "warrantyDetailsViewRoute/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(3)),
            ),
            content = composableLambdaInstance(-651368158, true, CheckoutComposableRoutes(navController, sessionStore, 10))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "extendedWarrantyViewRoute/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(4)),
            ),
            content = composableLambdaInstance(-1634361535, true, CheckoutComposableRoutes(navController, sessionStore, 11))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "notificationSettingRoute",
            content = composableLambdaInstance(-1785379349, true, ApplianceRouteContent(appState, navController, 20))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "no_user_manual",
            content = composableLambdaInstance(1526594570, true, ApplianceRouteContent(appState, navController, 21))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "controlTestingPageContentRoute",
            content = composableLambdaInstance(543601193, true, CycleRouteLambda(navController, 26))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "accountServiceUnavailableRoute",
            content = composableLambdaInstance(-439392184, true, CycleRouteLambda(navController, 27))
        )
    }
    
    /**
     * Registers the favorite, shortcut, article, appliance update and migration, survey and
     * program-assistant screens.
     */
    private fun registerApplianceScreens(navHost: NavGraphBuilder) {
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteOverviewScreen/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(5)),
            ),
            content = composableLambdaInstance(-1422385561, true,
                RemoteScreenLambda(
                    navController,
                    appState,
                    accountManager,
                    userSession,
                    6
                ))
        )
        
        // Preconditions is used as content only on this route, built from navController,
        // userSession and 0.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteEventScreen/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(9)),
            ),
            content = composableLambdaInstance(1889588358, true, Preconditions(navController, userSession, 0))
        )
        
        // ApplianceRoute is built with three parameter orders: (navController, accountManager,
        // userSession, n) for 0 and 1, (userSession, navController, accountManager) with no
        // integer for the saved screen, and (navController, userSession, accountManager, n) for 3
        // and 4.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteUpdateScreen/{applianceId}/{favoriteId}",
            arguments = listOf(
                v0_2.f("applianceId", ApplianceFlag(10)),
                v0_2.f("favoriteId", ConfigDispatchLambda(16)),
            ),
            content = composableLambdaInstance(906594981, true, ApplianceRoute(navController, accountManager, userSession, 0))
        )
        
        // eventName and isCareAdvisorSuggestion follow the ? as name={value} query parameters.
        // Only applianceId is declared, here through ConfigDispatchLambda(17) rather than
        // ApplianceFlag as on the overview, event and update routes.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteCreateScreen/{applianceId}?eventName={eventName}&isCareAdvisorSuggestion={isCareAdvisorSuggestion}",
            arguments = listOf(
                v0_2.f("applianceId", ConfigDispatchLambda(17)),
            ),
            content = composableLambdaInstance(-76398396, true, ApplianceRoute(navController, accountManager, userSession, 1))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteSavedScreen",
            content = composableLambdaInstance(-1059391773, true, ApplianceRoute(userSession, navController, accountManager))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToAppProgramScreen/{shortcutView}",
            arguments = listOf(
                v0_2.f("shortcutView", ConfigDispatchLambda(18)),
            ),
            content = composableLambdaInstance(-2042385150, true, ApplianceRoute(navController, userSession, accountManager, 3))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToApplianceShortcutScreen/{shortcutView}",
            arguments = listOf(
                v0_2.f("shortcutView", ConfigDispatchLambda(19)),
            ),
            content = composableLambdaInstance(2101564332, true, ApplianceRoute(navController, userSession, accountManager, 4))
        )
        
        // Three path arguments, each declared through ConfigDispatchLambda with 20, 21 and 22 in
        // route order. The content is RouteContent(2).
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ToFavoriteSelectionScreen/{shortcutApplianceSetting}/{shortcutComponent}/{memoryId}",
            arguments = listOf(
                v0_2.f("shortcutApplianceSetting", ConfigDispatchLambda(20)),
                v0_2.f("shortcutComponent", ConfigDispatchLambda(21)),
                v0_2.f("memoryId", ConfigDispatchLambda(22)),
            ),
            content = composableLambdaInstance(1118570955, true, RouteContent(navController, accountManager, 2))
        )
        
        // The article list and article detail routes share ArticleRouteLambda with identical
        // values except the final integer, 0 or 1.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "articlesListViewRoute/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ConfigDispatchLambda(23)),
            ),
            content = composableLambdaInstance(135577578, true,
                ArticleRouteLambda(applianceRepository, navController, deviceRepository, primaryRepository, 0))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "articleDetailsViewRoute/{applianceId}?{articleId}",
            arguments = listOf(
                v0_2.f("applianceId", ConfigDispatchLambda(25)),
                v0_2.f("articleId", ConfigDispatchLambda(26)),
            ),
            content = composableLambdaInstance(-847415799, true,
                ArticleRouteLambda(applianceRepository, navController, deviceRepository, primaryRepository, 1))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "whatsNewOTAViewRoute",
            content = composableLambdaInstance(-1830409176, true,
                ComposeLambda(applianceRepository, navController, accountManager, 7))
        )
        
        // Besides the home screen, ComposeLambda(8) is the only content given
        // applianceStateProvider.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "appliance_card_expanded/updatingApplianceExtendedViewRoute/{applianceId}",
            arguments = listOf(
                v0_2.f("applianceId", ConfigDispatchLambda(27)),
            ),
            content = composableLambdaInstance(1481564743, true,
                ComposeLambda(applianceRepository, applianceStateProvider, navController, 8))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "appliance_card_expanded/migratingApplianceExtendedViewRoute",
            content = composableLambdaInstance(498571366, true, NavGraphLambda(6, applianceRepository, navController))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "GenericInterstitialWelcomeView/{applianceId}",
            content = composableLambdaInstance(-484422011, true, ApplianceRouteContent(appState, navController, 22))
        )
        
        // This survey route has four placeholders and no declared argument list.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "belnoRiaViewRoute/{belnoRiaType}/{applianceId}/{feedId}/{discount_percent}",
            content = composableLambdaInstance(-1467415388, true, CycleRouteLambda(navController, 28))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "schedulerNotUsedFeedback",
            content = composableLambdaInstance(1844558531, true, CycleRouteLambda(navController, 29))
        )
        
        // DestinationComposer content takes navController and an integer only. Across this file
        // its integers run from 0 to 27, and each is used exactly once.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "schedulerUsedFeedback",
            content = composableLambdaInstance(1693540717, true, DestinationComposer(navController, 0))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "programAssistantSuggestionInput",
            content = composableLambdaInstance(710547340, true, DestinationComposer(navController, 1))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "programAssistantInput",
            content = composableLambdaInstance(-272446037, true, DestinationComposer(navController, 2))
        )
        
        // This nests under the "belnoRiaViewRoute" prefix but is a separate, fully literal
        // destination. It does not conflict with the four-segment survey route because its second
        // segment is fixed.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "belnoRiaViewRoute/belnoRiaFilterThankYouViewRoute/{discount_code}/{expiry_date}/{applianceId}",
            content = composableLambdaInstance(-1255439414, true, DestinationComposer(navController, 3))
        )
        
        // addRouteWithArguments takes positional parameters (builder, route, argument list,
        // content), and the empty list declares no arguments. ApplianceRouteContent here gets
        // navController before appState, the reverse of every other ApplianceRouteContent call in
        // the file.
        FeedRouter.addRouteWithArguments(
            navHost,
            "belnoRiaViewRoute/belnoRiaThankYouScreenRoute",
            emptyList(),
            composableLambdaInstance(-1315783750, true, ApplianceRouteContent(navController, appState, 23))
        )
    }
    
    /**
     * Adds whole sub-graphs through extension functions defined outside this class.
     * registerNavGraph and registerApplianceRoutes each cast userStateHolder.value to AppState at
     * this moment. If the state holds anything else, or null, the cast throws and graph building
     * stops.
     */
    private fun registerNavigationGraphs(navHost: NavGraphBuilder) {
        navHost.registerNavGraph(
            navController = navController,
            viewModel = appState,
            appState = userStateHolder.value as AppState,
            trackingDispatcher = routeDependencies,
            snackbarHostState = primaryRepository,
            snackbarHostStateError = secondaryRepository,
            coroutineScope = deviceRepository,
            editViewModel = userSession,
        )
        
        // addCareHomeRoutes is the only place preferences is used, and it receives accountManager
        // as its messageManager.
        navHost.addCareHomeRoutes(
            navController = navController,
            scope = deviceRepository,
            snackbarHostState = primaryRepository,
            snackbarHostStateError = secondaryRepository,
            tracking = routeDependencies,
            favoriteViewModel = userSession,
            expertTipsViewModel = preferences,
            messageManager = accountManager
        )
        
        // actionHandlerWrapper is passed as null explicitly, while deviceRepository fills
        // actionHandler.
        navHost.registerApplianceRoutes(
            navController = navController,
            actionHandler = deviceRepository,
            appState = userStateHolder.value as AppState,
            actionHandlerWrapper = null,
            snackbarHostState = primaryRepository,
            favoriteViewModel = userSession
        )
    }
    
    /**
     * Registers the task screens. The last three routes are produced by Uri.Builder from a path
     * plus query parameters whose values are the {placeholder} names, so their text comes from the
     * builder rather than a literal.
     */
    private fun registerTaskScreens(navHost: NavGraphBuilder) {
        l4_2.c(
            navHost, "tasks", null, null, null, null, null,
            composableLambdaInstance(1073191411, true, DestinationComposer(navController, 22)), 126
        )
        
        FeedRouter.addRouteWithArguments(
            navHost,
            "selectApplianceRoute",
            emptyList(),
            composableLambdaInstance(-504102432, true, DestinationComposer(navController, 23))
        )
        
        FeedRouter.addRouteWithArguments(
            navHost,
            "learnMoreTaskViewRoute",
            emptyList(),
            composableLambdaInstance(391866249, true, DestinationComposer(navController, 24))
        )
        
        FeedRouter.addRouteWithArguments(
            navHost,
            "manageTaskViewRoute/{taskId}",
            listOf(
                v0_2.f("taskId", LambdaDispatcher(8)),
            ),
            composableLambdaInstance(628036072, true, DestinationComposer(navController, 25))
        )
        
        // This is the only l4_2.c call in the file that fills the slots after the route: an empty
        // argument list and four NavigationLambdaDispatcher instances (27, 16, 17, 18). It passes
        // 4 as the final argument where the other calls pass 126.
        l4_2.c(
            navHost,
            "addTaskViewRoute",
            emptyList(),
            NavigationLambdaDispatcher(27),
            NavigationLambdaDispatcher(16),
            NavigationLambdaDispatcher(17),
            NavigationLambdaDispatcher(18),
            composableLambdaInstance(319605467, true, DestinationComposer(navController, 26)),
            4
        )
        
        // The declared argument name matches the query parameter name applianceId. Across the
        // three builder routes, LambdaDispatcher provides the argument objects with integers 9 to
        // 14.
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
            content = composableLambdaInstance(598712171, true, DestinationComposer(navController, 27))
        )
        
        // jalreFenViewRoute takes three query parameters and shows DestinationComposer(20). The
        // holiday-mode variant below keeps only applianceId and taskId and uses 21.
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
            content = composableLambdaInstance(-660222380, true, DestinationComposer(navController, 20))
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
            content = composableLambdaInstance(-424052557, true, DestinationComposer(navController, 21))
        )
    }
    
    /**
     * Registers the routine, reminder and place screens, all with DestinationComposer content
     * numbered 4 to 19.
     */
    private fun registerRoutineScreens(navHost: NavGraphBuilder) {
        l4_2.c(
            navHost, "routines", null, null, null, null, null,
            composableLambdaInstance(-77060473, true, DestinationComposer(navController, 12)), 126
        )
        
        // "routines" and "routines/{isNewExperiencePage}" are separate destinations with content
        // 12 and 13. Only the second declares an argument, through LambdaDispatcher(5).
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routines/{isNewExperiencePage}",
            arguments = listOf(
                v0_2.f("isNewExperiencePage", LambdaDispatcher(5)),
            ),
            content = composableLambdaInstance(1815920143, true, DestinationComposer(navController, 13))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineSelectEventRoute",
            content = composableLambdaInstance(8856710, true, DestinationComposer(navController, 14))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineSelectActionRoute",
            content = composableLambdaInstance(-1439150137, true, DestinationComposer(navController, 15))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineSelectApplianceRoute",
            content = composableLambdaInstance(1407810312, true, DestinationComposer(navController, 16))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "manageRoutineViewRoute",
            content = composableLambdaInstance(-40196535, true, DestinationComposer(navController, 17))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "eventDetailRoutineViewRoute",
            content = composableLambdaInstance(-1488203382, true, DestinationComposer(navController, 18))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "actionDetailRoutineViewRoute",
            content = composableLambdaInstance(1358757067, true, DestinationComposer(navController, 19))
        )
        
        // The geofence and place routes use upper-case snake names rather than the camel-case
        // names used elsewhere, so navigation calls have to use these exact strings.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "GEOFENCE_DETAIL_ROUTINE_VIEW_ROUTE",
            content = composableLambdaInstance(-89249780, true, DestinationComposer(navController, 4))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ADD_LOCATION_VIEW_ROUTE",
            content = composableLambdaInstance(-1537256627, true, DestinationComposer(navController, 5))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "EDIT_LOCATION_OF_PLACE_VIEW_ROUTE",
            content = composableLambdaInstance(1309703822, true, DestinationComposer(navController, 6))
        )
        
        // This is the only place route with a path argument: addressName, declared through
        // LambdaDispatcher(6).
        FeedRouter.addRoute(
            navHost = navHost,
            route = "ADD_PLACE_NAME_VIEW_ROUTE/{addressName}",
            arguments = listOf(
                v0_2.f("addressName", LambdaDispatcher(6)),
            ),
            content = composableLambdaInstance(1152359756, true, DestinationComposer(navController, 7))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "MANAGE_PLACES_VIEW_ROUTE",
            content = composableLambdaInstance(-295647091, true, DestinationComposer(navController, 8))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "EDIT_PLACE_VIEW_ROUTE",
            content = composableLambdaInstance(-1743653938, true, DestinationComposer(navController, 9))
        )
        
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineActionReminderListViewRoute",
            content = composableLambdaInstance(1103306511, true, DestinationComposer(navController, 10))
        )
        
        // isNewRoutineAction is declared through LambdaDispatcher(7); the reminder list route
        // before it takes no arguments.
        FeedRouter.addRoute(
            navHost = navHost,
            route = "routineActionNewReminderViewRoute/{isNewRoutineAction}",
            arguments = listOf(
                v0_2.f("isNewRoutineAction", LambdaDispatcher(7)),
            ),
            content = composableLambdaInstance(-344700336, true, DestinationComposer(navController, 11))
        )
    }
    
    /**
     * The support screens are added by SupportRoutes.register, which receives appState,
     * navController and a QuestionnaireRequest built from accountManager and 13. The routes it
     * adds are decided there.
     */
    private fun registerSupportScreens(navHost: NavGraphBuilder) {
        SupportRoutes.register(
            graph = navHost,
            appState = appState,
            navController = navController,
            questionnaireRequest = QuestionnaireRequest(accountManager, 13)
        )
    }
}
