package app.zallemex

import app.data.SingleChildPath
import welvevia.WelveViaChildNode

/** The option node at [targetKey] of appliance [sourceKey]'s program tree, null where it fails. */
suspend fun WelveViaViewModel2.fetchOptionNode(sourceKey: String, targetKey: String): WelveViaChildNode? =
    WelveViaViewModel2.getNewOptionNode(this, sourceKey, targetKey)

/** The selected node at [targetKey] of appliance [sourceKey]'s program tree, null where it fails. */
suspend fun WelveViaViewModel2.fetchSelectedNode(sourceKey: String, targetKey: String): WelveViaChildNode? =
    WelveViaViewModel2.getSelectedNode(this, sourceKey, targetKey)

/** The node that the single-child chain from [node] ends at (the node itself where it branches). */
fun SingleChildPath.toChild(node: WelveViaChildNode): WelveViaChildNode =
    collectSingleChildPath(node).lastOrNull() ?: node

/** The loaded value (the name the option screens give [app.support.Success.data]). */
val <T> app.support.Success<T>.value: T get() = data

/** The holder of the option paths the options screen reports (the app's one [app.model.StateBundle]). */
val app.model.CachedState.stateHolder: app.model.StateBundle
    get() = org.koin.core.context.GlobalContext.get().get()

/** The option paths reported to [app.model.StateBundle.report], as they come. */
val app.model.StateBundle.events: kotlinx.coroutines.flow.Flow<String>
    get() = selectedPath
