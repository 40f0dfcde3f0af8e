/*
 * Single-method interface that supplies a DisplayBrightnessContainer through getStatus.
 */
package app.elneto;

public interface StatusProvider {
    DisplayBrightnessContainer getStatus();
}
