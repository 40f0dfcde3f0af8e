/*
 * Mutable view state for one oven cavity's favorites, whose equality rests on a single final flag.
 */
package app.oven.favorites;

public final class CavityFavoritesViewState {
    public final boolean isFavoritesEnabled;
    /** Whether the cavity has favorites, whether one may be added, and its favorite recipes (app.oven2.OvenScreenContent reads them). */
    public boolean hasFavorites;
    public boolean canAddFavorite;
    /**
     * Defaults to Collections.emptyList(), which rejects add and remove, until the four-argument
     * constructor or a caller replaces it; no null check is made.
     */
    public java.util.List<String> recipes = java.util.Collections.emptyList();

    public CavityFavoritesViewState(boolean isFavoritesEnabled) {
        this.isFavoritesEnabled = isFavoritesEnabled;
    }

    public CavityFavoritesViewState(boolean isFavoritesEnabled, boolean hasFavorites, boolean canAddFavorite, java.util.List<String> recipes) {
        this(isFavoritesEnabled);
        this.hasFavorites = hasFavorites;
        this.canAddFavorite = canAddFavorite;
        this.recipes = recipes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CavityFavoritesViewState)) {
            return false;
        }
        // Only isFavoritesEnabled is compared, so two states that differ in hasFavorites,
        // canAddFavorite or recipes are equal, and hashCode agrees with that.
        return this.isFavoritesEnabled == ((CavityFavoritesViewState) obj).isFavoritesEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isFavoritesEnabled);
    }

    @Override
    public final String toString() {
        // toString also shows only isFavoritesEnabled.
        return new StringBuilder("OvenCavityFavoritesViewState(isFavoritesEnabled=").append(this.isFavoritesEnabled).append(")").toString();
    }
}
