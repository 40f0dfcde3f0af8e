/*
 * Declares no members, so any class can implement it just to be typed as Suspendable.
 */
package app.support;

public interface Suspendable {}
