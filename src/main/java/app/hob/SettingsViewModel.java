/*
 * Supplies a title and a description text pair.
 */
package app.hob;

public interface SettingsViewModel {
    String getDescription();

    String getTitle();
}
