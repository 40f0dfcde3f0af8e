package app.connectivity2;

import app.feed12.BrandSource;
import oneapp.border.Brand2;

/**
 * What the product setup catalogs take the app's brand from: its [brandProvider] gives the brand
 * the app runs as.
 */
public final class Navigator {

    public final BrandProvider brandProvider = new BrandProvider();

    /** The app's brand, as {@link BrandSource} gives it. */
    public static final class BrandProvider {
        private final BrandSource source = new BrandSource();

        public final Brand2 getBrand() {
            return source.currentBrand();
        }
    }
}
