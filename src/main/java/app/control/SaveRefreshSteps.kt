package app.control

import app.appliance25.ApplianceFlowFactory
import app.flow8.DelegatingCollector
import app.flow8.intercept
import app.support.ValueSupplier
import kotlinx.coroutines.flow.Flow

/*
 * The forms in which the save screen's refresh steps (CheckAndRefreshCoroutine,
 * RefreshOnceCoroutine, StartRefreshCoroutine) read the appliance flow and collect it.
 */

/**
 * The appliance [applianceId]'s merged flows ([ApplianceFlowFactory.createApplianceFlow]) as the
 * results that [CommandHandler] takes, under the name the refresh steps read them by.
 */
@Suppress("UNCHECKED_CAST")
fun ApplianceFlowFactory.observeAppliances(applianceId: String, isDish: Boolean): Flow<ValueSupplier<*>> =
    createApplianceFlow(applianceId, isDish) as Flow<ValueSupplier<*>>

/** Collects the delegating flow into the screen's [CommandHandler], as LoadingCollector does ([intercept]). */
suspend fun DelegatingCollector.collect(collector: CommandHandler) = intercept(collector)
