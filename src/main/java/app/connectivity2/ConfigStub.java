/*
 * Empty final class with no fields, methods or behavior.
 */
package app.connectivity2;

public final class ConfigStub {
}
