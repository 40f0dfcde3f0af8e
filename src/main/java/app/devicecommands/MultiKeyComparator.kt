/*
 * Packs many unrelated orderings into one Comparator. compare switches on kind and casts target
 * and both arguments to the types that branch expects, so a mismatch surfaces as
 * ClassCastException only when compare runs. Several kinds let a comparator stored in target
 * decide first and then break ties on a second key read from the elements. Kind 10 expects another
 * MultiKeyComparator as target, so instances can be chained. Any kind not matched by an earlier
 * branch falls through to ordering zones by their position in a zone list.
 */
package app.devicecommands

import android.util.Rational
import app.appliance13.ApplianceCommands
import app.appliance13.ApplianceDetails
import app.appliance13.ApplianceModel
import app.appliance13.DishwasherAppliance
import app.appliance13.WasherDryerAppliance
import appliance.control.StartStopOption
import careui.CareButtonMappings
import collections.CollectionUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import app.ui11.ApplianceCommandMapper
import app.usage.CycleComponent
import layout.TimeSlot
import app.devicecommands.ComponentSortOrder as ApplianceUiMapper
import ordering.KeyOrdering
import core.lazy.IllegalStateError
import ranking.RankedItem
import routine.RoutineComparator
import app.provisioning.entity.TermsResponse2 as TermsResponse
import appliance.programs.SortingComparator
import app.task.TaskItem
import appliance.ZoneRvc
import maps.MapState as ZoneList

/**
 * Comparator whose ordering is selected by [kind]; [target] carries what that ordering needs
 * (a secondary comparator, a reference value or a lookup source).
 */
class MultiKeyComparator(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : Comparator<Any?> {

    /**
     * Kind 9: the given comparator decides first, and ties are broken by each TermsResponse's time
     * slot, so both elements must be TermsResponse whenever the delegate returns 0.
     */
    constructor(decorated: Comparator<Any?>) : this(9, decorated)

    /** Kind 11: the command mapper's care buttons, those of the first-case types first. */
    constructor(mapper: ApplianceCommandMapper) : this(11, mapper)

    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any?, o2: Any?): Int =
        when (kind) {
            0 -> {
                // Kind 0 orders strings by the position CollectionUtils.indexInIterable reports
                // for each within the target set, so the set's iteration order defines the
                // ranking.
                val set = target as Set<*>
                compareValues(
                    CollectionUtils.indexInIterable(set, o1 as String),
                    CollectionUtils.indexInIterable(set, o2 as String),
                )
            }
            1 -> {
                // Only null arguments are accepted here, and those fail as well
                if (o1 != null) throw ClassCastException()
                if (o2 != null) throw ClassCastException()
                throw NullPointerException()
            }
            2, 6 -> {
                // Kinds 2 and 6 share this branch: the RoutineComparator in target decides, and
                // only on a tie are both elements read as TaskItem and compared by leadingKey and
                // trailingKey joined into one string.
                var result = (target as RoutineComparator).compare(o1, o2)
                if (result == 0) {
                    val task = o1 as TaskItem
                    val taskKey = StringBuilder().append(task.leadingKey).append(task.trailingKey).toString()
                    val task1 = o2 as TaskItem
                    result = compareValues(taskKey, StringBuilder().append(task1.leadingKey).append(task1.trailingKey).toString())
                }
                result
            }
            3 -> {
                // Checked buttons last, then pressed ones, then by position in the group
                val button = o1 as MaterialButton
                val button1 = o2 as MaterialButton
                // Boolean compareTo puts false before true, which is why unchecked buttons sort
                // ahead of checked ones.
                var result = button.isChecked.compareTo(button1.isChecked)
                if (result == 0) {
                    result = button.isPressed.compareTo(button1.isPressed)
                    if (result == 0) {
                        val group = target as MaterialButtonToggleGroup
                        result = group.indexOfChild(button).compareTo(group.indexOfChild(button1))
                    }
                }
                result
            }
            4 -> {
                // Ratios closest to the reference ratio come first
                val rational = o1 as Rational
                val rational1 = o2 as Rational
                val reference = target as Rational
                val floatValue = rational.toFloat()
                val referenceValue = reference.toFloat()
                // Closeness is the smaller value divided by the larger, so it is at most 1 for
                // positive ratios; with reference 16/9 (about 1.78), 4/3 gives 0.75 and 2/1 gives
                // about 0.89.
                val closeness = if (floatValue > referenceValue) referenceValue / floatValue else floatValue / referenceValue
                val floatValue1 = rational1.toFloat()
                val referenceValue1 = reference.toFloat()
                val closeness1 = if (floatValue1 > referenceValue1) referenceValue1 / floatValue1 else floatValue1 / referenceValue1
                // The arguments are swapped so that higher closeness sorts first; in the example,
                // 2/1 comes before 4/3.
                closeness1.compareTo(closeness)
            }
            5 -> {
                val model = target as ApplianceModel
                val isDishwasher = model is DishwasherAppliance
                fun orderOf(component: CycleComponent): Int {
                    val option = component.option
                    val section = component.section
                    // Only a model that is none of DishwasherAppliance, ApplianceDetails or
                    // WasherDryerAppliance takes this path; it must then be ApplianceCommands and
                    // uses the commands sort index, and any other model type throws.
                    if (!isDishwasher && model !is ApplianceDetails && model !is WasherDryerAppliance) {
                        if (model !is ApplianceCommands) {
                            throw IllegalStateError(0)
                        }
                        return ApplianceUiMapper.sortIndexForCommands(option.key(), section)
                    }
                    return ApplianceUiMapper.sortIndex(option.key(), section)
                }
                compareValues(orderOf(o1 as CycleComponent), orderOf(o2 as CycleComponent))
            }
            7 -> {
                // Both arguments are force-unwrapped, so a null element throws
                // NullPointerException; ties fall back to the elements' rank values.
                val result = (target as SortingComparator).compare(o1!!, o2!!)
                if (result == 0) {
                    compareValues((o1 as RankedItem).rank as Comparable<Any>?, (o2 as RankedItem).rank as Comparable<Any>?)
                } else {
                    result
                }
            }
            8 -> {
                val zoneRvc = o1 as ZoneRvc
                val positions = target as LinkedHashMap<*, *>?
                val position = positions?.get(zoneRvc.zoneId) as Int?
                val zoneRvc1 = o2 as ZoneRvc
                // With no position map, both lookups are null and compareValues returns 0; a zone
                // missing from the map gets null, which compareValues orders before any position.
                compareValues(position, positions?.get(zoneRvc1.zoneId) as Int?)
            }
            9 -> {
                var result = (target as Comparator<Any?>).compare(o1, o2)
                if (result == 0) {
                    val timeSlot = (o1 as TermsResponse).timeSlot
                    val timeSlot1 = (o2 as TermsResponse).timeSlot
                    result = TimeSlot.ORDER.compare(timeSlot, timeSlot1)
                }
                result
            }
            10 -> {
                // Kind 10 chains onto another MultiKeyComparator and breaks its ties by each
                // TermsResponse's index.
                val result = (target as MultiKeyComparator).compare(o1, o2)
                if (result == 0) compareValues((o1 as TermsResponse).index, (o2 as TermsResponse).index) else result
            }
            11 -> {
                // Buttons whose type is mapped to the first case come first
                val careButton = o1 as StartStopOption
                target as ApplianceCommandMapper
                // The switch map is indexed by the enum ordinal of each button's type, and only
                // entries equal to 1 get order 0.
                val switchMap = CareButtonMappings.typeSwitchMap
                val order = when (switchMap[careButton.type.ordinal]) {
                    1 -> 0
                    else -> 1
                }
                val careButton1 = o2 as StartStopOption
                val order1 = when (switchMap[careButton1.type.ordinal]) {
                    1 -> 0
                    else -> 1
                }
                compareValues(order, order1)
            }
            12 -> {
                val entry = o1 as Map.Entry<*, *>
                val entry1 = o2 as Map.Entry<*, *>
                (target as KeyOrdering).compare(entry.key, entry1.key)
            }
            else -> {
                // Orders by the position of the matching zone in the zone list
                val zoneRvc = o1 as ZoneRvc
                val zones = (target as ZoneList).zones
                // Each zoneId is matched by id against the target's zone list, and the matched
                // zone's position in that list becomes the sort key.
                val zone = zones.firstOrNull { it.id == zoneRvc.zoneId }
                val position = CollectionUtils.indexInList(zones, zone)
                val zoneRvc1 = o2 as ZoneRvc
                val zone1 = zones.firstOrNull { it.id == zoneRvc1.zoneId }
                compareValues(position, CollectionUtils.indexInList(zones, zone1))
            }
        }
}
