/*
 * Runs as a coroutine body that selects a place, centres the coordinate state on it and then
 * resets the search input. invoke builds a fresh instance through create with the same captured
 * references and runs invokeSuspend once with Unit. The body has no suspension point, so all
 * writes and the dispatch are done before invoke returns. The order is: loading set, selection
 * stored, coordinate derived from the stored selection, query emptied, focus cleared without
 * force, ClearSearchAction dispatched.
 */
package app.map2;

import androidx.compose.runtime.MutableState;
import app.actions2.ActionViewModel;
import app.places.ClearSearchAction;
import app.screens2.HomeScreenKt;
import com.google.android.gms.maps.model.LatLng;
import geojson.GeoFeature;
import geojson.GeoPoint;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetLocationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusManager cameraController;
    public final ActionViewModel channel;
    public final MutableState latLngState;
    public final GeoFeature place;
    public final MutableState loading;
    public final MutableState query;
    public final MutableState selectedPlace;
    
    public ResetLocationCoroutine(GeoFeature geoFeature, androidx.compose.ui.focus.FocusManager cameraController, 
    ActionViewModel actionViewModel, MutableState loading, MutableState selectedPlace, MutableState latLngState, MutableState query, Continuation continuation) {
        super(2, continuation);
        this.place = geoFeature;
        this.cameraController = cameraController;
        this.channel = actionViewModel;
        this.loading = loading;
        this.selectedPlace = selectedPlace;
        this.latLngState = latLngState;
        this.query = query;
    }
    
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ResetLocationCoroutine coroutine = (ResetLocationCoroutine) create((CoroutineScope)coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Forwards all seven captured values to the new instance; the first argument is ignored.
        return new ResetLocationCoroutine(this.place, this.cameraController, this.channel, this.loading, this.selectedPlace, this.latLngState, this.query, continuation);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        GeoFeature feature1;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        this.loading.setValue(Boolean.TRUE);
        GeoFeature feature = this.place;
        if(feature != null) {
            // Stores the result of GeoFeature.copy$default on place; when place is null the
            // selection is cleared instead, which later drives the coordinate to 0.0, 0.0.
            feature1 = GeoFeature.copy$default(feature, null, null, false, 31);
        } 
        
        else {
            feature1 = null;
        }
        
        this.selectedPlace.setValue(feature1);
        // Read back from the state, so the coordinate follows whatever was just stored.
        feature1 = (GeoFeature)this.selectedPlace.getValue();
        double longitude = 0.0;
        GeoPoint point = null;
        double latitude;
        if(feature1 != null) {
            point = feature1.point;
        }
        
        if(point != null) {
            latitude = point.latitude;
        }
        
        else {
            // longitude still holds 0.0 here, so a missing point gives latitude 0.0.
            latitude = longitude;
        }
        
        feature1 = (GeoFeature) this.selectedPlace.getValue();
        if(feature1 != null) {
            point = feature1.point;
        } 
        
        else {
            point = null;
        }
        
        if(point != null) {
            // For example, a stored place whose point is 40.0, -3.0 produces LatLng(40.0, -3.0);
            // without a point both parts stay 0.0.
            longitude = point.longitude;
        }
        
        MutableState target = this.latLngState;
        target.setValue(new LatLng(latitude, longitude));
        this.query.setValue("");
        this.cameraController.clearFocus(false);
        ClearSearchAction clearSearchAction = ClearSearchAction.INSTANCE;
        this.channel.dispatch(clearSearchAction);
        return Unit.INSTANCE;
    }
}
