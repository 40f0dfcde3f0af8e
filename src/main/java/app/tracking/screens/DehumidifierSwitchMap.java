/*
 * Has no members; the private constructor stops it from being created.
 */
package app.tracking.screens;

public abstract class DehumidifierSwitchMap {
    private DehumidifierSwitchMap() {
    }
}
