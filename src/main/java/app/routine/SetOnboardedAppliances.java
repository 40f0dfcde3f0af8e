/*
 * Immutable FeedAction carrying the onboarded appliances, the disabled appliance types and a
 * visibility flag. Equality needs all three to match, and the hash and text form cover the same
 * three values.
 */
package app.routine;

import app.feed3.FeedAction;

import java.util.List;

public final class SetOnboardedAppliances extends FeedAction {

    /**
     * Declared as Object but set only from a List argument. equals and hashCode dereference it and
     * disabledAppliancesTypes without checks, so a null in either makes them throw
     * NullPointerException.
     */
    public final Object onboardedAppliances;
    public final List disabledAppliancesTypes;
    public final boolean isRoutinesNewExperienceVisible;

    public SetOnboardedAppliances(List onboardedAppliances, List disabledAppliancesTypes, boolean isRoutinesNewExperienceVisible) {
        this.onboardedAppliances = onboardedAppliances;
        this.disabledAppliancesTypes = disabledAppliancesTypes;
        this.isRoutinesNewExperienceVisible = isRoutinesNewExperienceVisible;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetOnboardedAppliances)) {
            return false;
        }
        SetOnboardedAppliances setOnboardedAppliances = (SetOnboardedAppliances) obj;
        return this.onboardedAppliances.equals(setOnboardedAppliances.onboardedAppliances) && this.disabledAppliancesTypes.equals(setOnboardedAppliances.disabledAppliancesTypes) && this.isRoutinesNewExperienceVisible == setOnboardedAppliances.isRoutinesNewExperienceVisible;
    }

    public final int hashCode() {
        // Starts from the onboardedAppliances hash times 31 and passes that, with the disabled
        // types and 31, to HashUtils.combineHash. It then adds the flag's Boolean hash, which is
        // 1231 for true and 1237 for false.
        return Boolean.hashCode(this.isRoutinesNewExperienceVisible) + app.animation2.HashUtils.combineHash(this.disabledAppliancesTypes, this.onboardedAppliances.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SetOnboardedAppliances(onboardedAppliances=");
        sb.append(this.onboardedAppliances);
        sb.append(", disabledAppliancesTypes=");
        sb.append(this.disabledAppliancesTypes);
        sb.append(", isRoutinesNewExperienceVisible=");
        return app.animation2.HashUtils.appendAndBuild(sb, this.isRoutinesNewExperienceVisible, ")");
    }
}
