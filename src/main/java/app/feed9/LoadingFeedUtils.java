/*
 * Declares an empty final class; it defines no members at all.
 */
package app.feed9;

public final class LoadingFeedUtils {
}
