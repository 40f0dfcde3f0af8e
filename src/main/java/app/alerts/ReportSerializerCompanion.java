/*
 * Hands out the shared ReportedPropertiesSerializer instance through its single serializer()
 * method.
 */
package app.alerts;

public final class ReportSerializerCompanion {

	public kotlinx.serialization.KSerializer serializer() {
		return ReportedPropertiesSerializer.INSTANCE;
	}

}
