/*
 * Content state that wraps one products list; equals, hashCode and toString all derive from that
 * list alone, so two instances holding equal lists are interchangeable as states.
 */
package app.appliance2;

import java.util.ArrayList;

import app.ui9.StringFormat;

public final class ProductsContent extends ContentState {
    public final ArrayList products;

    public ProductsContent(ArrayList products) {
        this.products = products;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductsContent)) return false;
        ProductsContent other = (ProductsContent) o;
        // List equality applies, so both lists need the same elements in the same order.
        if (!this.products.equals(other.products)) return false;
        return true;
    }

    public final int hashCode() {
        return this.products.hashCode();
    }

    public final String toString() {
        return StringFormat.appendAndClose(")", new StringBuilder("Content(products="), this.products);
    }
}
