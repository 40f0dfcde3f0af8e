/*
 * Empty final class with no fields or methods; it carries no state.
 */
package app.appliance.task;

public final class Placeholder {}
