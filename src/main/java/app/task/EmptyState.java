/*
 * Exposes a shared BaseState instance with no members through the Instance field.
 */
package app.task;

public final class EmptyState extends BaseState {

    public static final EmptyState Instance = new EmptyState();
}
