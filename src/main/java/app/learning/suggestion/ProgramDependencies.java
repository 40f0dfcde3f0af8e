/*
 * Bundles an ApplianceOptionsMapper and a LabelResolver into one immutable holder, storing both
 * references as given without null checks.
 */
package app.learning.suggestion;

import app.connectivity2.LabelResolver;
import app.reducers.ApplianceOptionsMapper;

public final class ProgramDependencies {
	public final ApplianceOptionsMapper clock;
	public final LabelResolver settings;

	public ProgramDependencies(final ApplianceOptionsMapper clock, final LabelResolver settings) {
		this.clock = clock;
		this.settings = settings;
	}
}
