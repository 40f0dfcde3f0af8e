/*
 * Declares an empty final class with no members; it cannot be subclassed.
 */
package app.dehumidifier;

public final class EmptyHolder {}
