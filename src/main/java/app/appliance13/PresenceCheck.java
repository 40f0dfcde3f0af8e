/*
 * Single-method contract reporting whether something is present.
 */
package app.appliance13;

public interface PresenceCheck {
    boolean isPresent();
}
