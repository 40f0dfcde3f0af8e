package app.editor2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import app.actions2.ActionViewModel;

/**
 * The map editor's screens in the compiled form that {@link MapScreenContent} calls them in (the
 * changed int first, then the view model, the nav controller, the string argument and the
 * Composer). Kotlin compiled with the Compose plugin cannot make such calls, so each nested class
 * stands under the name of the screens' holder and hands the call on to the screen's compiled form
 * (the tree's way: app.appliance.nav2.RouteBridges).
 */
public final class MapScreenBridges {
    private MapScreenBridges() {
    }

    /** app.ui10.AppScreens: the floor material editor of the room [category] names. */
    public static final class AppScreens {
        public static void EditFloorMaterialScreen(int changed, ActionViewModel actionViewModel,
                                                   NavController navController, String category, Composer composer) {
            app.ui10.AppScreens.INSTANCE.EditFloorMaterialScreen(category, actionViewModel, navController, composer, changed);
        }
    }

    /** app.ui10.ButtonScreens: the rename screen of the room [roomId]. */
    public static final class ButtonScreens {
        public static void RenameRoomScreen(int changed, ActionViewModel actionViewModel,
                                            NavController navController, String roomId, Composer composer) {
            app.ui10.ButtonScreens.renameRoomScreen(roomId, actionViewModel, (NavHostController) navController, composer, changed);
        }
    }

    /**
     * app.screens2.TaskScreens: the task [id]'s screen; its own view model comes from Koin (the
     * screen's default, default mask bit 2).
     */
    public static final class TaskScreens {
        public static void ManageTaskRoute(int changed, ActionViewModel actionViewModel,
                                           NavController navController, String id, Composer composer) {
            app.screens2.TaskScreens.ManageTaskRoute(navController, id, null, composer, changed, 4);
        }
    }
}
