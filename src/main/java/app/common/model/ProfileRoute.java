/*
 * Defines the profile navigation item, whose enabled value comes from hasNewItems, with equality
 * and hashing based on that one flag.
 */
package app.common.model;

import app.api.Keys;

import app.connectivity2.ResourceStrings;

public final class ProfileRoute extends TitledItem {
    public final boolean hasNewItems;

    public ProfileRoute(boolean hasNewItems) {
        super(2131166900, 2131166899, "profile", ResourceStrings.getString2(Keys.keyOf("Home_Profile")), hasNewItems);
        this.hasNewItems = hasNewItems;
    }

    /**
     * Compares only hasNewItems, so two instances are equal even when the titles they looked up at
     * construction differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileRoute)) return false;
        ProfileRoute other = (ProfileRoute) o;
        return this.hasNewItems == other.hasNewItems;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasNewItems);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Profile(hasNewItems=").append(this.hasNewItems).append(")").toString();
    }
}
