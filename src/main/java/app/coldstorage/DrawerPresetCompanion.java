/*
 * Empty holder class; DrawerPreset exposes one instance as its Companion field.
 */
package app.coldstorage;

public final class DrawerPresetCompanion {
}
