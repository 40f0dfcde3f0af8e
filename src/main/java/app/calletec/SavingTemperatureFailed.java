/*
 * Immutable failure value holding a single needsProcessing flag, compared and printed by that flag
 * alone.
 */
package app.calletec;

import app.screens2.PublishSaveResultContinuation;

import atd.aa.DependencyScope;

public final class SavingTemperatureFailed extends PublishSaveResultContinuation {
    public final boolean needsProcessing;

    public SavingTemperatureFailed(boolean needsProcessing) {
        this.needsProcessing = needsProcessing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavingTemperatureFailed)) {
            return false;
        }
        // Two failures with the same flag are equal; for example, SavingTemperatureFailed(false)
        // equals another SavingTemperatureFailed(false), while a SavingTemperatureDone never
        // matches.
        return this.needsProcessing == ((SavingTemperatureFailed) obj).needsProcessing;
    }

    @Override
    public final int hashCode() {
        // Kept in line with equals by hashing only the flag.
        return Boolean.hashCode(this.needsProcessing);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SavingTemperatureFailed(needsProcessing=");
        // The builder already holds the class name and field label; appendField adds the flag and
        // the closing parenthesis.
        return DependencyScope.appendField(sb, this.needsProcessing, ")");
    }
}
