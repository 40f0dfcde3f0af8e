/*
 * Immutable setup answer saying that appliance setup failed, holding the CallType given at
 * construction, which may be null.
 */
package app.setup2;

import app.ocp.CallType;

public final class ApplianceSetupFailed extends SetupAnswer {
    public final CallType callType;

    public ApplianceSetupFailed(CallType callType) {
        this.callType = callType;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplianceSetupFailed)) {
            return false;
        }
        ApplianceSetupFailed applianceSetupFailed = (ApplianceSetupFailed) other;
        // Call types are compared with ==, so two instances that both hold null are equal.
        return this.callType == applianceSetupFailed.callType;
    }

    public final int hashCode() {
        CallType callType = this.callType;
        // A null call type hashes to 0, matching the null case that equals accepts.
        if (callType == null) {
            return 0;
        }
        return callType.hashCode();
    }

    public final String toString() {
        return "ApplianceSetupFailed(callType=" + this.callType + ")";
    }
}
