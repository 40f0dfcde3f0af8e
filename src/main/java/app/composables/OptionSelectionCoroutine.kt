/*
 * Handles the choice of one cooking option. A select menu flips its Yes/No answer by writing a new
 * setting path into the settings state flow. Any other presentation writes a new destination into
 * the view model's route state. Both branches read the view model's state holder, and neither acts
 * without an appliance id and a first step.
 */
package app.composables

import app.zallemex.WelveViaViewModel2
import app.data.NodeFinder
import app.options.OptionConverter
import app.composables.OptionSelectionRoutes as RoutinesScreens
import welvevia.WelveViaChildNode
import welvevia.ItemPresentation
import welvevia.OptionKind
import kotlinx.coroutines.flow.firstOrNull

class OptionSelectionCoroutine(
    private val viewModel: OvenCookingViewModel,
    private val selectedOption: WelveViaChildNode,
) {
    suspend fun run() {
        // firstOrNull suspends until the step flow emits or completes; a null id or a null step
        // ends the run with nothing changed.
        val applianceId = viewModel.stateHolder.settingsFlow.value ?: return
        val stateHolder = viewModel.stateHolder
        val step = stateHolder.noFoodProbeStep.firstOrNull() ?: return
        val name = selectedOption.name
        when (selectedOption.presentation) {
            ItemPresentation.SELECT_MENU -> {
                // The option tree must be a WelveViaChildNode, otherwise the run ends.
                val flags = stateHolder.bulletItemsFlow.value as? WelveViaChildNode ?: return
                // A toggle switches to the opposite of its current Yes/No option
                val isYes = selectedOption.children.first().name == "Misc_Yes"
                val select = NodeFinder.findNode(flags, OptionKind.SELECT, name)
                // The tapped option needs at least one child, as first() throws on an empty list;
                // for example, a first child named Misc_Yes makes the target Misc_No.
                val targetName = if (isYes) "Misc_No" else "Misc_Yes"
                val option = select?.let { NodeFinder.findNode(it, OptionKind.OPTION, targetName) }
                val converted = option?.let { OptionConverter.convert(it) }
                // Only a null conversion ends the run; a missing root or an unresolved node still
                // goes on with an empty option id.
                val optionId = converted?.let {
                    val root = stateHolder.bulletItemsFlow.value ?: return@let ""
                    val node = stateHolder.nodeSource.resolve(root, it).firstOrNull()
                    node?.let { n -> WelveViaViewModel2.buildNodePath(n, it.name) } ?: ""
                } ?: return
                val current = stateHolder.selectedSettingsFlow.value
                // The option's path is appended to the selected settings path, so a current value
                // of a/b and an option id of x/y give a/b/x/y.
                stateHolder.settingsStateFlow.value = "$current/$optionId"
            }
            else -> {
                val route = viewModel.getRoute()
                val stepName = (step as? Enum<*>)?.name ?: step.toString()
                val current = stateHolder.selectedSettingsFlow.value
                val root = stateHolder.bulletItemsFlow.value
                // The path stays empty when the option tree or the combined flow's value is null,
                // or when nothing resolves.
                val path = if (root != null) {
                    val flags = stateHolder.combinedFlow.value
                    if (flags != null) {
                        stateHolder.nodeSource.resolve(root, flags).firstOrNull()
                            ?.let { n -> WelveViaViewModel2.buildNodePath(n, name) } ?: ""
                    } else ""
                } else ""
                val settingsPath = "$current/$path"
                val navPath = stateHolder.settingsStateFlow.value + "/" + viewModel.buildNavigationPath()
                val destination = RoutinesScreens.buildWelveViaRoute(
                    "welveViaOptionsSelectionViewRoute",
                    applianceId, stepName, settingsPath = settingsPath, navPath = navPath,
                )
                // Only needsProcessing and the destination change; the rest of the current route
                // is kept.
                val updatedRoute = route.copy(needsProcessing = true, destination = destination)
                viewModel.routeState.value = updatedRoute
            }
        }
    }
}
