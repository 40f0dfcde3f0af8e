/*
 * Copies seven fields out of a DataMap into final typed fields, casting each one. A value of the
 * wrong runtime type makes the constructor throw ClassCastException, while a null field stays
 * null.
 */
package app.ui10;

import data.DataMap;

public final class ApplianceSnapshot {
    public final Long sessionId;
    public final ModeState mode;
    public final ProgramInfo program;
    public final Integer temperature;
    public final Integer duration;
    public final Integer remainingTime;
    public final Integer power;

    public ApplianceSnapshot(DataMap dataMap) {
        this.sessionId = (Long) dataMap.sessionId;
        this.mode = (ModeState) dataMap.mode;
        this.program = (ProgramInfo) dataMap.program;
        this.temperature = (Integer) dataMap.temperature;
        this.duration = (Integer) dataMap.duration;
        this.remainingTime = (Integer) dataMap.remainingTime;
        this.power = (Integer) dataMap.power;
    }
}
