/*
 * Wraps a four-argument callback as a Runnable so it can run later. run boxes the stored position
 * and checked flag and passes them with the robot id and the connection state id. Every classId
 * value takes the same path.
 */
package app.lorlator;

import cleaning.ApplianceWrapper;

import kotlin.jvm.functions.Function4;

import app.map.ConnectionState;

public final class DispatchRunnable implements Runnable {
    // Selects which of the merged lambda bodies runs
    public final int classId;
    public final Function4 callback;
    public final ApplianceWrapper robot;
    public final int position;
    public final ConnectionState connectionState;
    public final boolean checked;

    public DispatchRunnable(Function4 callback, ApplianceWrapper robot, int position, ConnectionState connectionState,
            boolean checked, int classId) {
        this.classId = classId;
        this.callback = callback;
        this.robot = robot;
        this.position = position;
        this.connectionState = connectionState;
        this.checked = checked;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                {
                    // robot and connectionState are read only when run executes, so both must be
                    // non-null then. For example, position 3 with checked true calls
                    // callback(robotId, 3, stateId, true).
                    String robotId = robot.getId();
                    Integer index = position;
                    Integer stateId = connectionState.id;
                    Boolean isChecked = checked;
                    callback.invoke(robotId, index, stateId, isChecked);
                    return;
                }
            default:
                {
                    String robotId = robot.getId();
                    Integer index = position;
                    Integer stateId = connectionState.id;
                    Boolean isChecked = checked;
                    callback.invoke(robotId, index, stateId, isChecked);
                    return;
                }
        }
    }
}
