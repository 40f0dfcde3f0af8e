package app.coroutine.timed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;
import app.navigation9.PlainDestinations;
import kotlin.jvm.functions.Function0;

/**
 * The robot routes' screens of {@link ComposeDestinations} in the compiled form it calls them in (the
 * changed int first, then the view model, the nav controller, the route's ids and the Composer; or
 * the screen's own order where the holder keeps the screen in an object or under another name).
 * Kotlin compiled with the Compose plugin cannot make such calls, so each nested class stands under
 * the name of the screens' holder and hands the call on to the screen's compiled form (the tree's
 * way: app.appliance.nav2.RouteBridges). Screens that no file gives show their title key and a back
 * button (app.navigation9.PlainDestinations, as app.screens2.LocationScreens does).
 */
public final class DestinationBridges {
    private DestinationBridges() {
    }

    /** app.ui10.ExpandedViewUtils: the avoid-zone screen of route 23 (its id is the screen's action). */
    public static final class ExpandedViewUtils {
        public static void MapAvoidScreen(int changed, ActionViewModel viewModel, NavController navController,
                                          String id, Composer composer) {
            app.ui10.ExpandedViewUtils.MapAvoidScreen(id, viewModel, navController, composer, changed);
        }
    }

    /** app.ui10's CaldaTiaScreens: the map editor of route 22 for the robot [applianceId]. */
    public static final class CaldaTiaScreensKt {
        public static void MapEditorRoute(int changed, ActionViewModel viewModel, NavController navController,
                                          String applianceId, Composer composer) {
            app.ui10.CaldaTiaScreensKt.MapEditorRoute(applianceId, viewModel, navController, composer, changed);
        }
    }

    /** app.ui10.MenuItemBuilder: the map limit dialog of route 21 (the robot's maps). */
    public static final class MenuItemBuilder {
        public static void MapLimitDialog(int changed, ActionViewModel viewModel, NavController navController,
                                          String applianceId, Composer composer) {
            app.ui10.MenuItemBuilder.MapLimitDialog(viewModel, navController, applianceId, composer, changed);
        }
    }

    /**
     * app.ui10.ComposeScreens: the zone editor of route 20, a member of that object; its view model
     * is the store view model (StatefulViewModel5) over the same app store as [viewModel].
     */
    public static final class ComposeScreens {
        public static void ZoneEditorScreen(String zoneId, ActionViewModel viewModel, NavController navController,
                                            String mapId, Function0 onEditMap, Function0 onEditZone,
                                            Function0 onAddCleanZoneNext, Function0 onAddAvoidZoneNext,
                                            Composer composer, int changed) {
            app.ui10.ComposeScreens.INSTANCE.ZoneEditorScreen(zoneId, new checkout.StatefulViewModel5(viewModel.getDispatcher()),
                    navController, mapId, onEditMap, onEditZone, onAddCleanZoneNext, onAddAvoidZoneNext, composer, changed);
        }
    }

    /** app.ui10.MapScreenHelpers: the naming screen of a new or saved map (route 19, its MapRenameScreen). */
    public static final class MapScreenHelpers {
        public static void MapScreen(String mapId, ActionViewModel viewModel, NavController navController,
                                     String applianceId, Function0 onSaveNewMapSuccess, Composer composer, int changed) {
            app.ui10.MapScreenHelpers.INSTANCE.MapRenameScreen(mapId, viewModel, navController, applianceId,
                    onSaveNewMapSuccess, composer, changed);
        }
    }

    /** app.screens2.ScreenHelpers: the robot's list of maps (route 11, its MapsScreen over the app store). */
    public static final class ScreenHelpers {
        public static void showMapsMenuItem(int changed, ActionViewModel viewModel, NavController navController,
                                            String applianceId, Composer composer) {
            app.screens2.ScreenHelpers.INSTANCE.MapsScreen(new app.store.AppStore(viewModel.getDispatcher()), navController,
                    applianceId, composer, changed);
        }
    }

    /**
     * The Midas robot's cleaning history entry (route 16): no file gives the screen, so it is its plainest
     * form (app.screens2.RobotHistoryEntryScreen) around the tree's details list.
     */
    public static final class ApplianceScreens {
        public static void ProductDetailScreen(int changed, ActionViewModel viewModel, NavController navController,
                                               String id, String applianceId, Composer composer) {
            app.screens2.RobotHistoryEntryScreenKt.RobotHistoryEntryScreen(viewModel, navController, id, applianceId, composer, changed);
        }
    }

    /**
     * The I9 robot's cleaning history entry (route 15): app.ui10.ScreenHelpers' history cleaning screen,
     * the cleaning [id] (its history id) of the robot [applianceId].
     */
    public static void ContentScreen(int changed, ActionViewModel viewModel, NavController navController,
                                     String id, String applianceId, Composer composer) {
        app.ui10.ScreenHelpers.INSTANCE.HistoryCleaningScreen(viewModel, navController, id, applianceId, composer, changed);
    }

    /** A month of the robot's cleaning history (route 14); no file gives its content. */
    public static final class OnboardingUiHelpers {
        public static void MonthNavigationBar(ActionViewModel viewModel, NavController navController, String applianceId,
                                              int year, int month, Composer composer, int changed) {
            PlainDestinations.showPlainDestination("MonthNavigationBar", navController, composer, changed);
        }
    }

    /** The Midas robot's voice settings (route 9); no file gives its content. */
    public static final class DetailScreens {
        public static void DetailScreen(int changed, ActionViewModel viewModel, NavController navController,
                                        String id, Composer composer) {
            PlainDestinations.showPlainDestination("DetailScreen", navController, composer, changed);
        }
    }
}
