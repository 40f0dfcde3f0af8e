/*
 * Command carrying one flag for whether a language change is in progress; two instances are equal
 * exactly when their flags match.
 */
package app.appliance32;

public final class SetIsChangingLanguage extends ApplianceCommand {
    public final boolean isChanging;

    public SetIsChangingLanguage(boolean isChanging) {
        this.isChanging = isChanging;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SetIsChangingLanguage) && this.isChanging == ((SetIsChangingLanguage) obj).isChanging;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so only two hash values occur.
        return Boolean.hashCode(this.isChanging);
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetIsChangingLanguage(isChanging=").append(this.isChanging).append(")").toString();
    }
}
