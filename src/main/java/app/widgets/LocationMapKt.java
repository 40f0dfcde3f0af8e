package app.widgets;

import androidx.compose.runtime.Composer;
import app.geo.GeoViewModel;
import app.locations.LocationsUiState;
import app.markers.MarkerData;
import com.google.maps.android.compose.CameraPositionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The sign-in sheet's location map ({@link LocationMapsKt#LocationMap}) in the compiled form
 * SignInContent calls (an explicit Composer and the change int).
 */
public final class LocationMapKt {
    private LocationMapKt() {
    }

    public static void LocationMap(CameraPositionState cameraState, LocationsUiState uiState, Function1 onSelect,
                                   Function1 onEvent, MarkerData markers, GeoViewModel geoViewModel, boolean showHeader,
                                   Function0<Unit> onRequestPermission, Composer composer, int changed) {
        LocationMapsKt.LocationMap(cameraState, uiState, onSelect, onEvent, markers, geoViewModel, showHeader,
                onRequestPermission, composer, changed);
    }
}
