/*
 * Holder with no members that FilterStatus exposes as its Companion.
 */
package wellbeing;

public final class FilterStatusCompanion
{
}
