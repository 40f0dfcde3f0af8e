/*
 * Single-method interface whose getInfo returns a WaterHardnessContainer.
 */
package app.elneto;

public interface HasCalneTec {
    WaterHardnessContainer getInfo();
}
