/*
 * Stateless holder used as CleanState.Companion, with no members.
 */
package app.zone2;

public final class ZoneTypeCompanion {
    public ZoneTypeCompanion() {
    }
}
