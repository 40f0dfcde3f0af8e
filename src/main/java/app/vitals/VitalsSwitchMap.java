/*
 * Abstract class with an empty body and no declared members.
 */
package app.vitals;

public abstract class VitalsSwitchMap {
}
