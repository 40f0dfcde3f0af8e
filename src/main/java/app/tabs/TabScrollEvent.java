/*
 * Defines an empty final class whose instances hold no data at all.
 */
package app.tabs;

public final class TabScrollEvent {}
