package app.alerts;

/**
 * Companion for Reported; supplies the same ComponentMapSerializer named in Reported's annotation.
 */
public final class ReportedCompanion {

	
	public rC.a_2 serializer() {
		return ComponentMapSerializer.INSTANCE;
	}

}
