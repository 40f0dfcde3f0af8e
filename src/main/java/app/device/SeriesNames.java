package app.device;

import W3.HealthState;
import W3.SeriesDefinition;
import app.api.Keys;
import app.connectivity2.ResourceStrings;
import app.country.Country;
import app.feed12.BrandSource;
import region.Region;

/**
 * The label of an appliance series in the product setup lists: the series' name for the app's
 * brand in the region of the chosen country, or its plain name where it has no variant there.
 */
public final class SeriesNames {

    private final BrandSource brandSource = new BrandSource();

    public final String getDisplayName(SeriesDefinition series, Country country) {
        Region region = Region.Companion.resolve(country);
        HealthState variant = series.variantFor(brandSource.currentBrand(), region);
        if (variant != null) {
            return ResourceStrings.getString2(variant.nameKey);
        }
        return ResourceStrings.getString2(Keys.keyOf(series.name));
    }
}
