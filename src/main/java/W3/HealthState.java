package W3;

import app.api.TextKey;
import oneapp.border.Brand2;
import region.Region;

/**
 * One variant of a {@link SeriesDefinition}: the text key of the series' name for [brand] in
 * [region]. (SeriesCatalog's name for it; app.effect.HealthState is another class.)
 */
public final class HealthState {

    public final TextKey nameKey;
    public final Brand2 brand;
    public final Region region;
    public final int flags;

    public HealthState(TextKey nameKey, Brand2 brand, Region region, int flags) {
        this.nameKey = nameKey;
        this.brand = brand;
        this.region = region;
        this.flags = flags;
    }
}
