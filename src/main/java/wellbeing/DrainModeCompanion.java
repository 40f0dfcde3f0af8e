/*
 * Holder with no members that DrainMode exposes as its Companion instance.
 */
package wellbeing;

public final class DrainModeCompanion
{
}
