package app.connectivity2;

/**
 * Marker type with no members.
 */
public interface TrackingMarker {
}
