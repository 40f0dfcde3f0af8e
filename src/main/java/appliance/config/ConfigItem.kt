package appliance.config

import language.LanguageService

/**
 * One appliance setting as its settings screen shows it (the end of cycle sound, the default extra
 * rinse, the display brightness ...): it carries the language service its labels are translated
 * with.
 */
interface ConfigItem {
    val connectivityService: LanguageService
}
