/*
 * Plain name and value string pair, not serializable, both required.
 */
package app.advisor.network

data class AdvisorSuggestedSetting(val settingName: String, val settingValue: String)
