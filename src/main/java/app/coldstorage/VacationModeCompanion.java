/*
 * Empty holder class; VacationMode exposes one instance as its Companion field.
 */
package app.coldstorage;

public final class VacationModeCompanion {
}
