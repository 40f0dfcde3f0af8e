/*
 * Base for wellbeing appliance state. Subclasses supply the abstract getters, while isActive is
 * final and returns true for every subclass.
 */
package wellbeing;

import app.appliance.model.Appliance;
import continuation2.Identifiable;
import map.MapState;
import kotlinx.datetime.TimeZone;

public abstract class WellbeingStateBase extends Appliance implements Identifiable
{

	@Override
	public final boolean isActive() {
		return true;
	}

	public abstract Boolean getEnabled();

	public abstract Identifier getSettings();

	public abstract MapState getSchedule();

	public abstract RvcStatus getCommand();

	public abstract TimeZone getDuration();

}
