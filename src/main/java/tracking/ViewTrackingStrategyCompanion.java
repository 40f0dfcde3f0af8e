package tracking;

/**
 * The companion of ViewTrackingStrategy (ViewTrackingStrategy.Companion): reads a strategy back
 * from the string that is its JSON form.
 */
public final class ViewTrackingStrategyCompanion {

    /**
     * The constant whose JSON string is {@code jsonString}; an unknown string throws
     * NoSuchElementException.
     */
    public final ViewTrackingStrategy fromJson(String jsonString) {
        for (ViewTrackingStrategy strategy : ViewTrackingStrategy.values()) {
            if (strategy.toStrategy().getAsString().equals(jsonString)) {
                return strategy;
            }
        }
        throw new java.util.NoSuchElementException("Array contains no element matching the predicate.");
    }
}
