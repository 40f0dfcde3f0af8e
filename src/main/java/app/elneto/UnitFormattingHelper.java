package app.elneto;

/**
 * Empty final class with no members and no behaviour.
 */
public final class UnitFormattingHelper {}
