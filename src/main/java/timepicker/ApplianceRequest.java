/*
 * Merges the routine-list, removal and precondition contracts into one type with no members of its
 * own.
 */
package timepicker;

public interface ApplianceRequest extends RoutineListState, ApplianceRemoval, Preconditions {
}
