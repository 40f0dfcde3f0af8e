/*
 * Empty class with no members, fields or behavior of its own.
 */
package wellbeing;

public final class WellbeingStub
{
}
