package market;

/**
 * The market an oven is built for. It decides which programs, temperature ranges and features
 * the app offers.
 */
public enum Market {
    EU,
    US,
    LATAM;

    public static final MarketCompanion Companion = new MarketCompanion();

    /** The market of the given market code; see {@link MarketCompanion#resolve}. */
    public static Market fromCode(String code) {
        return MarketCompanion.resolve(code);
    }
}
