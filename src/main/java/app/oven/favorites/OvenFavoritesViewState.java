/*
 * Holds oven favorites view state in final fields: two flags and a map of per-cavity states.
 * Equality and hashing cover all three fields.
 */
package app.oven.favorites;

import java.util.Map;

import app.animation2.HashUtils;

import kotlin.collections.MapsKt;

public final class OvenFavoritesViewState {
    /**
     * Shared starting value: an empty map with both flags false.
     */
    public static final OvenFavoritesViewState EMPTY = new OvenFavoritesViewState(MapsKt.emptyMap(), false, false);
    public final boolean areFavoritesAvailable;
    public final boolean progress;
    /**
     * Declared as Object but set only from the constructor's Map parameter.
     */
    public final Object cavityStates;

    public OvenFavoritesViewState(Map cavityStates, boolean areFavoritesAvailable, boolean progress) {
        this.areFavoritesAvailable = areFavoritesAvailable;
        this.progress = progress;
        this.cavityStates = cavityStates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OvenFavoritesViewState)) {
            return false;
        }
        OvenFavoritesViewState ovenFavoritesViewState = (OvenFavoritesViewState) obj;
        // cavityStates is compared with equals, so a null map throws NullPointerException when
        // compared.
        return this.areFavoritesAvailable == ovenFavoritesViewState.areFavoritesAvailable && this.progress == ovenFavoritesViewState.progress && this.cavityStates.equals(ovenFavoritesViewState.cavityStates);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so when areFavoritesAvailable
        // is false the seed passed to HashUtils is 1237 * 31 = 38347.
        return this.cavityStates.hashCode() + HashUtils.hashBoolean(Boolean.hashCode(this.areFavoritesAvailable) * 31, this.progress, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OvenFavoritesViewState(areFavoritesAvailable=");
        sb.append(this.areFavoritesAvailable);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", cavityStates=");
        return HashUtils.appendClosing(sb, this.cavityStates, ")");
    }
}
