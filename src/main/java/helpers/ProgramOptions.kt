package helpers

import app.viewmapper.CardModel
import app.viewmapper.OptionCard
import app.viewmapper.ViewMapperScreen
import options.ApplianceOption
import viewmapper.ProgramOptionItem

/** One component of an appliance's capabilities with the [options] it offers. */
data class ComponentOptions(val options: List<Any?>)

/**
 * The components of these capabilities with their options: first the program component (its one
 * option the [selectedProgram], where one is given), then the screen's own options, each as a
 * component; unsupported (disabled) options only where [showUnSuppported].
 */
fun ViewMapperScreen.getOptions(
    showUnSuppported: Boolean = false,
    selectedProgram: ApplianceOption? = null,
): List<ComponentOptions> {
    val program = selectedProgram?.let { listOf(ComponentOptions(listOf(ProgramOptionItem(it)))) }.orEmpty()
    val others = options.orEmpty().mapNotNull { option ->
        val items = ((option as? OptionCard)?.options ?: listOf(option))
            .filter { showUnSuppported || (it as? CardModel)?.isEnabled() != false }
        if (items.isEmpty()) null else ComponentOptions(items)
    }
    return program + others
}
