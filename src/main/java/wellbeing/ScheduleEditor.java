/*
 * Declares how an appliance's schedule changes for a sensor type, either by one value or by value
 * lists over a period, each returning the updated appliance.
 */
package wellbeing;

import app.appliance.model.Appliance;
import java.util.List;

public interface ScheduleEditor {
    Appliance updateSchedule(final Appliance appliance, final SensorType sensorType, final int value);
    
    Appliance updateScheduleRange(final Appliance appliance, final List values, final List extraValues, final SensorType sensorType, final Period period);
}
