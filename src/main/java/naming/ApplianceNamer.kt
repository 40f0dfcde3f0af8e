package naming

import appliance.config.NamingRules
import appliance.config.ValidationResult

/** The rule an appliance's new name follows (1 to 24 characters). */
class ApplianceNamer {
    /** Null when [name] passes, else the failed check. */
    fun validate(name: String): ValidationResult? = NamingRules.NAMING_24CHARS.validator()(name)
}
