/*
 * Empty holder class; NaDrawerPreset exposes one instance as its Companion field.
 */
package app.coldstorage;

public final class NaDrawerPresetCompanion {
}
