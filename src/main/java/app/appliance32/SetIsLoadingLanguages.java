/*
 * Command carrying one flag for whether languages are loading; two instances are equal exactly
 * when their flags match.
 */
package app.appliance32;

public final class SetIsLoadingLanguages extends ApplianceCommand {
    public final boolean isLoading;

    public SetIsLoadingLanguages(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetIsLoadingLanguages) && this.isLoading == ((SetIsLoadingLanguages) obj).isLoading;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetIsLoadingLanguages(isLoading=").append(this.isLoading).append(")").toString();
    }
}
