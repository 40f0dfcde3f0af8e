package app.composables

import app.options.ComposerHost
import app.screens2.buildWelveViaRoute
import welvevia.WelveViaChildNode

/**
 * The routes of the assisted-cooking option screens in the form OptionSelectionCoroutine builds
 * them (`RoutinesScreens.buildWelveViaRoute(route, applianceId, cavity, settingsPath = ..., navPath = ...)`):
 * the option's settings path is the screen's welveViaPath and the navigation path its selected
 * program path.
 */
object OptionSelectionRoutes {
    fun buildWelveViaRoute(
        viewRoute: String,
        applianceId: Any,
        cavityPositionString: String,
        settingsPath: String,
        navPath: String,
    ): String = buildWelveViaRoute(
        viewRoute = viewRoute,
        applianceId = applianceId.toString(),
        cavityPositionString = cavityPositionString,
        welveViaPath = settingsPath,
        selectedProgramPath = navPath,
    )
}

/**
 * Where [option] sits in the program tree [root]: for each node of the tree with the option's name
 * and kind, in the order they are met, the branch from the top of the tree down to it, with only
 * that branch's children kept (so following the first children leads to the option). Nothing
 * where [root] or [option] is not a tree node or the option is not in the tree.
 */
fun ComposerHost.resolve(root: Any?, option: Any?): List<WelveViaChildNode> {
    val tree = root as? WelveViaChildNode ?: return emptyList()
    val target = option as? WelveViaChildNode ?: return emptyList()
    val found = ArrayList<WelveViaChildNode>()
    for (top in tree.children) {
        branchTo(top, target, found)
    }
    return found
}

/** Adds to [found] the branches from [node] down to each node like [target]. */
private fun branchTo(node: WelveViaChildNode, target: WelveViaChildNode, found: MutableList<WelveViaChildNode>) {
    for (chain in chainsTo(node, target)) found.add(chain)
}

private fun chainsTo(node: WelveViaChildNode, target: WelveViaChildNode): List<WelveViaChildNode> {
    if (node.name == target.name && node.type == target.type) return listOf(node.copy(children = emptyList()))
    return node.children.flatMap { child -> chainsTo(child, target) }.map { node.copy(children = listOf(it)) }
}
