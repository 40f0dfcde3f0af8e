/*
 * Empty abstract base class with no members, for subclasses to extend.
 */
package app.task2;

public abstract class StateBase {
}
