package app.care.actions

import commands.CommandEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the changed options of the settings screen [optionsName] (its sounds): each of [options]
 * goes to the appliance through [viewModel], in order. Built with a continuation slot (null), as
 * its caller builds it.
 */
class SaveOptionsTask(
    private val viewModel: CareViewModel,
    private val options: List<CommandEntry>,
    val optionsName: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        options.forEach { viewModel.executeCommand(it) }
    }
}
