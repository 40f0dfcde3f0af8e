/*
 * Builds an add-location screen in Compose. It reads the saved locations from the settings view
 * model's store and keeps the search, name, address, map and selection state locally, then passes
 * all of it to AddLocationContent inside a panel with an inline top bar. Two launched effects hand
 * that state to the view model so it can fill it. One loads the stored location once; the other
 * observes the current location and also receives the permission launcher. Further effects keep
 * the map camera and the selected coordinates in step in both directions.
 */
package app.ui10

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import Xy.c0_2
import actions.rememberActionsState
import actions.PanelActions
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.rememberCameraPositionState
import items.SettingStatus
import items.ToggleSetting
import app.connectivity2.LabelResolver
import org.koin.compose.koinInject
import app.ui5.NoInsets
import app.ui5.FullPanel as PanelContainer
import parcels.ParcelItem
import settings.SettingsViewModel
import panelstyle.DefaultPanelStyle
import topbar.BackHandlerState as TopBarNavigation
import topbar.TopBarType
import app.ui5.NoInsets.INSTANCE as NoInsets

@Composable
fun AddLocationScreen(navController: NavController, vm: SettingsViewModel = koinInject()) {
    val labels = koinInject<LabelResolver>()
    val actionsState = rememberActionsState()
    // collectAsState recomposes this screen whenever the store emits, so the location list is
    // re-read on each change.
    val locations = vm.store.state.collectAsState().value.locationSettings.locations

    // Plain remember state is lost on a configuration change, unlike the rememberSaveable text
    // fields below.
    val selectedPlace = remember { mutableStateOf<String?>(null) }
    val nameText = rememberSaveable { mutableStateOf("") }
    val addressText = rememberSaveable { mutableStateOf("") }
    val searchQuery = rememberSaveable { mutableStateOf("") }
    val showMap = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // The position starts at 0,0 with zoom 0 until the view model writes one, and the camera is
    // initialised from these values.
    val selectedLatLng = remember { mutableStateOf(LatLng(0.0, 0.0)) }
    val selectedZoom = remember { mutableFloatStateOf(0.0f) }

    val cameraPositionState = rememberCameraPositionState {
        position = CameraPosition.fromLatLngZoom(selectedLatLng.value, selectedZoom.floatValue)
    }

    // RequestPermission delivers a Boolean grant result, which goes straight to vm.onPlaceResult.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        vm.onPlaceResult(result)
    }

    val locationError = remember { mutableStateOf<String?>(null) }
    val savedLocation = rememberSaveable { mutableStateOf("") }
    val locationLabel = rememberSaveable { mutableStateOf("") }
    val mapUiSettings = remember { mutableStateOf(c0_2(66)) }

    LaunchedEffect(Unit) {
        vm.loadLocation(selectedPlace, savedLocation, locationLabel)
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so observation restarts if the owner changes.
    LaunchedEffect(lifecycleOwner) {
        vm.observeCurrentLocation(
            launcher, locationError, savedLocation, selectedZoom,
            selectedPlace, selectedLatLng, locationLabel
        )
    }

    // Keep the map camera in sync with the selected position and zoom
    LaunchedEffect(selectedLatLng.value) {
        // If the position changes again mid-animation, this effect is cancelled and restarted with
        // the new target.
        cameraPositionState.animate(CameraUpdateFactory.newLatLng(selectedLatLng.value))
    }
    // A zoom change moves to the current position at the new zoom.
    LaunchedEffect(selectedZoom.floatValue) {
        cameraPositionState.animate(
            CameraUpdateFactory.newLatLngZoom(selectedLatLng.value, selectedZoom.floatValue)
        )
    }
    // Once the camera stops, its target is written back to selectedLatLng. This retriggers the
    // position effect, which then animates to where the camera already is.
    LaunchedEffect(cameraPositionState.isMoving) {
        if (!cameraPositionState.isMoving) {
            selectedLatLng.value = cameraPositionState.position.target
        }
    }

    // Tapping outside an input field clears the focus
    val modifier = Modifier.pointerInput(Unit) {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }

    val title = labels.getString("Routine_AddLocation")

    PanelContainer(
        modifier = modifier,
        scrollable = false,
        topBarType = TopBarType.INLINE,
        title = title,
        navigation = TopBarNavigation(navController::popBackStack, "TopNavBar back button"),
        actions = { PanelActions(actionsState) },
        style = DefaultPanelStyle,
        insets = NoInsets,
        content = {
            AddLocationContent(
                searchQuery, addressText, vm, nameText, labels, locations, showMap,
                selectedPlace, cameraPositionState, mapUiSettings, savedLocation,
                focusManager, selectedZoom, selectedLatLng, navController
            )
        }
    )
}

@Composable
fun DescriptionSettingItem(
    modifier: Modifier,
    item: ToggleSetting,
    title: String,
    description: String,
    onValueChange: (Boolean) -> Unit
) {
    // The third argument is true for every status other than SettingStatus.Enabled.
    ButtonBar(modifier, ButtonParams(CardDefaults), item.status != SettingStatus.Enabled) {
        SettingItemContent(item, title, description, onValueChange)
    }
}

/**
 * Returns the stored ParcelItem, or null when the key is absent or holds another type.
 */
fun getParcelableCompat(key: String, bundle: Bundle): Any? {
    // From API 34, the typed getParcelable overload does the class check itself.
    return if (Build.VERSION.SDK_INT >= 34) {
        bundle.getParcelable(key, ParcelItem::class.java)
    } else {
        val clazz = ParcelItem::class.java
        // For API < 34, use deprecated method with type check
        val result = bundle.getParcelable<Parcelable>(key)
        // isInstance is false for null, so a missing key and a mismatched type both yield null.
        if (clazz.isInstance(result)) result else null
    }
}
