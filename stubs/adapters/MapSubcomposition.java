// Thin adapter, not app code: hands on to maps-compose's own subcomposition of a map's content
// (the suspend lambda GoogleMap launches in GoogleMapKt.launchSubcomposition, which composes the
// content into the map through its MapApplier until cancelled). That lambda class is package-private
// in the library, so it is made here by reflection; app/feed/ui/MultiLambda kind 2 is its launcher
// written out.
package adapters;

import java.lang.reflect.Constructor;

public final class MapSubcomposition {
    private MapSubcomposition() {
    }

    /**
     * The suspend block (a Function2 of CoroutineScope and Continuation) that composes [content]
     * into [mapView]'s map: the library's lambda built with the map view, its click listeners, the
     * parent composition, the map's updater state and the content.
     */
    public static Object launcher(Object mapView, Object mapClickListeners, Object parentComposition,
                                  Object mapUpdaterState, Object content) {
        try {
            Class<?> lambda = Class.forName("com.google.maps.android.compose.GoogleMapKt$launchSubcomposition$1");
            Constructor<?> constructor = lambda.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return constructor.newInstance(mapView, mapClickListeners, parentComposition, mapUpdaterState, content, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("maps-compose subcomposition is not available", e);
        }
    }
}
