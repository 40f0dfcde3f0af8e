/*
 * Immutable value holding three lists of suggested settings: all of them, those filtered for
 * favourites, and the visualized ones. Equality, hashing and text output all cover the three lists
 * in the same order.
 */
package app.advisor;

import app.animation2.HashUtils;
import app.ui9.StringFormat;

import java.util.ArrayList;

public final class SuggestedSettingsOutput {
    public final  ArrayList mSuggestedSettings;
    public final  ArrayList mSuggestedSettingsFilteredForFavorites;
    public final  ArrayList mVisualizedSuggestedSettings;

    /**
     * Stores the caller's lists themselves, not copies, so later changes to them show up in equals
     * and hashCode. A null list makes equals and hashCode throw NullPointerException on this side.
     */
    public SuggestedSettingsOutput(ArrayList suggestedSettings, ArrayList suggestedSettingsFilteredForFavorites, ArrayList visualizedSuggestedSettings) {
        this.mSuggestedSettings = suggestedSettings;
        this.mSuggestedSettingsFilteredForFavorites = suggestedSettingsFilteredForFavorites;
        this.mVisualizedSuggestedSettings = visualizedSuggestedSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestedSettingsOutput)) {
            return false;
        }
        SuggestedSettingsOutput obj2 = (SuggestedSettingsOutput) obj;
        // The lists are compared in field order and the first mismatch returns false.
        // ArrayList.equals requires the same elements in the same order, so [a, b] and [b, a]
        // differ.
        if (!this.mSuggestedSettings.equals(obj2.mSuggestedSettings)) {
            return false;
        }
        if (!this.mSuggestedSettingsFilteredForFavorites.equals(obj2.mSuggestedSettingsFilteredForFavorites)) {
            return false;
        }
        if (!this.mVisualizedSuggestedSettings.equals(obj2.mVisualizedSuggestedSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The first list's hash is scaled by 31 before HashUtils.combineHash folds in the
        // favourites list, and the third list's hash is then added. Objects that are equal in
        // equals have equal lists and so get the same value.
        int hash = this.mSuggestedSettings.hashCode() * 31;
        int combined = HashUtils.combineHash(this.mSuggestedSettingsFilteredForFavorites, hash, 31);
        return this.mVisualizedSuggestedSettings.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The text starts with the label FetchAdvisorSuggestedSettingsUseCaseOutput, not the class
        // name. The builder holds everything up to the last label, and StringFormat.format gets it
        // together with the third list and the closing parenthesis.
        return StringFormat.format(")", new StringBuilder("FetchAdvisorSuggestedSettingsUseCaseOutput(suggestedSettings=").append(this.mSuggestedSettings).append(", suggestedSettingsFilteredForFavorites=").append(this.mSuggestedSettingsFilteredForFavorites).append(", visualizedSuggestedSettings="), this.mVisualizedSuggestedSettings);
    }
}
