package app.coroutine.timed;

import androidx.navigation.NavHostController;

import app.actions2.ActionViewModel;
import app.reader.FavoriteEditViewModel;
import kotlin.jvm.functions.Function4;

/**
 * The nav graph's map-edit destinations in compiled form (animated scope, back stack entry,
 * composer, changed flags): 0 "rvcEditMapViewRoute/{mapId}/{applianceId}", 1 "rvcEditZoneViewRoute",
 * 2 "appliance_card_expanded/airPurifierExpandedViewRoute/{id}". ApplianceScreenContent already
 * shows these three, by the same index, with the same values; this body runs it.
 */
public final class MapEditDestinations implements Function4 {
    private final ApplianceScreenContent body;

    public MapEditDestinations(ActionViewModel host, NavHostController navigator, FavoriteEditViewModel dependencies, int index) {
        this.body = new ApplianceScreenContent(host, navigator, dependencies, index);
    }

    @Override
    public Object invoke(Object scope, Object entry, Object composer, Object changed) {
        return body.invoke(scope, entry, composer, changed);
    }
}
