/*
 * Declares an empty final class with no fields or methods.
 */
package app.misc;

public final class UnusedHolder {
}
