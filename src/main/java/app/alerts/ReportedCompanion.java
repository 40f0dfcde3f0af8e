/*
 * Gives callers the ComponentMapSerializer instance that the Reported annotation names.
 */
package app.alerts;

public final class ReportedCompanion {

	
	public kotlinx.serialization.KSerializer serializer() {
		return ComponentMapSerializer.INSTANCE;
	}

}
