/*
 * Contract for anything that supplies a setting's string key.
 */
package wellbeing;

public interface SettingKey
{
    String getKey();
}
