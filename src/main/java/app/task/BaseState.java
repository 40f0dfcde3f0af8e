/*
 * Abstract base type with no members, extended here by EmptyState.
 */
package app.task;

public abstract class BaseState {
}
