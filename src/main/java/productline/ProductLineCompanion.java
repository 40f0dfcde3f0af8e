package productline;

import app.product.ProductLine;

/**
 * Reads a product line from the text a route carries (its code or its name, ignoring case), the
 * way the screens' navigation arguments name it.
 */
public final class ProductLineCompanion {

    private ProductLineCompanion() {
    }

    /** The line named by [text]; an unknown text fails like an enum's valueOf. */
    public static ProductLine asString(String text) {
        ProductLine line = ProductLine.Companion.fromName(text);
        if (line == null) {
            throw new IllegalArgumentException("No product line " + text);
        }
        return line;
    }
}
