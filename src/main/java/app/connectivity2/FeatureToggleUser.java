/*
 * An immutable value holding a user's id, email, country, app version pair and custom attributes.
 * All fields are public and set only in the constructor. Equality, hashing and the text form each
 * cover all five fields.
 */
package app.connectivity2;

import app.animation2.HashUtils;
import java.util.Map;
import kotlin.Pair;

public final class FeatureToggleUser {
    public final String country;
    public final String email;
    public final Pair appVersion;
    public final String userId;
    /**
     * Declared as Object even though the constructor accepts a Map. equals and hashCode still
     * delegate to the map's own methods.
     */
    public final Object customAttributes;

    public FeatureToggleUser(String id, String email, String country, Pair appVersion, Map customAttributes) {
        this.userId = id;
        this.email = email;
        this.country = country;
        this.appVersion = appVersion;
        this.customAttributes = customAttributes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeatureToggleUser)) {
            return false;
        }
        FeatureToggleUser featureToggleUser = (FeatureToggleUser) other;
        // Each field is compared by calling equals on this object's value, so all five must be
        // non-null. A null field throws NullPointerException instead of returning false.
        if (!this.userId.equals(featureToggleUser.userId)) {
            return false;
        }
        if (!this.email.equals(featureToggleUser.email)) {
            return false;
        }
        if (!this.country.equals(featureToggleUser.country)) {
            return false;
        }
        if (!this.appVersion.equals(featureToggleUser.appVersion)) {
            return false;
        }
        if (!this.customAttributes.equals(featureToggleUser.customAttributes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals and uses only those fields, so equal users
        // give equal hashes.
        return this.customAttributes.hashCode() + ((this.appVersion.hashCode() + HashUtils.f(HashUtils.f(this.userId.hashCode() * 31, this.email, 31), this.country, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeatureToggleUser(id=");
        sb.append(this.userId);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", customAttributes=");
        return HashUtils.t(sb, this.customAttributes, ")");
    }
}
