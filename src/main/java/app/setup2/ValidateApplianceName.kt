/*
 * Setup task whose only value is the name string it carries.
 */
package app.setup2

data class ValidateApplianceName(val name: String): SetupTask()
