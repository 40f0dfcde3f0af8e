/*
 * An immutable ApplianceMapper value that holds one boolean. Equality, hashing and the text form
 * all depend on that flag alone, so two instances with the same flag are interchangeable in
 * comparisons and as map keys.
 */
package app.navigation.events;

import app.ui11.ApplianceMapper;

public final class SavingProgramFailed extends ApplianceMapper{
    public final boolean needsProcessing;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The class is final, so instanceof admits only SavingProgramFailed itself; null also
        // fails this check.
        if (!(object instanceof SavingProgramFailed)) {
            return false;
        }

        SavingProgramFailed other = (SavingProgramFailed)object;
        if (this.needsProcessing != other.needsProcessing) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.needsProcessing);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SavingProgramFailed(needsProcessing=").append(this.needsProcessing).append(")").toString();
    }

    public SavingProgramFailed(boolean needsProcessing) {
        this.needsProcessing = needsProcessing;
    }

}
