/*
 * Holds a three-argument callback until it is invoked with no arguments, as a click handler would
 * be. At that point it reads the robot's id, the active item's id and the connection state's id,
 * and passes all three to the callback. Every classId value runs the same body.
 */
package app.lorlator;

import cleaning.ApplianceWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.map.ActiveItem;
import app.map.ConnectionState;

public final class CallbackThunk implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int classId;
    public final Function3 callback;
    public final ApplianceWrapper robot;
    public final ActiveItem activeItem;
    public final ConnectionState connectionState;

    public CallbackThunk(Function3 callback, ApplianceWrapper robot, ActiveItem activeItem,
            ConnectionState connectionState, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.robot = robot;
        this.activeItem = activeItem;
        this.connectionState = connectionState;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                {
                    String robotId = robot.getId();
                    ActiveItem activeItem = this.activeItem;
                    // A missing active item gives a null item id instead of an exception, so the
                    // callback must accept null as its second argument. For example, with no
                    // active item and state id 2 the call is callback(robotId, null, 2).
                    Integer itemId = activeItem != null ? activeItem.id : null;
                    // connectionState is read without a null check, so it must be non-null
                    // whenever the thunk runs.
                    Integer stateId = connectionState.id;
                    callback.invoke(robotId, itemId, stateId);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String robotId = robot.getId();
                    ActiveItem activeItem = this.activeItem;
                    Integer itemId = activeItem != null ? activeItem.id : null;
                    Integer stateId = connectionState.id;
                    callback.invoke(robotId, itemId, stateId);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String robotId = robot.getId();
                    ActiveItem activeItem = this.activeItem;
                    Integer itemId = activeItem != null ? activeItem.id : null;
                    Integer stateId = connectionState.id;
                    callback.invoke(robotId, itemId, stateId);
                    return Unit.INSTANCE;
                }
        }
    }
}
