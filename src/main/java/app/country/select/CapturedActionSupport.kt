package app.country.select

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.api.TemplateKey
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.country.Country
import appliance.config.ValidationResult
import localization.Localizer

// The forms in which CapturedAction calls members that its types have under other forms.

/** The compiled form of navigate with its defaults mask: the options are used as given. */
internal fun NavController.Companion.s(navController: NavController, route: String, navOptions: NavOptions?, defaults: Int) {
    navController.navigate(route, navOptions)
}

/** The plural text [key] for [count], formatted with [args]. */
internal fun Localizer.plural(key: TemplateKey, count: Int, args: Array<String>): String =
    getPluralString(key, count, *args)

/** The country whose dial code starts [number] (the longest such code), or null. */
internal fun Country.Companion.fromPhoneNumber(number: String, countries: List<Country>): Country? {
    val digits = number.trim()
    return countries
        .filter { country -> country.dialCode.let { !it.isNullOrEmpty() && digits.startsWith(it) } }
        .maxByOrNull { it.dialCode?.length ?: 0 }
}

/** Whether the validated value is valid: the result is no error. */
internal val ValidationResult.isValid: Boolean get() = !isError

/** The appliance's details: its product information. */
internal fun Appliance.details(): CalneTec? = calneTec

/** The model of the appliance's product. */
internal fun CalneTec.model(): ApplianceModelRef = ApplianceModelRef(modelName)

/** An appliance model, by name. */
internal class ApplianceModelRef(private val name: String?) {
    fun name(): String? = name
}
