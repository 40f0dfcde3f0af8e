package app.alerts;

/**
 * Serializer accessor returning the ReportedPropertiesSerializer singleton.
 */
public final class ReportSerializerCompanion {

	public rC.a_2 serializer() {
		return ReportedPropertiesSerializer.INSTANCE;
	}

}
