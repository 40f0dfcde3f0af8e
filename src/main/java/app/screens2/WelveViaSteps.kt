package app.screens2

import app.support.Failure
import app.support.Outcome
import app.support.Success
import repository.AssistedCookingRepository
import welvevia.WelveViaChildNode

/**
 * The steps to the program [programName] in appliance [applianceId]'s assisted-cooking program
 * tree: the names of the nodes from the root's child down to the program itself, in order (the
 * path that the option screens take, joined with "/"). Empty without an appliance id or where the
 * tree has no such program; a failed load is handed on.
 */
suspend fun getWelveViaStepsUseCase(
    applianceId: String?,
    programName: String,
    repository: AssistedCookingRepository = AssistedCookingRepository(),
): Outcome<List<String>> {
    if (applianceId == null) return Success(emptyList())
    return when (val root = repository.getWelveViaNode(applianceId, "")) {
        is Success -> Success(stepsTo(root.data.children, programName).orEmpty())
        is Failure -> Failure(root.error)
        else -> Success(emptyList())
    }
}

/** The names from one of [nodes] down to the node named [name], or null where none leads there. */
private fun stepsTo(nodes: List<WelveViaChildNode>, name: String): List<String>? {
    for (node in nodes) {
        if (node.name == name) return listOf(node.name)
        stepsTo(node.children, name)?.let { return listOf(node.name) + it }
    }
    return null
}

/**
 * The assisted-cooking route in the form the recently used dishes give it (the program's steps,
 * the entry point it is opened from and the program); hands on to [buildWelveViaRoute].
 */
fun buildWelveViaRoute(
    viewRoute: String,
    applianceId: String?,
    cavityPositionString: String?,
    programNameSteps: String?,
    entryPoint: String?,
    programName: String?,
): String = buildWelveViaRoute(
    viewRoute,
    applianceId.orEmpty(),
    cavityPositionString.orEmpty(),
    welveViaPath = programNameSteps,
    openedFrom = entryPoint,
    selectedProgram = programName,
)
