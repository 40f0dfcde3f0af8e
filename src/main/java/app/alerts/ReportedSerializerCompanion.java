package app.alerts;

/**
 * Serializer accessor returning the AlertEntitySerializer singleton.
 */
public final class ReportedSerializerCompanion {
	
	public rC.a_2 serializer() {
		return AlertEntitySerializer.INSTANCE;
	}
}
