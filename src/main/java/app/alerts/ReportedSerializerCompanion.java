/*
 * Returns the shared AlertEntitySerializer instance from its single serializer() method.
 */
package app.alerts;

public final class ReportedSerializerCompanion {
	
	public kotlinx.serialization.KSerializer serializer() {
		return AlertEntitySerializer.INSTANCE;
	}
}
