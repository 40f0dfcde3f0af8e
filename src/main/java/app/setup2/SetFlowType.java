/*
 * Setup step carrying an ApplianceCategory. Equality is by reference, and the text is labelled
 * FlowType rather than SetFlowType.
 */
package app.setup2;

import app.appliance.model2.ApplianceCategory;

public final class SetFlowType extends SetupStep {

	public final ApplianceCategory flowType;

	public SetFlowType(ApplianceCategory flowType) {
		this.flowType = flowType;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SetFlowType)) {
			return false;
		}
		SetFlowType other = (SetFlowType) obj;
		if (this.flowType != other.flowType) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// flowType must be non-null here, because hashCode dereferences it even though the
		// constructor accepts null.
		return this.flowType.hashCode();
	}

	public final String toString() {
		return "FlowType(flowType=" + this.flowType + ")";
	}
}
