package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.bottomsheet.ModalBottomSheetState
import app.bottomsheet.SheetState
import app.navigation9.showPlainDestination
import app.ui10.SaveButton as RoutineSaveButton
import location.LocationSettings

/**
 * Helpers shared by the location and routine screens and their merged lambda classes: writes of
 * a screen's Boolean flags, and the back step that closes an open bottom sheet first.
 */
object LocationScreens {

    /**
     * The share-location button as ComposeCallBridge (kind 15) calls it: back ([onBack]) and the share button, which
     * hands true (share) to [onShareLocation] while [isEnabled].
     */
    @Composable
    @JvmStatic
    fun showShareLocationButton(
        labels: app.connectivity2.LogTag,
        navController: NavController,
        onShareLocation: (Any?) -> Unit,
        isEnabled: Boolean,
        viewModel: app.actions2.ActionViewModel,
        onBack: () -> Unit,
    ) {
        androidx.compose.foundation.layout.Row {
            androidx.compose.material3.TextButton(onClick = onBack) { androidx.compose.material3.Text("←") }
            androidx.compose.material3.Button(onClick = { onShareLocation(true) }, enabled = isEnabled) { androidx.compose.material3.Text("⌖") }
        }
    }

    /**
     * The location choice as DispatchLambda (branch 9) calls it: back, the [place]'s name and description, and a
     * button that hands the place to [onPlaceSelected] while [isEnabled]. The [shape] has no members to show.
     */
    @Composable
    @JvmStatic
    fun showSelectLocationScreen(
        labels: app.connectivity2.LabelResolver,
        navController: NavController,
        onPlaceSelected: (Any?) -> Unit,
        isEnabled: Boolean,
        place: geojson.Place?,
        viewModel: app.actions2.ActionViewModel,
        shape: geojson.GeoShape?,
    ) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.TextButton(onClick = { navController.popBackStack() }) { androidx.compose.material3.Text("←") }
            place?.details?.let { details ->
                androidx.compose.material3.Text(details.name)
                details.description?.let { androidx.compose.material3.Text(it) }
            }
            androidx.compose.material3.Button(onClick = { onPlaceSelected(place) }, enabled = isEnabled && place != null) { androidx.compose.material3.Text("✓") }
        }
    }

    /** Writes [value] into the screen flag [state]. */
    @JvmStatic
    fun setStateValue(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Asks for the location access that the screen still lacks (background location, "allow all
     * the time"), which Android grants only on the app's own settings page: opens that page.
     * [settings] is the screen's location settings state.
     */
    @JvmStatic
    fun showLocationAccuracyDialog(context: Context, settings: LocationSettings?) {
        context.openAppSettings()
    }

    /** Writes [enabled] into the enabled flag [state]. */
    @JvmStatic
    fun setEnabled(state: MutableState<in Boolean>, enabled: Boolean) {
        state.value = enabled
    }

    /**
     * When the bottom sheet is [visible], asks [callback] to hide it; otherwise goes one step back
     * in [navController].
     */
    @JvmStatic
    fun hideSheetOrGoBack(
        callback: (ModalBottomSheetState) -> Unit,
        navController: NavController,
        visible: Boolean,
    ) {
        if (visible) {
            callback(ModalBottomSheetState(SheetState.Hidden, true))
        } else {
            navController.popBackStack()
        }
    }

    /**
     * The location setup destination in the compiled form app.navigation9.DestinationComposer
     * calls. No file gives its content or its view model ([viewModel] comes as null): it shows its
     * title key and a back button.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showLocationSetupScreen(changed: Int, viewModel: Any?, navController: NavController, composer: Composer) {
        showPlainDestination("LocationSetupScreen", navController, composer, changed)
    }

    /** The location screen in the compiled form app.actions.ActionRouter calls: the location setup destination ([showLocationSetupScreen]). */
    @JvmStatic
    fun LocationScreen(changed: Int, viewModel: Any?, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
        showLocationSetupScreen(changed, viewModel, navController, composer)
    }

    /**
     * The carpet settings screen in the compiled form app.cleaning.ui.CleaningRouteDispatcher calls (the changed flags first). No
     * file gives its content: it shows its title key and a back button.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showCarpetScreen(changed: Int, viewModel: Any?, navController: androidx.navigation.NavController, applianceId: String?, composer: androidx.compose.runtime.Composer) {
        showPlainDestination("CarpetScreen", navController, composer, changed)
    }

    /** The save button of the location screen: the routine screens' save button ([app.ui10.SaveButton]). */
    @JvmStatic
    @Composable
    fun showSaveButton(isIdle: Boolean, isEnabled: Boolean, onClick: () -> Unit) {
        RoutineSaveButton(isIdle, isEnabled, onClick)
    }

    /** The location screens' scaffold: [top] over [bottom] on the full screen (app.feedback3.DispatchLambda). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun LocationScaffold(
        navController: androidx.navigation.NavController,
        top: androidx.compose.runtime.internal.ComposableLambda,
        bottom: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        androidx.compose.foundation.layout.Column {
            top.invoke(androidx.compose.runtime.currentComposer, 0)
            bottom.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
