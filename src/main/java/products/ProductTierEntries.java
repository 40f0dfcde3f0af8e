package products;

import java.util.List;

import app.brightness.ProductTier;

/** The odor filter tiers in their declared order (the enum's entries), for Java callers. */
public final class ProductTierEntries {
    private ProductTierEntries() {
    }

    public static List<ProductTier> getEntries() {
        return ProductTier.getEntries();
    }
}
