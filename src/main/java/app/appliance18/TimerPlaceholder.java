/*
 * Declares an empty final class with no fields or methods of its own.
 */
package app.appliance18;

public final class TimerPlaceholder {
}
