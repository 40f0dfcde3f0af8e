/*
 * Declares access to sensor readings as card colours: the latest one, or one derived from
 * appliance type, market, active flag, value and sensor type.
 */
package wellbeing;

import app.appliance.model.ApplianceType;
import market.Market;
import app.card.CardColor;

public interface SensorReadingSource {
    CardColor getLatestReading();
    
    CardColor readReading(final ApplianceType applianceType, final Market market, final boolean active, final int value, final SensorType sensorType);
}
