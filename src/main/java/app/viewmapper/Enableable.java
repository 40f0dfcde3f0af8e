/*
 * Contract for any model that can tell whether it is currently enabled.
 */
package app.viewmapper;

public interface Enableable {
    boolean isEnabled();
}
