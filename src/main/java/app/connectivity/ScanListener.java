package app.connectivity;

/**
 * A marker type with no methods.
 */
public interface ScanListener {
}
