/*
 * Maps washer alarm entries to title and body text keys and reports whether an entry list holds
 * one of three severe alarm types. One list serves two roles: supports checks alarm types against
 * it, while insert and removeMin treat the same list as a binary max-heap of Int values. The
 * variant fixed at construction decides whether the list starts with nine alarm types or empty.
 * Nothing here ever treats an alert as blocking, and title and body return null whenever visible
 * is false.
 */
package app.washer.errors

import app.alerts.AlarmType
import app.alerts.AlertEntry
import app.api.Keys
import app.api.TextKey
import app.internal.ProgramBuilder
import app.setup.ViewType
import androidx.compose.runtime.composeImmediateRuntimeError

class WashErrorHandler(variant: Int) : ProgramBuilder {
    /**
     * Any variant other than 1 starts the list with the nine alarm types below; variant 1 starts
     * it empty, so supports returns false until something is added.
     */
    private val heap: MutableList<Any> = if (variant != 1) {
        mutableListOf(
            AlarmType.MACHINE_RESTART,
            AlarmType.WATER_CONTAINER,
            AlarmType.DETERGENT_OVERDOSING,
            AlarmType.UNBALANCED_LAUNDRY,
            AlarmType.CHECK_INLET_TAP,
            AlarmType.CHECK_DRAIN_FILTER,
            AlarmType.WATER_LEAK,
            AlarmType.LA_WM_FILLING_TIMEOUT,
            AlarmType.LA_WM_DRAINING_TIMEOUT
        )
    } else {
        ArrayList<Any>()
    }

    /**
     * True only when the alert's type is currently stored in the shared list, so insert and
     * removeMin also change what this accepts.
     */
    override fun supports(alert: AlertEntry): Boolean {
        return heap.contains(alert.alarmType)
    }

    override fun isBlocking(alert: AlertEntry): Boolean = false

    // Adds a value to the max-heap unless it equals the first or the last stored entry
    fun insert(i: Int) {
        val a = heap
        // Only the first and last entries are checked, so a value equal to some interior entry is
        // still added as a duplicate.
        if (a.isNotEmpty() && ((a[0] as Int) == i || (a[a.size - 1] as Int) == i)) return

        var midPt = a.size
        a.add(i)
        while (midPt > 0) {
            // This gives the parent index (midPt - 1) / 2, for example 4 gives 1 and 2 gives 0;
            // the new value moves up while it is larger than its parent, so the root always holds
            // the largest value.
            val j = ((midPt + 1) ushr 1) - 1
            val num = a[j] as Int
            if (i <= num) break
            a[midPt] = num
            midPt = j
        }
        // For example with [5, 3], inserting 7 moves 5 down to index 2 and places 7 at the root,
        // giving [7, 3, 5].
        a[midPt] = i
    }

    // Takes the root of the heap and drops every entry equal to it
    fun removeMin(): Int {
        val a = heap
        if (a.isEmpty()) {
            // An empty heap goes to composeImmediateRuntimeError before any entry is read.
            composeImmediateRuntimeError("Set is empty")
        }

        val num = a[0] as Int
        // Repeats while the new root still equals the removed value, so every copy of that value
        // leaves the heap in one call.
        while (a.isNotEmpty() && (a[0] as Int) == num) {
            a[0] = a.last()
            a.removeAt(a.size - 1)
            val size = a.size
            // Only indices below size / 2 have a child, so the sift-down stops there; for node i
            // the children are 2i + 1 (k) and 2i + 2 (j).
            val midPt = a.size ushr 1
            var i = 0

            while (i < midPt) {
                val n1 = a[i] as Int
                val j = (i + 1) * 2
                val k = j - 1
                val n2 = a[k] as Int
                // The right child is taken only when it exists and is strictly larger than the
                // left; on a tie the left child is compared with the parent instead.
                if (j < size) {
                    val n3 = a[j] as Int
                    if (n3 > n2) {
                        if (n3 > n1) {
                            a[i] = n3
                            a[j] = n1
                            i = j
                            continue
                        }
                        break
                    }
                }
                // For example [5, 3] after removing the root 7 from [7, 3, 5] stops here at once
                // because 3 is not larger than 5, and 7 is returned.
                if (n2 <= n1) {
                    break
                }
                a[i] = n2
                a[k] = n1
                i = k
            }
        }

        return num
    }

    /**
     * Returns true at the first entry whose type is a water leak, detergent overdosing or
     * unbalanced laundry; an empty list gives false.
     */
    override fun hasSevereAlert(list: List<AlertEntry>): Boolean {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val n = iterator.next().alarmType
            if (n === AlarmType.WATER_LEAK || n === AlarmType.DETERGENT_OVERDOSING || n === AlarmType.UNBALANCED_LAUNDRY) {
                return true
            }
        }
        return false
    }

    /**
     * The when is evaluated before visible is checked, so an unknown view type throws
     * NoWhenBranchMatchedException even when visible is false.
     */
    override fun title(alert: AlertEntry, visible: Boolean, viewType: ViewType): TextKey? {
        val r2 = alert.alarmType
        val x = when (viewType.ordinal) {
            // The two view types differ only for a full water container; types without a branch,
            // such as a machine restart, have no title and give null.
            0 -> when (r2) {
                AlarmType.WATER_CONTAINER -> Keys.keyOf("Status_WaterContainerFull_Title")
                AlarmType.DETERGENT_OVERDOSING -> Keys.keyOf("Err_WashCanceled_Title")
                AlarmType.WATER_LEAK -> Keys.keyOf("Care_Err_WaterLevel_Header")
                AlarmType.UNBALANCED_LAUNDRY -> Keys.keyOf("Status_WashingDone_NoEmoji")
                AlarmType.CHECK_INLET_TAP, AlarmType.LA_WM_FILLING_TIMEOUT -> Keys.keyOf("Err_WM_CantAddWater_Header")
                AlarmType.CHECK_DRAIN_FILTER, AlarmType.LA_WM_DRAINING_TIMEOUT -> Keys.keyOf("Err_WM_CantDrain_Title")
                else -> null
            }
            1 -> when (r2) {
                AlarmType.WATER_CONTAINER -> Keys.keyOf("Error_EmptyWaterContainer_Title")
                AlarmType.DETERGENT_OVERDOSING -> Keys.keyOf("Err_WashCanceled_Title")
                AlarmType.WATER_LEAK -> Keys.keyOf("Care_Err_WaterLevel_Header")
                AlarmType.UNBALANCED_LAUNDRY -> Keys.keyOf("Status_WashingDone_NoEmoji")
                AlarmType.CHECK_INLET_TAP, AlarmType.LA_WM_FILLING_TIMEOUT -> Keys.keyOf("Err_WM_CantAddWater_Header")
                AlarmType.CHECK_DRAIN_FILTER, AlarmType.LA_WM_DRAINING_TIMEOUT -> Keys.keyOf("Err_WM_CantDrain_Title")
                else -> null
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return if (visible) x else null
    }

    /**
     * A water container alarm has no body in either view and gives null.
     */
    override fun body(alert: AlertEntry, visible: Boolean, viewType: ViewType): TextKey? {
        val typ = alert.alarmType
        val x = when (viewType.ordinal) {
            0 -> when (typ) {
                AlarmType.DETERGENT_OVERDOSING -> Keys.keyOf("Err_WashCanceled_Body")
                AlarmType.WATER_LEAK -> Keys.keyOf("Care_Err_WaterLevel_Body")
                AlarmType.UNBALANCED_LAUNDRY -> Keys.keyOf("Err_WM_Unbalanced_Short")
                AlarmType.CHECK_INLET_TAP, AlarmType.LA_WM_FILLING_TIMEOUT -> Keys.keyOf("Err_WM_CantAddWater_Body")
                AlarmType.CHECK_DRAIN_FILTER, AlarmType.LA_WM_DRAINING_TIMEOUT -> Keys.keyOf("Err_WM_CantDrain_Body")
                AlarmType.UNSTABLE_SUPPLY_VOLTAGE -> Keys.keyOf("Error_ElectricityUnstable_Short")
                AlarmType.POWER_FAILURE -> Keys.keyOf("Error_PowerLost_Short")
                AlarmType.MACHINE_RESTART -> Keys.keyOf("Error_ConfigErr_Short")
                else -> null
            }
            // Compared with the first view, this one uses longer text for unbalanced laundry,
            // unstable supply voltage and machine restart, while the other types get the same
            // keys.
            1 -> when (typ) {
                AlarmType.DETERGENT_OVERDOSING -> Keys.keyOf("Err_WashCanceled_Body")
                AlarmType.WATER_LEAK -> Keys.keyOf("Care_Err_WaterLevel_Body")
                AlarmType.UNBALANCED_LAUNDRY -> Keys.keyOf("Err_WM_Unbalanced_Body")
                AlarmType.CHECK_INLET_TAP, AlarmType.LA_WM_FILLING_TIMEOUT -> Keys.keyOf("Err_WM_CantAddWater_Body")
                AlarmType.CHECK_DRAIN_FILTER, AlarmType.LA_WM_DRAINING_TIMEOUT -> Keys.keyOf("Err_WM_CantDrain_Body")
                AlarmType.UNSTABLE_SUPPLY_VOLTAGE -> Keys.keyOf("Error_ElectricityUnstable_Long")
                AlarmType.POWER_FAILURE -> Keys.keyOf("Error_PowerLost_Short")
                AlarmType.MACHINE_RESTART -> Keys.keyOf("Error_ConfigErr_Long")
                else -> null
            }
            else -> throw NoWhenBranchMatchedException()
        }

        return if (visible) x else null
    }
}
