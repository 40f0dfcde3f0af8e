/*
 * Holder with no members that Visibility exposes as its Companion.
 */
package wellbeing;

public final class VisibilityCompanion
{
}
