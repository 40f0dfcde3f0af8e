/*
 * Empty companion reached through DataType.Companion; it holds no state or methods.
 */
package app.protocol;

public final class DataTypeCompanion {
}
