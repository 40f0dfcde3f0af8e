package app.ui11;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import app.actions2.ActionViewModel;

/**
 * The floorplan route of the map editor (app.editor2.MapScreenContent, kinds 5 and 6) in its
 * compiled form (changed int first). No file describes a floorplan screen of its own, so the route
 * shows the tree's floorplan page (app.ui10.FloorplanScreens); the view
 * model, nav controller and title are its callers' and go unused there.
 */
public final class FloorplanScreens {
    private FloorplanScreens() {
    }

    public static void FloorplanRoute(int changed, ActionViewModel actionViewModel, NavController navController,
                                      String title, Composer composer) {
        app.ui10.FloorplanScreens.show(changed, composer);
    }
}
