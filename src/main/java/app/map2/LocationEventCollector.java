/*
 * Reacts to effects emitted on a flow by updating map-related Compose state and dispatching
 * follow-up actions. A location effect records its status, then either launches the fine-location
 * permission request or, on success, sets loading, sets the float state to 15 and centres the
 * coordinate state on the selected place or, failing that, on the device location. A command whose
 * unit is FIND_PLACE, arriving while searching is true, clears searching, sets the float state to
 * 5, centres on the first found place and dispatches ClearSearchAction. Other effects change
 * nothing; emit never suspends and returns Unit.
 */
package app.map2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.appliance.location.StatusMessage;
import app.device.LocationSuccess;
import app.places.ApplianceCommand;
import app.places.ClearSearchAction;
import app.places.VolumeUnit;
import app.routine.RoutineLocationEffect;
import app.wellbeing.reducer.CareStoreEffect;
import com.google.android.gms.maps.model.LatLng;
import geojson.GeoFeature;
import geojson.GeoPoint;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LocationEventCollector implements FlowCollector {
    public final ActionViewModel channel;
    public final androidx.activity.compose.ManagedActivityResultLauncher permissions;
    public final MutableState locationState;
    public final MutableState loading;
    public final MutableFloatState camera;
    public final MutableState placeState;
    public final MutableState latLngState;
    public final MutableState searching;

    public LocationEventCollector(ActionViewModel actionViewModel, androidx.activity.compose.ManagedActivityResultLauncher permissionRequester, 
    MutableState locationState, MutableState loading, MutableFloatState floatState, 
    MutableState placeState, MutableState latLngState, MutableState searching) {
        this.channel = actionViewModel;
        this.permissions = permissionRequester;
        this.locationState = locationState;
        this.loading = loading;
        this.camera = floatState;
        this.placeState = placeState;
        this.latLngState = latLngState;
        this.searching = searching;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Every emitted value must be a CareStoreEffect, or the cast throws ClassCastException.
        CareStoreEffect effect = (CareStoreEffect) obj;
        // Starts at 0.0 and keeps that value whenever no point supplies a longitude in either
        // branch below.
        double longitude = 0.0d;
        if (effect instanceof RoutineLocationEffect) {
            RoutineLocationEffect locationEffect = (RoutineLocationEffect) effect;
            StatusMessage resultType = locationEffect.getResultType();
            MutableState mutableState = this.locationState;
            // The status is stored for every location effect, before the branch on its value, so
            // statuses other than the two handled still reach the state holder.
            mutableState.setValue(resultType);
            if (resultType == StatusMessage.PERMISSION_NOT_GRANTED) {
                this.permissions.launch("android.permission.ACCESS_FINE_LOCATION");
            } else if (resultType == StatusMessage.SUCCESS) {
                Boolean s = Boolean.TRUE;
                this.loading.setValue(s);
                MutableFloatState floatState = this.camera;
                float length = 15.0f;
                floatState.setFloatValue(length);
                // The selected place wins over the device location
                GeoFeature geoFeature = (GeoFeature)this.placeState.getValue();
                LocationSuccess locationResult = locationEffect.getResult();
                GeoPoint geoPoint;
                double latitude;
                // Latitude comes from the selected place's point when both exist; otherwise it
                // comes from the device result, or is 0.0 when that is null. For example, no
                // selected place and a result at 48.1, 11.5 yields LatLng(48.1, 11.5).
                if (geoFeature != null && (geoPoint = geoFeature.point) != null) {
                    latitude = geoPoint.latitude;
                } else {
                    latitude = locationResult != null ? locationResult.getLocation().getLatitude() : 0.0d;
                }
                GeoFeature geoFeature2 = (GeoFeature)this.placeState.getValue();
                GeoPoint geoPoint2;
                // Longitude follows the same precedence as latitude; with neither a place point
                // nor a result it stays 0.0, giving LatLng(0.0, 0.0).
                if (geoFeature2 != null && (geoPoint2 = geoFeature2.point) != null) {
                    longitude = geoPoint2.longitude;
                } else if (locationResult != null) {
                    longitude = locationResult.getLocation().getLongitude();
                }
                this.latLngState.setValue(new LatLng(latitude, longitude));
            }
            
        } else if (effect instanceof ApplianceCommand) {
            ApplianceCommand applianceCommand = (ApplianceCommand) effect;
            VolumeUnit volumeUnit = applianceCommand.unit;
            // Switching on a null unit throws NullPointerException; every unit except FIND_PLACE
            // falls through to default and does nothing.
            switch (volumeUnit) {
                case FIND_PLACE: {
                    MutableState searching = this.searching;
                    // searching must hold a non-null Boolean. When it is false the command is
                    // dropped, and because this branch sets it false, a FIND_PLACE result is
                    // applied at most once until searching is set true again.
                    if (((Boolean) searching.getValue()).booleanValue()) {
                        Boolean b1 = Boolean.FALSE;
                        searching.setValue(b1);
                        this.camera.setFloatValue(5.0f);
                        List places = applianceCommand.places;
                        GeoFeature geoFeature3;
                        GeoPoint geoPoint;
                        double latitude;
                        // Only the first element is looked at; a null or empty list, or a first
                        // place without a point, gives latitude 0.0.
                        if (places != null && (geoFeature3 = (GeoFeature) kotlin.collections.CollectionsKt.firstOrNull(places)) != null && (geoPoint = geoFeature3.point) != null) {
                            latitude = geoPoint.latitude;
                        } else {
                            latitude = 0.0d;
                        }
                        if (places != null) {
                            GeoFeature geoFeature1 = (GeoFeature) kotlin.collections.CollectionsKt.firstOrNull(places);
                            if (geoFeature1 != null) {
                                GeoPoint geoPoint1 = geoFeature1.point;
                                if (geoPoint1 != null) {
                                    longitude = geoPoint1.longitude;
                                }
                            }
                        }
                        this.latLngState.setValue(new LatLng(latitude, longitude));
                        ClearSearchAction clearSearchAction = ClearSearchAction.INSTANCE;
                        // Dispatched after the coordinate is set, and only when searching was
                        // true.
                        this.channel.dispatch(clearSearchAction);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        return Unit.INSTANCE;
    }
}
