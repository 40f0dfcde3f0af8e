/*
 * Single-method interface that supplies a DefaultSoftPlusContainer through getConfig.
 */
package app.elneto;

public interface ConfigProvider {
    DefaultSoftPlusContainer getConfig();
}
