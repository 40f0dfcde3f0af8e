/*
 * Setup step recording that the robot name was set, shared as INSTANCE. It logs one fixed message
 * through TextOutlines.logLinesOf and gives a new empty String as its label.
 */
package appliance.setup.steps;

import app.event.LogEvent;
import app.support.text.TextOutlines;
import java.util.List;

public final class SetRobotNameDone extends SetupStep implements LogEvent {
    public static final SetRobotNameDone INSTANCE = new SetRobotNameDone();

    @Override
    public final String getLabel() {
        return new String();
    }

    @Override
    public final List toLogLines() {
        return TextOutlines.logLinesOf("Set robot name to appliance done", null, null, false, 30);
    }
}
