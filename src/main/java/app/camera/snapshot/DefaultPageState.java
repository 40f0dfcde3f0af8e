/*
 * An empty PageState subtype; PageViewModel uses it as its starting UI state.
 */
package app.camera.snapshot;

public final class DefaultPageState extends PageState {}
