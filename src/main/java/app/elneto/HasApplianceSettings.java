/*
 * Single-method interface that supplies a WifiAlwaysOnContainer through getSettings.
 */
package app.elneto;

public interface HasApplianceSettings {
    WifiAlwaysOnContainer getSettings();
}
