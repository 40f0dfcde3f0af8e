package market;

/**
 * Looks up a {@link Market} by the market code that an appliance reports.
 */
public final class MarketCompanion {

    /**
     * The market named by the code, whatever its case ("us" and "US" give {@link Market#US}).
     * A missing or unknown code gives {@link Market#EU}.
     */
    public static Market resolve(String code) {
        if (code != null) {
            for (Market market : Market.values()) {
                if (market.name().equalsIgnoreCase(code.trim())) {
                    return market;
                }
            }
        }
        return Market.EU;
    }
}
