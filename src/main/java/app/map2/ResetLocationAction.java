/*
 * Selects a given place and centres the map state on it when called with no arguments. It sets
 * loading, stores the place as the selection, sets the float state to 15, derives a coordinate
 * from the selection's point, clears the query text, clears focus and dispatches
 * ClearSearchAction, in that order.
 */
package app.map2;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.places.ClearSearchAction;
import com.google.android.gms.maps.model.LatLng;
import geojson.GeoFeature;
import geojson.GeoPoint;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetLocationAction implements Function0 {
    public final androidx.compose.ui.focus.FocusManager cameraController;
    public final ActionViewModel channel;
    public final MutableFloatState camera;
    public final GeoFeature place;
    public final MutableState latLng;
    public final MutableState loading;
    public final MutableState selectedPlace;
    public final MutableState query;

    public ResetLocationAction(GeoFeature place, androidx.compose.ui.focus.FocusManager cameraController, ActionViewModel channel, 
    MutableState loading, MutableState selectedPlace, MutableFloatState camera, 
    MutableState latLng, MutableState query) {
        this.place = place;
        this.cameraController = cameraController;
        this.channel = channel;
        this.loading = loading;
        this.selectedPlace = selectedPlace;
        this.camera = camera;
        this.latLng = latLng;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        Boolean b = Boolean.TRUE;
        this.loading.setValue(b);
        this.selectedPlace.setValue(this.place);
        this.camera.setFloatValue(15.0f);
        double latitude = 0.0d;
        GeoFeature geoFeature;
        GeoPoint geoPoint;
        double longitude;

        // The coordinate is read back from selectedPlace rather than from the field, so it
        // reflects the value just stored; with a null place or a place without a point, both parts
        // fall back to 0.0.
        geoFeature = (GeoFeature) selectedPlace.getValue();
        
        if(geoFeature != null)
            geoPoint = geoFeature.point;

        else
            geoPoint = null;

        double latitude2;
        if(geoPoint != null)
            latitude2 = geoPoint.latitude;

        else
            latitude2 = latitude;

        geoFeature = (GeoFeature) selectedPlace.getValue();

        if(geoFeature != null)
            geoPoint = geoFeature.point;
            
        else
            geoPoint = null;

        // The fallback is the local latitude, still 0.0 here, so a missing point yields
        // LatLng(0.0, 0.0) rather than a partial coordinate.
        if(geoPoint != null)
            longitude = geoPoint.longitude;
            
        else
            longitude = latitude;

        this.latLng.setValue(new LatLng(latitude2, longitude));
        this.query.setValue("");
        // Focus is cleared without forcing, and the search action is dispatched last, after all
        // state writes.
        this.cameraController.clearFocus(false);
        ClearSearchAction clearSearchAction = ClearSearchAction.INSTANCE;
        this.channel.dispatch(clearSearchAction);
        return Unit.INSTANCE;
    }
}
