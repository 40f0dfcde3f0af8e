/*
 * Declares what a caller needs to show a device's status: market settings, an online flag,
 * per-sensor support and formatted readings.
 */
package wellbeing;

import app.appliance.model.ApplianceType;
import market.Market;

public interface DeviceStatusSource {
    Market getSettings();
    
    boolean isOnline();
    
    String formatReading(final ApplianceType applianceType, final SensorType sensorType);
    
    boolean isSensorSupported(final SensorType sensorType);
}
