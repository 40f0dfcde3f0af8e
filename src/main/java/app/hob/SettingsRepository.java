/*
 * Source of a single display label string.
 */
package app.hob;

public interface SettingsRepository {
    String getLabel();
}
