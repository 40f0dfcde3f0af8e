/*
 * Maps one argument to a result through one of a fixed set of cases, chosen by the integer index
 * given at construction, so one class serves as many single-argument functions. A caller picks the
 * case when it creates the mapper and then calls it like a function; the index is the only state.
 * The cases copy a state object with changes, set Compose accessibility semantics on a receiver,
 * register view-model definitions into a dependency module, test a log entry's age, or return a
 * string or Unit.
 */
package app.scheduler.info

import app.analytics.AnalyticsTracker
import app.remote.MainViewModel as ApplianceViewModel
import app.care.debugmenu.AppState
import app.codes.CodeItem
import app.common.CommonHelpers
import org.koin.core.module.Module as AppConfig
import app.coroutine.HoodEvsaTecRecirculationViewModel
import app.coroutine.HoodEvsaTecViewModel
import app.scope.ModuleEntry as DefinitionDispatcher
import app.scope.add
import app.di10.ScopeRegistry
import app.boost4.HoodFanSpeedViewModel
import app.dispatch.HoodFilterGuideViewModel
import app.dispatch.HoodViewModel
import app.factories.ViewModelFactories
import app.fan.SessionViewModel
import app.filter4.EvlaTorViewModel
import app.hood2.ProvisioningViewModel
import app.dispatch.HoodFilterViewModel
import app.logging4.LogEntry
import app.presets.Preset
import app.scope.BeanDefinition
import app.scope.ServiceScope
import care.scheduler.data.StartCondition
import kotlin.time.DurationUnit
import app.ui11.ApplianceFields
import util.NullableUtils as Clocks
import app.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import durations.durationOf

/**
 * The index never changes after construction and alone decides which branch of invoke runs.
 */
class SemanticsMapper(
    @JvmField val index: Int,
) : (Any?) -> Any {
    /**
     * Returns Any because the branches differ: a copied state, a String, a Boolean or Unit.
     * Branches that cast p1 throw when it is null or of another type, while the bare Unit branches
     * ignore p1.
     */
    override fun invoke(p1: Any?): Any = when (index) {
        // Gives back a copy with expandSlotId set to -1 and every other field kept, leaving the
        // passed state unchanged.
        0    -> (p1 as ConnectivityState).copy(
            expandSlotId = -1,
        )
        1    -> Unit
        2    -> {
            val cs = p1 as ConnectivityState
            val presets = cs.items as Iterable<*>
            // Keeps the items in their order and drops each one whose start condition is cheapest
            // energy, so [A normal, B cheapest, C normal] becomes [A, C]. Every item must be a
            // Preset, or the cast below throws.
            val finalList = ArrayList<Any>()
            val availableSlotsCount = presets.iterator()
            while (availableSlotsCount.hasNext()) {
                val element = availableSlotsCount.next()
                if ((element as Preset).startCondition != StartCondition.START_WHEN_ENERGY_IS_CHEAPEST) {
                    finalList.add(element)
                }
            }
            cs.copy(
                items = finalList,
            )
        }
        // If the state, its repository or its components is missing, the result is an empty string
        // rather than null.
        3    -> {
            (p1 as AppState).phCoreState?.repository?.components?.let { components ->
                ApplianceFields.getProgramName(components)
            } ?: ""
        }
        4    -> Unit
        5    -> Unit
        6    -> {
            SemanticsProperties.setContentDescription(
                p1 as SemanticsPropertyReceiver, "",
            )
            Unit
        }
        7    -> Unit
        8    -> {
            // Cases 8 and 9 give the node a minus sign and a plus sign as its spoken description.
            SemanticsProperties.setContentDescription(
                p1 as SemanticsPropertyReceiver, "−",
            )
            Unit
        }
        9    -> {
            SemanticsProperties.setContentDescription(
                p1 as SemanticsPropertyReceiver, "+",
            )
            Unit
        }
        // Cases 10, 11 and 19 set traversal indices 3, 2 and 11. Among siblings, accessibility
        // services visit a lower index first, so a node under case 11 is read before one under
        // case 10.
        10   -> {
            SemanticsProperties.setTraversalIndex(
                p1 as SemanticsPropertyReceiver, 3.0f,
            )
            Unit
        }
        11   -> {
            SemanticsProperties.setTraversalIndex(
                p1 as SemanticsPropertyReceiver, 2.0f,
            )
            Unit
        }
        12   -> Unit
        13   -> {
            SemanticsProperties.setContentDescription(
                p1 as SemanticsPropertyReceiver, "",
            )
            Unit
        }
        14   -> Unit
        15   -> Unit
        16   -> Unit
        17   -> Unit
        18   -> Unit
        19   -> {
            SemanticsProperties.setTraversalIndex(
                p1 as SemanticsPropertyReceiver, 11.0f,
            )
            Unit
        }
        20   -> {
            // Registers a factory definition for each of the module's classes in the root scope.
            val module = p1 as AppConfig
            val kind = ServiceScope.Factory
            val rootQualifier = ScopeRegistry.rootQualifier
            // Ten classes go through module.add with a DefinitionDispatcher wrapper and a second
            // argument of 0. Each class gets its own ViewModelFactories number, and these run from
            // 16 to 26 out of class order.
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, AnalyticsTracker::class, ViewModelFactories(18), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, SessionViewModel::class, ViewModelFactories(20), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, ProvisioningViewModel::class, ViewModelFactories(21), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, HoodViewModel::class, ViewModelFactories(22), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, HoodFanSpeedViewModel::class, ViewModelFactories(23), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, HoodEvsaTecViewModel::class, ViewModelFactories(24), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, HoodEvsaTecRecirculationViewModel::class, ViewModelFactories(25), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, ApplianceViewModel::class, ViewModelFactories(26), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, EvlaTorViewModel::class, ViewModelFactories(16), kind),
                    0,
                ),
            )
            module.add(
                DefinitionDispatcher(
                    BeanDefinition(rootQualifier, HoodFilterViewModel::class, ViewModelFactories(17), kind),
                    0,
                ),
            )
            // HoodFilterGuideViewModel is the eleventh class, and the only one registered through
            // CommonHelpers.registerFactory rather than module.add.
            CommonHelpers.registerFactory(
                BeanDefinition(rootQualifier, HoodFilterGuideViewModel::class, ViewModelFactories(19), kind),
                module,
            )
            Unit
        }
        21   -> {
            // True when the entry was last logged more than ten minutes ago.
            val value = (p1 as Map.Entry<*, *>).value as LogEntry
            // The comparison is strict: an entry logged 12 minutes ago gives true, and one logged
            // exactly 10 minutes ago gives false.
            Clocks.current().elapsedSince(value.lastLogged) > durationOf(10, DurationUnit.MINUTES)
        }
        22   -> Unit
        // Cases 23 and 25 accept null, for which toString returns the text "null".
        23   -> p1.toString()
        24   -> Unit
        25   -> p1.toString()
        26   -> Unit
        27   -> (p1 as CodeItem).code
        28   -> {
            // Case 28 and every unlisted index, negative ones included, hide the node from
            // accessibility services.
            SemanticsProperties.hideFromAccessibility(
                p1 as SemanticsPropertyReceiver,
            )
            Unit
        }
        else -> {
            SemanticsProperties.hideFromAccessibility(
                p1 as SemanticsPropertyReceiver,
            )
            Unit
        }
    }
}
