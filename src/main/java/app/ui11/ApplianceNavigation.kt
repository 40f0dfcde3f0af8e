/*
 * Renders the remote-options section for one oven cavity, turns a Gson JsonObject into an
 * ErrorEvent view record, and registers the appliance screens on a navigation graph.
 * OvenCavityContent reads a per-cavity entry from OvenOptionsViewState and shows two option cards
 * and a light switch. It does not change state itself: taps and switch changes go back to the
 * caller as callbacks, together with the cavity position. registerApplianceRoutes maps route
 * patterns for oven, fridge, hob and hood screens to a handful of shared composables. Most of
 * those composables are given only the NavHostController.
 */
package app.ui11

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.analytics.AnalyticsEvent
import app.api.TextKey as TranslationKey
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.ui11.OvenNavContent as ApplianceNavContent
import app.ui11.RouteScreenContent as ComposableRouteHandler
import app.ui11.FridgeRouteContent as RouteContent
import appliance.oven.CavityPosition
import app.appliance21.OvenCavityOptionsViewState
import app.appliance21.OvenOptionCardState
import app.appliance21.OvenOptionsViewState
import app.brightness.HoodModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.reader.FavoriteEditViewModel
import app.ui11.NavScreenContent as ScreenContent
import app.handlers.ActionHandlerWrapper
import app.icons.AppIcons as AppIcon
import app.modes.ApplianceWithKind
import app.ui11.HobNavContent as NavGraphLambda
import app.appliance13.ApplianceModel
import wellbeing.WellbeingAirPurifier
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.listitem.SwitchTrailing
import app.rows.ListItemRow
import app.screens2.SectionTitle
import app.shared.buildRoute
import app.care.debugmenu.AppState
import theme.AppTheme
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.core.context.GlobalContext
import com.datadog.android.rum.model.ErrorEvent

/**
 * Builds the oven cavity content for the given cavity position.
 */
@Composable
internal fun OvenCavityContent(
    viewState: OvenOptionsViewState,
    cavityPosition: CavityPosition,
    languageService: LabelResolver,
    onCavityHeaderClick: ((CavityPosition, OvenInteractionEvent) -> Unit)?,
    onSetCavityLightOnClick: (CavityPosition, Boolean) -> Unit
) {
    // Cavities without a state yet fall back to empty, disabled cards
    val cavityState = viewState.cavityStates[cavityPosition] ?: OvenCavityOptionsViewState(
        timerCardState = OvenOptionCardState(),
        foodProbeCardState = OvenOptionCardState(),
        isCavityLightOn = false,
        isCavityLightToggleEnabled = false
    )

    // Padding comes from the theme's default dimensions. It is applied at the start, end and
    // bottom but not at the top, so whatever sits above this section sets the gap.
    val sectionModifier = Modifier.padding(
        start = AppTheme.defaultDimens().screenHorizontalPadding,
        end = AppTheme.defaultDimens().screenHorizontalPadding,
        bottom = AppTheme.defaultDimens().screenBottomPadding
    )

    // The outer column holds the section title. Below it sits an inner column, so the item spacing
    // applies only between the cards and the switch row, never between the title and the first
    // card.
    Column(modifier = sectionModifier) {
        // The title is looked up by translation key through ResourceStrings.getString2 on every
        // recomposition. It is not cached here.
        SectionTitle(text = ResourceStrings.getString2(TranslationKey("Remote_Options")))

        // spacedBy puts itemSpacing only between neighbours. With the three children below, that
        // gives two gaps and nothing before the first card or after the row.
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.defaultDimens().itemSpacing)) {
            // The timer card is the only card that is passed secondaryText. Its click sends this
            // cavity and the TimerCard event to onCavityHeaderClick. When that callback is null,
            // the safe call turns the tap into a no-op rather than an error.
            OvenOptionCard(
                modifier = Modifier.fillMaxWidth(),
                iconRes = R.drawable.ic_timer,
                title = ResourceStrings.getString2(TranslationKey("Timer_Header")),
                text = cavityState.timerCardState.text,
                isEnabled = cavityState.timerCardState.isEnabled,
                isIconDimmed = cavityState.timerCardState.isIconDimmed,
                onClick = {
                    onCavityHeaderClick?.invoke(cavityPosition, OvenInteractionEvent.TimerCard)
                },
                secondaryText = cavityState.timerCardState.secondaryText,
            )

            // The icon is looked up by name through AppIcon.resourceId rather than from
            // R.drawable. No secondaryText is passed, so the card keeps its default for that
            // parameter. A click reports the FoodProbeCard event for this cavity.
            OvenOptionCard(
                modifier = Modifier.fillMaxWidth(),
                iconRes = AppIcon.resourceId("food_sensor"),
                title = ResourceStrings.getString2(TranslationKey("Oven_CalleTec_Header")),
                text = cavityState.foodProbeCardState.text,
                isEnabled = cavityState.foodProbeCardState.isEnabled,
                isIconDimmed = cavityState.foodProbeCardState.isIconDimmed,
                onClick = {
                    onCavityHeaderClick?.invoke(cavityPosition, OvenInteractionEvent.FoodProbeCard)
                },
            )

            // The test tag is a fixed string that UI tests can use to find this row, so renaming
            // it affects those tests. The switch's checked and enabled values are read from
            // cavityState on each recomposition. A change only forwards the requested value and
            // the cavity position to onSetCavityLightOnClick, so the shown position follows the
            // caller's state.
            ListItemRow(
                modifier = Modifier.fillMaxWidth().testTag("RunningScreen Oven cavity light"),
                title = ResourceStrings.getString2(TranslationKey("OvenLight_Title")),
                trailing = SwitchTrailing(
                    checked = cavityState.isCavityLightEnabled,
                    enabled = cavityState.supportsCavityLightControl,
                    onCheckedChange = { enabled ->
                        onSetCavityLightOnClick(cavityPosition, enabled)
                    },
                ),
            )
        }
    }
}

/**
 * id and url are required, while referrer, name and in_foreground are optional. An optional key
 * that is missing or holds JSON null becomes Kotlin null. NullPointerException,
 * IllegalStateException and NumberFormatException are each rethrown as JsonParseException, with
 * the original as its cause. For example, {"id":"a","url":"u","name":null} yields a view with id
 * "a", url "u" and null referrer, name and inForeground.
 */
internal fun JsonObject.parseView(): ErrorEvent.ErrorEventView = try {
    // get returns null for a missing key, so calling asString on it throws NullPointerException.
    // The catch below turns that into JsonParseException.
    val id = get("id").asString
    // takeUnless filters out JsonNull before asString is called. An explicit "referrer": null
    // therefore maps to null instead of going through the accessor.
    val referrer = get("referrer")?.takeUnless { it.isJsonNull }?.asString
    // url is read the same strict way as id. A missing url ends in JsonParseException.
    val url = get("url").asString
    val name = get("name")?.takeUnless { it.isJsonNull }?.asString
    // The JSON key is snake_case, in_foreground, while the Kotlin value is camelCase. The value is
    // read with asBoolean, so it is null when the key is absent or JSON null.
    val inForeground = get("in_foreground")?.takeUnless { it.isJsonNull }?.asBoolean
    // The constructor arguments are positional in the order id, referrer, url, name, inForeground.
    // Two of these are nullable strings, so a swap would still compile.
    ErrorEvent.ErrorEventView(id, referrer, url, name, inForeground)
} catch (e: IllegalStateException) {
    // Every catch uses the same message, so the wrapped cause is the only way to tell the failure
    // kinds apart.
    throw JsonParseException("Unable to parse json into type View", e)
} catch (e: NumberFormatException) {
    throw JsonParseException("Unable to parse json into type View", e)
} catch (e: NullPointerException) {
    throw JsonParseException("Unable to parse json into type View", e)
}

/**
 * Each composable call adds one destination whose route is a pattern. A {name} in the path is one
 * segment, and {name} after ? or & is a query parameter. Most destinations pass an empty arguments
 * list and so declare no types for their placeholders. The destination lambdas never read the
 * back-stack entry, so the screens receive only the objects passed here. actionHandler is handed
 * only to the fridge screens and MeatballRoute. snackbarHostState and actionHandlerWrapper reach
 * only MeatballRoute.
 */
internal fun NavGraphBuilder.registerApplianceRoutes(
    navController: NavHostController, actionHandler: ActionHandler?,
    appState: AppState,
    actionHandlerWrapper: ActionHandlerWrapper?,
    snackbarHostState: SnackbarHostState,
    favoriteViewModel: FavoriteEditViewModel?,
) {
    // The oven expanded view shares the appliance_card_expanded prefix with the fridge, hob and
    // hood expanded views. It adds two query parameters, checkWaterStatus and
    // recipeOptimizerPromoScroll, after the applianceId segment.
    composable(
        route = "appliance_card_expanded/ovenExpandedViewRoute/{applianceId}?checkWaterStatus={checkWaterStatus}&recipeOptimizerPromoScroll={recipeOptimizerPromoScroll}",
        arguments = emptyList()
    ) {
        // The same composable also serves the hood expanded route further down. Both call sites
        // pass appState, navController and the favorite edit view model, which may be null.
        ApplianceNavContent(
            navController = navController,
            appState = appState,
            favoriteEditViewModel = favoriteViewModel
        )
    }
    // The water hardness and display brightness settings both carry only {applianceId}. Their
    // screen is given just navController, with no argument values passed here.
    composable(route = "ovenChangeWaterHardnessViewRoute/{applianceId}", arguments = emptyList()) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "ovenChangeDisplayBrightnessViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // The picker and program routes from here to the dorraLio route all share the
    // {applianceId}/{cavityId} shape and the same handler composable.
    composable(
        route = "ovenProgramsViewRoute/{applianceId}/{cavityId}", arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "ovenTemperaturePickerViewRoute/{applianceId}/{cavityId}", arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "ovenPowerLevelPickerViewRoute/{applianceId}/{cavityId}", arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "calleTecTemperaturePickerViewRoute/{applianceId}/{cavityId}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "fenixCalleTecTemperaturePickerViewRoute/{applianceId}/{cavityId}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "dorraLioViewRoute/{applianceId}/{cavityId}", arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    // Delayed start uses the same two-segment shape as the pickers but goes to ScreenContent
    // instead.
    composable(route = "delayedStartViewRoute/{applianceId}/{cavityId}", arguments = emptyList()) {
        ScreenContent(navController = navController)
    }

    // isAutoDismiss is a query parameter, not a path segment, so it sits after ? in the pattern.
    composable(
        route = "norteRexViewRoute/{applianceId}?isAutoDismiss={isAutoDismiss}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // This route has no placeholders, so it matches only the exact string learnMoreViewRoute.
    composable(route = "learnMoreViewRoute", arguments = emptyList()) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "welveViaNotAvailableViewRoute/{applianceId}/{cavityId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // The third segment, welveViaViewOpenedFrom, is required here. The welveVia categories and
    // load settings routes below carry it too.
    composable(
        route = "welveViaIntoViewRoute/{applianceId}/{cavityId}/{welveViaViewOpenedFrom}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "recipeLibraryViewRoute/{applianceId}/{cavityId}", arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "recipeDetailsViewRoute/{applianceId}/{cavityId}/{recipeId}", arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "recipeOptimizerUrlViewRoute/{applianceId}/{cavityId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "assistedFoodProbeProteinTypesViewRoute/{applianceId}/{cavityId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // This pattern and the next share a base name but differ in segment count. A route like
    // …/app1/cav1/beef has three segments after the name and matches this one, while …/app1/cav1
    // matches the next. Removing either pattern makes that form unreachable.
    composable(
        route = "assistedFoodProbeProgramSelectionViewRoute/{applianceId}/{cavityId}/{selectedProtein}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "assistedFoodProbeProgramSelectionViewRoute/{applianceId}/{cavityId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "assistedFoodProbeRunningProgramViewRoute/{applianceId}/{cavityId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // recipeOptimizerUrl is one path segment. A URL containing '/' must be encoded before it is
    // put into the route, or it will split into extra segments and not match.
    composable(
        route = "recipeOptimizerSettingsViewRoute/{applianceId}/{recipeOptimizerUrl}/{cavityId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // The optimized recipe route uses the same segment order as the settings route above:
    // applianceId, then recipeOptimizerUrl, then cavityId. That order differs from the other oven
    // routes, where cavityId comes second.
    composable(
        route = "optimizedRecipeViewRoute/{applianceId}/{recipeOptimizerUrl}/{cavityId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = "welveViaCategoriesViewRoute/{applianceId}/{cavityId}/{welveViaViewOpenedFrom}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // Both ProgramsList registrations build on the same base name. One takes a category segment
    // and the other an welveViaPath, so they resolve to different patterns. Whatever
    // buildRoute produces for each must stay distinct for both to stay reachable.
    composable(
        route = buildRoute(
            "assistedCookingV2ProgramsListViewRoute",
            "{applianceId}",
            "{cavityId}",
            "{welveViaCategory}",
            welveViaViewOpenedFrom = "{welveViaViewOpenedFrom}"
        ),
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = buildRoute(
            "assistedCookingV2ProgramsListViewRoute",
            "{applianceId}",
            "{cavityId}",
            welveViaPath = "{welveViaPath}",
            welveViaViewOpenedFrom = "{welveViaViewOpenedFrom}"
        ),
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // This literal pattern and the buildRoute pattern below share the
    // welveViaLoadSettingsViewRoute base. The second adds welveViaSelectedProgram, so buildRoute's
    // output for it must stay distinct from this three-segment form.
    composable(
        route = "welveViaLoadSettingsViewRoute/{applianceId}/{cavityId}/{welveViaViewOpenedFrom}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = buildRoute(
            route = "welveViaLoadSettingsViewRoute",
            applianceId = "{applianceId}",
            cavityId = "{cavityId}",
            welveViaViewOpenedFrom = "{welveViaViewOpenedFrom}",
            welveViaSelectedProgram = "{welveViaSelectedProgram}"
        ),
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    // Named arguments are used, so the order written here need not match buildRoute's parameter
    // order. Which of these placeholders end up as path segments or query parameters depends on
    // buildRoute.
    composable(
        route = buildRoute(
            "welveViaSuggestedSettingsViewRoute",
            "{applianceId}",
            "{cavityId}",
            welveViaPath = "{welveViaPath}",
            welveViaOptionSelectionResult = "{welveViaOptionSelectionResult}",
            welveViaViewOpenedFrom = "{welveViaViewOpenedFrom}",
            welveViaSelectedProgram = "{welveViaSelectedProgram}"
        ),
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }
    composable(
        route = buildRoute(
            "welveViaOptionsSelectionViewRoute",
            "{applianceId}",
            "{cavityId}",
            welveViaPath = "{welveViaPath}",
            welveViaSelectedProgramPath = "{welveViaSelectedProgramPath}"
        ),
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }

    // The fridge expanded view passes actionHandler on as it is, and it may be null.
    composable(
        route = "appliance_card_expanded/fridgeExpandedViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        ApplianceNavigationRoutes(
            actionHandler = actionHandler,
            appState = appState,
            navController = navController
        )
    }

    // The fridge screens from here to the elviNor route, except boost mode expanded, get
    // RouteContent with the nullable actionHandler.
    composable(
        route = "chillDrinksExpandedViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        RouteContent(actionHandler = actionHandler, navController = navController)
    }

    composable(
        route = "fridgeRunningBoostModeChillCavityRoute/{applianceId}",
        arguments = emptyList()
    ) {
        RouteContent(actionHandler = actionHandler, navController = navController)
    }

    composable(
        route = "fridgeRunningBoostModeFreezerCavityRoute/{applianceId}",
        arguments = emptyList()
    ) {
        RouteContent(actionHandler = actionHandler, navController = navController)
    }

    // Unlike the fridge routes around it, boost mode expanded goes to ScreenContent and is not
    // given actionHandler.
    composable(
        route = "fridgeBoostModeExpandedViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        ScreenContent(navController = navController)
    }

    composable(
        route = "midDrawerExpandedViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        RouteContent(actionHandler = actionHandler, navController = navController)
    }

    // The fridge filter routes carry no applianceId. The filter screen is keyed only by
    // {selectedFilterType}, and the produce filter route takes no arguments.
    composable(
        route = "fridgeFilterViewRoute/{selectedFilterType}",
        arguments = emptyList()
    ) {
        RouteContent(navController = navController, actionHandler = actionHandler)
    }

    composable(
        route = "fridgeProduceFilterViewRoute",
        arguments = emptyList()
    ) {
        RouteContent(navController = navController, actionHandler = actionHandler)
    }

    composable(
        route = "howToChangeFridgeFilterViewRoute/{selectedFilterType}",
        arguments = emptyList()
    ) {
        RouteContent(navController = navController, actionHandler = actionHandler)
    }

    composable(
        route = "fridgeSoundSettingsRoute/{applianceId}",
        arguments = emptyList()
    ) {
        RouteContent(
            actionHandler = actionHandler,
            navController = navController
        )
    }

    composable(
        route = "elviNorSettingsViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        RouteContent(actionHandler = actionHandler, navController = navController)
    }
    // isFromPushNotification is declared as BoolType, so the segment is parsed as a Boolean.
    // Callers must put true or false there.
    composable(
        route = "foodLibraryListRoute/{isFromPushNotification}",
        arguments = listOf(
            navArgument("isFromPushNotification") { type = NavType.BoolType }
        )
    ) {
        ScreenContent(navController = navController)
    }
    // Both placeholders are declared StringType explicitly. A food library item value containing
    // '/' has to be encoded to stay one segment.
    composable(
        route = "foodLibraryItemRoute/{foodLibraryItem}/{foodLibraryItemName}", arguments = listOf(
            navArgument("foodLibraryItem") { type = NavType.StringType },
            navArgument("foodLibraryItemName") { type = NavType.StringType }
        )
    ) {
        ScreenContent(navController = navController)
    }
    // The hob expanded view declares applianceId as StringType, while the oven and fridge expanded
    // views leave their arguments undeclared.
    composable(
        route = "appliance_card_expanded/hobExpandedViewRoute/{applianceId}",
        arguments = listOf(
            navArgument("applianceId") { type = NavType.StringType }
        )
    ) {
        // The hob content gets navController and appState but not the favorite edit view model,
        // unlike the oven and hood expanded views.
        NavGraphLambda(navController = navController, appState = appState)
    }
    composable(route = "renleRixGuideViewRoute/{applianceId}", arguments = emptyList()) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hobFilterViewRoute/{applianceId}/{hobHoodFilterType}", arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hobFilterGuideViewRoute/{applianceId}/{hobHoodFilterType}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "HobApplianceSoundsViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hoodAutoBreezeViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hoodAutoFanSpeedViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hobFanSpeedViewRoute/{applianceId}",
        arguments = listOf(
            navArgument("applianceId") { type = NavType.StringType }
        )
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hobTimerViewRoute/{applianceId}",
        arguments = listOf(
            navArgument("applianceId") { type = NavType.StringType }
        )
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hobEditTimerViewRoute/{applianceId}",
        arguments = listOf(
            navArgument("applianceId") { type = NavType.StringType }
        )
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "appliance_card_expanded/hoodExpandedViewRoute/{applianceId}",
        arguments = listOf(
            navArgument("applianceId") { type = NavType.StringType }
        )
    ) {
        ApplianceNavContent(
            appState = appState,
            navController = navController,
            favoriteEditViewModel = favoriteViewModel
        )
    }
    composable(
        route = "hoodFanTimerViewRoute/{applianceId}",
        arguments = listOf(
            navArgument("applianceId") { type = NavType.StringType }
        )
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hoodFanSpeedViewRoute/{applianceId}",
        arguments = listOf(
            navArgument("applianceId") { type = NavType.StringType }
        )
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(route = "hoodFilterViewRoute/{applianceId}/{selectedFilterType}", arguments = emptyList()) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hoodFilterGuideViewRoute/{applianceId}/{selectedFilterType}/{selectedFilterAction}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    // The two string literals are joined into one pattern. Both query parameters are undeclared,
    // so no type is set for them here.
    composable(
        route = "HoodEvsaTecTabViewRoute/{applianceId}?isEvsaTecInitialSetup={isEvsaTecInitialSetup}" +
                    "&isFromEvsaTecFeed={isFromEvsaTecFeed}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "HoodEvsaTecRecirculationViewRoute/{applianceId}?isEvsaTecInitialSetup={isEvsaTecInitialSetup}" +
                "&isFromEvsaTecFeed={isFromEvsaTecFeed}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "hoodLightViewRoute/{applianceId}",
        arguments = listOf(
            navArgument("applianceId") { type = NavType.StringType }
        )
    ) {
        ComposableRouteHandler(navController = navController)
    }
    composable(
        route = "HoodApplianceSoundViewRoute/{applianceId}",
        arguments = emptyList()
    ) {
        ComposableRouteHandler(navController = navController)
    }

    // tasteMeatballRoute is a fixed route with no placeholders. It is the only destination that
    // receives actionHandlerWrapper and snackbarHostState, along with actionHandler and the
    // favorite edit view model.
    composable(route = "tasteMeatballRoute", arguments = emptyList()) {
        MeatballRoute(
            actionHandler = actionHandler,
            navController = navController,
            favoriteEditViewModel = favoriteViewModel,
            actionHandlerWrapper = actionHandlerWrapper,
            snackbarHostState = snackbarHostState
        )
    }
}
