/*
 * Stateless holder used as AreaKind.Companion, with no members.
 */
package app.zone2;

public final class RoomListCompanion {
    public RoomListCompanion() {
    }
}
