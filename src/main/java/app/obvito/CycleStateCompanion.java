/*
 * Empty class behind CycleState.Companion; it declares no members.
 */
package app.obvito;

public final class CycleStateCompanion {
}
