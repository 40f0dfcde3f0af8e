/*
 * Empty class with no members, fields or state to manage.
 */
package wellbeing;

public final class SettingsCompanion
{
}
