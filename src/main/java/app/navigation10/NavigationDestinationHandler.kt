package app.navigation10

import app.editor.EditorMode
import app.navigation2.NavigationHandler
import app.navigation5.ApplianceShortcutDestination
import app.navigation5.BottomSheetDestination
import app.navigation5.ShortcutSavedEvent
import app.navigation5.ToApplianceExtendedScreen
import app.navigation5.ToApplianceShortcutScreen
import app.navigation5.ToAppProgramScreen
import app.navigation5.ToFavoriteSavedScreen
import app.navigation5.ToFavoriteSelectionScreen
import app.navigation5.ToStartTimeDialog
import app.ui11.FeedRouter
import app.ui11.ZoneComposables
import app.ui10.NavDestination
import android.net.Uri
import androidx.navigation.NavController

/**
 * Handles navigation destinations and bottom sheet interactions.
 */
class NavigationDestinationHandler : NavigationHandler {

    /**
     * Takes an appliance's own screen ([ToApplianceExtendedScreen], as the home screen asks for it)
     * and the destinations that show as bottom sheets.
     */
    override fun supports(destination: NavDestination): Boolean =
        destination is ToApplianceExtendedScreen || isBottomSheetDestination(destination)

    /** Moves to an appliance's screen with [navigate]; the other destinations with [navigateWithArgs]. */
    override fun navigateTo(destination: NavDestination, navController: NavController?) {
        if (navController == null) return
        if (destination is ToApplianceExtendedScreen) {
            navigate(destination, navController, isBottomSheetDestination(destination))
        } else {
            navigateWithArgs(destination, navController)
        }
    }

    /**
     * Navigates to screens based on destination type.
     */
    override fun navigate(
        destination: NavDestination,
        navController: NavController,
        isBottomSheetDestination: Boolean
    ) {

        // Only ToApplianceExtendedScreen honours isBottomSheetDestination; the dialog and fallback
        // branches always pass false.
        when (destination) {
            is ToApplianceExtendedScreen -> {
                val appliance = destination.appliance
                val type = appliance?.type
                // When the appliance or its type is null, nothing is navigated to at all.
                if (appliance != null && type != null) {
                    if (type.isCareHome) {
                        navController.popBackStack("careHome", isBottomSheetDestination)
                    } else {
                        val route =
                                ZoneComposables.buildExpandedRoute(appliance, null)
                        // A null route from buildExpandedRoute leaves the current screen in place.
                        if (route != null) {
                            FeedRouter.navigateTo(navController, route, isBottomSheetDestination)
                        }
                    }
                }
            }

            is ToApplianceShortcutScreen, is ShortcutSavedEvent -> {
                // Both shortcut destinations only call u() on the controller here; their routed
                // variant is built in navigateWithArgs.
                navController.popBackStack()
            }

            is ToStartTimeDialog -> {
                FeedRouter.navigateTo(navController, "ToStartTimeDialog", false)
            }

            else -> {
                // Any destination not matched above goes by its screenName.
                navController.popBackStack(destination.screenName, false)
            }
        }
    }

    /**
     * Determines if destination should display as bottom sheet.
     */
    override fun isBottomSheetDestination(destination: NavDestination): Boolean {
        // Bottom-sheet display is decided purely by the BottomSheetDestination type, not by the
        // route.
        return destination is BottomSheetDestination
    }

    /**
     * Handles navigation with arguments for specific destinations.
     */
    override fun navigateWithArgs(destination: NavDestination, navController: NavController) {
        // Destinations not listed here are ignored without navigating.
        when (destination) {
            is ToApplianceShortcutScreen -> {
                navController.navigate("ToApplianceShortcutScreen/${destination.viewMode.name}")
            }

            // The shortcut offer after a favorite's save (app.navigation11.FavoritesDestinationNavigator):
            // the shortcut screen in the mode that adds the saved favorite to the appliance.
            is ApplianceShortcutDestination -> navigateWithArgs(ToApplianceShortcutScreen(EditorMode.Create), navController)

            is ToAppProgramScreen -> {
                navController.navigate("ToAppProgramScreen/${destination.viewMode.name}")
            }

            is ToFavoriteSavedScreen -> {
                navController.navigate("ToFavoriteSavedScreen", null)
            }

            is ToFavoriteSelectionScreen -> {
                // The route carries three path segments: whether steps is empty, the program name,
                // then the shortcut name, in that order.
                navController.navigate("ToFavoriteSelectionScreen/${destination.shortcutSetting.steps.isEmpty()}/${destination.shortcutSetting.program.name}/${Uri.encode(destination.shortcutSetting.shortcutName)}")
            }
        }
    }
}
