/*
 * A map editor whose room list and path come only from a Color2 set through setRoomData, not from
 * MapState. Its zoom and height are fixed at 0. buildPath either turns the stored points into a
 * path or returns a lazily built value.
 */
package app.map3;

import appliance.ApplianceFlag;
import appliance.config.GeometryOps;
import kotlin.Lazy;
import app.dispatch4.SwitchThunk;
import java.util.List;
import app.map.Color2;
import mapmodel.MapState;
import app.viewmodel2.FlowViewModel;
import kotlin.LazyKt;

public final class RoomMapEditorA extends RoomMapEditorBase {
    public final GeometryOps renderer;
    public final Lazy lazyPath;
    public Color2 roomData = new Color2();

    public RoomMapEditorA(FlowViewModel viewModel, GeometryOps renderer) {
        super(viewModel, renderer);
        this.renderer = renderer;
        // LazyKt.lazy runs the thunk at most once, on the first getValue, and caches the result
        // for later calls.
        this.lazyPath = LazyKt.lazy(new SwitchThunk(9, this));
    }

    @Override
    public final void setMapState(MapState state) {
    }

    @Override
    public final List getRooms() {
        return roomData.rooms;
    }

    @Override
    public final float getZoom() {
        return 0.0f;
    }

    @Override
    public final float getHeight() {
        return 0.0f;
    }

    @Override
    public final void setRoomData(Color2 data) {
        roomData = data;
    }

    @Override
    public final GeometryOps getRenderer() {
        return renderer;
    }

    @Override
    public final ApplianceFlag buildPath(boolean useRoomPoints) {
        // With no stored points, buildPath returns null whatever the flag, so callers must handle
        // null.
        if (roomData.points.isEmpty()) return null;
        if (useRoomPoints) {
            List points = roomData.points;
            return GeometryOps.toPath(points);
        } else {
            // Because the lazy value is cached, later setRoomData calls do not change what this
            // branch returns after its first use.
            return (ApplianceFlag) lazyPath.getValue();
        }
    }
}
