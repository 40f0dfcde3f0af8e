/*
 * Serializable wrapper around a list of report components; ComponentMapSerializer encodes it, the
 * same serializer that ReportedCompanion returns.
 */
package app.alerts;

import java.util.ArrayList;

@kotlinx.serialization.Serializable(with = ComponentMapSerializer.class)
public final class Reported {

	public static final ReportedCompanion Companion = new ReportedCompanion();

	public final ArrayList reportedComponents;

	public Reported(ArrayList reportedComponents) {

		// The list reference is stored as given, so later edits to the list change equals and
		// hashCode; a null list makes both throw.
		this.reportedComponents = reportedComponents;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Reported)) return false;
		Reported reported = (Reported) other;
		return reportedComponents.equals(reported.reportedComponents);
	}

	@Override
	public int hashCode() {
		return reportedComponents.hashCode();
	}

	@Override
	public String toString() {
		return "Reported(reportedComponents=" + (reportedComponents) + ")";
	}
}
