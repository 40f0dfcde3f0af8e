package W3;

/**
 * One appliance series of the product setup lists: its [name] (also the key of its plain label) and
 * its [variants], one per brand and region, each with the text key of the series' name there.
 */
public final class SeriesDefinition {

    public final int flags;
    public final String name;
    public final HealthState[] variants;

    public SeriesDefinition(int flags, String name, HealthState[] variants) {
        this.flags = flags;
        this.name = name;
        this.variants = variants;
    }

    /** The variant for [brand] in [region]; null when the series has none there. */
    public final HealthState variantFor(oneapp.border.Brand2 brand, region.Region region) {
        for (HealthState variant : variants) {
            if (variant.brand == brand && variant.region == region) {
                return variant;
            }
        }
        return null;
    }
}
