/*
 * Abstract base with no members, so subclasses gain no behavior from it.
 */
package app.components3;

public abstract class BaseComponent {}
