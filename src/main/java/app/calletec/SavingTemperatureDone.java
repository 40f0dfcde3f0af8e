/*
 * Immutable result value carrying one needsProcessing flag, with equality, hashing and text all
 * based on that flag.
 */
package app.calletec;

import app.screens2.PublishSaveResultContinuation;

import atd.aa.DependencyScope;

public final class SavingTemperatureDone extends PublishSaveResultContinuation {
    public final boolean needsProcessing;

    public SavingTemperatureDone(boolean needsProcessing) {
        this.needsProcessing = needsProcessing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavingTemperatureDone)) {
            return false;
        }
        // Equality looks only at the exact type and the flag, so SavingTemperatureDone(true) never
        // equals SavingTemperatureFailed(true).
        return this.needsProcessing == ((SavingTemperatureDone) obj).needsProcessing;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal instances share the Boolean hash of their flag.
        return Boolean.hashCode(this.needsProcessing);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SavingTemperatureDone(needsProcessing=");
        // appendField receives the builder, the flag and the closing parenthesis to finish the
        // text.
        return DependencyScope.appendField(sb, this.needsProcessing, ")");
    }
}
