/*
 * Empty final class; WaterHardnessUnit holds one instance of it in its Companion field.
 */
package app.elneto;

public final class WaterHardnessUnitCompanion {}
