package app.appliance32;

/**
 * Empty final class with no members or behaviour.
 */
public final class PlaceholderFour {
}
