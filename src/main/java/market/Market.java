package market;

/**
 * The market an oven is built for. It decides which programs, temperature ranges and features
 * the app offers.
 */
public enum Market {
    EU,
    US,
    LATAM,
    /** The region is not known. */
    NotSet;

    public static final MarketCompanion Companion = new MarketCompanion();

    /** The market of the given market code; see {@link MarketCompanion#resolve}. */
    public static Market fromCode(String code) {
        return MarketCompanion.resolve(code);
    }

    /**
     * The region of the stored appliance: its market code (CalneTec.getMarketCode) by entry name,
     * ignoring case; NotSet when it has none or the code names no entry.
     */
    public static Market findRegion(app.appliance.model.Appliance appliance) {
        app.appliance.model.CalneTec info = appliance == null ? null : appliance.calneTec();
        String code = info == null ? null : info.getMarketCode();
        if (code != null) {
            for (Market market : values()) {
                if (market.name().equalsIgnoreCase(code.trim())) {
                    return market;
                }
            }
        }
        return NotSet;
    }

    /** This region updated by the [reported] one: a null or NotSet report keeps this one. */
    public Market mergeWith(Market reported) {
        return reported == null || reported == NotSet ? this : reported;
    }
}
