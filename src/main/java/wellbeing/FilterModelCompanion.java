/*
 * Companion holder for FilterModel; it declares no members.
 */
package wellbeing;

public final class FilterModelCompanion {
}
