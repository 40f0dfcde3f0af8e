package app.pricing;

/**
 * The companion of {@link QuantityUnit}: the enum's static side, holding nothing of its own.
 */
public final class QuantityUnitCompanion {
}
