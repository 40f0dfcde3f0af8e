/*
 * A map editor driven entirely by MapState. Rooms, zoom and height are read from the state set
 * through setMapState, and setRoomData is ignored. buildPath joins rooms and zones, scales them by
 * the state's height relative to the renderer's base height, and converts the result to a path.
 */
package app.map3;

import appliance.ApplianceFlag;
import appliance.config.GeometryOps;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import java.util.List;
import app.map.Color2;
import mapmodel.MapState;
import app.viewmodel2.FlowViewModel;

public final class RoomMapEditorB extends RoomMapEditorBase {
    public final GeometryOps renderer;
    /**
     * Starts from a MapState built with null parts and zero zoom so the getters have an object to
     * read before setMapState is called.
     */
    public MapState mapState = new MapState(null, null, null, null, 0.0f, null, null, null, null, 0xFFF);

    public RoomMapEditorB(FlowViewModel viewModel, GeometryOps renderer) {
        super(viewModel, renderer);
        this.renderer = renderer;
    }

    @Override
    public final void setMapState(MapState state) {
        this.mapState = state;
    }

    @Override
    public final List getRooms() {
        return CollectionUtils2.toList((Iterable) mapState.rooms);
    }

    @Override
    public final float getZoom() {
        return mapState.zoom;
    }

    @Override
    public final float getHeight() {
        return mapState.height;
    }

    @Override
    public final void setRoomData(Color2 data) {
    }

    @Override
    public final GeometryOps getRenderer() {
        return renderer;
    }

    @Override
    public final ApplianceFlag buildPath(boolean useRoomPoints) {
        // For example, a height of 200 with a baseHeight of 100 gives a scale of 2.0. A baseHeight
        // of 0 yields Infinity or NaN in float division rather than an exception.
        float scale = mapState.height / renderer.baseHeight;
        // useRoomPoints is not read here. Rooms come first and zones second in the list that is
        // scaled and turned into a path.
        return GeometryOps.toPath(
                renderer.scalePoints(
                        CollectionUtils.concat(CollectionUtils2.toList((Iterable) mapState.rooms), CollectionUtils2.toList((Iterable) mapState.zones)),
                        scale
                )
        );
    }
}
