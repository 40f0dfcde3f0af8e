/*
 * Defines the shop navigation item, which routes to "productsListViewRoute" and gives hasProducts
 * to the superclass as its enabled value.
 */
package app.common.model;

import app.api.Keys;

import app.connectivity2.ResourceStrings;

public final class ShopRoute extends TitledItem {
    public final boolean hasProducts;

    public ShopRoute(boolean hasProducts) {
        super(2131166693, 2131166689, "productsListViewRoute", ResourceStrings.getString2(Keys.keyOf("Home_Shop")), hasProducts);
        this.hasProducts = hasProducts;
    }

    /**
     * Equality and hashing use only hasProducts, so hashCode agrees with equals: instances with
     * the same flag compare equal and hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ShopRoute)) return false;
        ShopRoute other = (ShopRoute) o;
        return this.hasProducts == other.hasProducts;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.hasProducts);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Shop(hasProducts=").append(this.hasProducts).append(")").toString();
    }
}
