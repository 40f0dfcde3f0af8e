package app.product;

/**
 * Empty type for StockLevel's Companion field; it declares no members.
 */
public final class StockLevelCompanion {
}
