/*
 * Coroutine body that collects an AppEvent flow with a LinkedEventCollector built from block,
 * session and navController.
 */
package app.linking

import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.effects.AppEvent
import app.events.collectors.LinkedEventCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LaunchFlowCoroutine(
    val flow: Flow<AppEvent>,
    val block: (Any?, Any?) -> Any?,
    val session: LabelResolver,
    val navController: NavController,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val collectHandler = LinkedEventCollector(block, session, navController)

        // Suspends until the flow completes or the launching scope is cancelled.
        flow.collect(collectHandler)
    }
}
