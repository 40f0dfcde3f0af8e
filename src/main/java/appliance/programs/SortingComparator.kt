/*
 * Supplies one Comparator whose integer kind selects among many unrelated orderings, each written
 * for its own element type: programs, feed items, views, payment cards, setting fields, enum
 * levels and grouped items. Every branch casts both arguments to the type it expects. A comparator
 * built with a given kind must therefore only sort that type, or the cast throws
 * ClassCastException. Kind 0 orders programs by type name and is the kind the oven program loader
 * uses. Any kind not listed falls back to GroupedItem index.
 */
package appliance.programs

import app.settings.SettingOption as SelleZaField
import android.view.View
import androidx.core.view.ViewCompat
import com.adyen.checkout.card.data.CardBrand
import com.adyen.checkout.card.data.CardType as KnownCardType
import common.SortedEntry
import androidx.compose.ui.geometry.Offset as FloatPoint
import app.oven.entity.Program
import app.feed7.FeedEntry
import app.feed7.FeedMacroComponent
import grouping.GroupedItem
import app.appliance.model2.ListItem
import com.adyen.checkout.card.data.DetectedCardType as PaymentCard
import androidx.recyclerview.widget.RecyclerInternals
import settings.IntensityLevel
import app.elneto.BrightnessLevel
import app.elneto.WaterHardness
import app.elneto.WaterElnetoMode
import app.address.SelleZaField as TaskItem
import app.transform.basicSettingOrder
import app.transform.extraRinseSettingOrder as rinseSettingOrder
import app.transform.dishwasherSettingOrder as washSettingOrder
import app.viewmapper.ProgramGroup

/**
 * Comparator whose ordering is selected by [kind].
 */
class SortingComparator(
    val kind: Int
) : Comparator<Any> {
    override fun compare(obj0: Any, obj1: Any): Int {
        return when (this.kind) {
            // Type names compare as plain strings, so the order is case-sensitive and follows
            // character codes.
            0 -> compareValues((obj0 as Program).type.name, (obj1 as Program).type.name)
            1 -> compareValues((obj0 as FeedMacroComponent).index, (obj1 as FeedMacroComponent).index)
            2 -> compareValues((obj0 as FeedMacroComponent).index, (obj1 as FeedMacroComponent).index)
            // Descending by the textual value
            3 -> compareValues((obj1 as FeedEntry).createdAt.toString(), (obj0 as FeedEntry).createdAt.toString())
            // Subtracting the two values gives ascending order of diagonalStart.
            4 -> RecyclerInternals.diagonalStart(obj0) - RecyclerInternals.diagonalStart(obj1)
            // Tasks without a view go last, immediate tasks first, then by velocity and distance
            5 -> {
                val task0 = obj0
                val task1 = obj1
                val view0 = RecyclerInternals.taskView(task0)
                val view1IsNull = RecyclerInternals.taskView(task1) == null
                // This holds when exactly one of the two tasks has a view. A null view0 returns 1,
                // so obj0 sorts after obj1.
                if ((view0 == null) != view1IsNull) {
                    if (view0 == null) {
                        1
                    } else {
                        -1
                    }
                } else {
                    val immediate0 = RecyclerInternals.taskImmediate(task0)
                    val immediate1 = RecyclerInternals.taskImmediate(task1)
                    // Immediacy is compared only when both tasks have a view or both lack one.
                    if (immediate0 != immediate1) {
                        if (immediate0) {
                            -1
                        } else {
                            1
                        }
                    } else {
                        // The operands are swapped, so higher velocity comes first. Velocities 3
                        // for task0 and 5 for task1 give 5 - 3 = 2, so task0 sorts after task1.
                        val velocityDelta = RecyclerInternals.taskViewVelocity(task1) - RecyclerInternals.taskViewVelocity(task0)
                        if (velocityDelta != 0) {
                            velocityDelta
                        } else {
                            // When velocities are equal, the task with the smaller distance sorts
                            // first.
                            val distanceDelta = RecyclerInternals.taskDistanceToItem(task0) - RecyclerInternals.taskDistanceToItem(task1)
                            if (distanceDelta != 0) distanceDelta else 0
                        }
                    }
                }
            }

            // Higher elevation first
            6 -> {
                val view0 = obj0 as View
                val z0 = ViewCompat.getZ(view0)
                val view1 = obj1 as View
                val z1 = ViewCompat.getZ(view1)
                // Example: z values 4.0 and 2.0 give -1, so the higher view sorts first; equal z
                // values give 0.
                if (z0 > z1) -1 else if (z0 < z1) 1 else 0
            }

            7 -> compareValues((obj0 as ListItem).label, (obj1 as ListItem).label)
            // VISA cards first
            8 -> {
                val brand = CardBrand.VISA
                // compareValues treats false as less than true. If obj0 matches the brand and obj1
                // does not, the call is compareValues(false, true), which is negative, so obj0
                // comes first.
                compareValues(
                    (obj1 as PaymentCard).cardType == KnownCardType(brand),
                    (obj0 as PaymentCard).cardType == KnownCardType(brand)
                )
            }
            // Private label and co-brand cards first
            9 -> {
                val card1 = obj1 as PaymentCard
                // A card counts as special when its txVariant contains "plcc" or "cbcc", matched
                // case-sensitively. The same swapped-argument comparison as kind 8 then moves
                // special cards ahead.
                val isCard1Special = card1.cardType.txVariant.contains("plcc", ignoreCase = false) ||
                    card1.cardType.txVariant.contains("cbcc", ignoreCase = false)
                val card0 = obj0 as PaymentCard
                compareValues(
                    isCard1Special,
                    card0.cardType.txVariant.contains("plcc", ignoreCase = false) ||
                        card0.cardType.txVariant.contains("cbcc", ignoreCase = false)
                )
            }

            // Each pair's first component must be an Int or null, and compareValues puts null
            // before any number.
            10 -> compareValues((obj0 as Pair<*, *>).first as Int?, (obj1 as Pair<*, *>).first as Int?)

            11 -> compareValues((obj0 as FloatPoint).y, (obj1 as FloatPoint).y)

            12 -> compareValues((obj0 as FloatPoint).x, (obj1 as FloatPoint).x)

            // Fields are ordered by the rank that washSettingOrder gives each field's setting.
            13 -> compareValues(
                washSettingOrder((obj0 as SelleZaField).setting()),
                washSettingOrder((obj1 as SelleZaField).setting())
            )
            14 -> compareValues((obj0 as ProgramGroup).order, (obj1 as ProgramGroup).order)

            15 -> {
                val view0 = obj0 as View
                val view1 = obj1 as View
                // Subtracting top edges orders views from the top of their parent downward.
                view0.top - view1.top
            }

            // Enum branches order by declaration position via ordinal.
            16 -> compareValues((obj0 as IntensityLevel).ordinal, (obj1 as IntensityLevel).ordinal)

            17 -> compareValues((obj0 as IntensityLevel).ordinal, (obj1 as IntensityLevel).ordinal)

            18 -> compareValues((obj0 as BrightnessLevel).ordinal, (obj1 as BrightnessLevel).ordinal)

            19 -> compareValues((obj0 as WaterHardness).ordinal, (obj1 as WaterHardness).ordinal)

            // Descending by declaration order
            20 -> compareValues((obj1 as WaterHardness).ordinal, (obj0 as WaterHardness).ordinal)
            21 -> compareValues((obj0 as WaterElnetoMode).ordinal, (obj1 as WaterElnetoMode).ordinal)

            22 -> compareValues(
                basicSettingOrder((obj0 as SelleZaField).setting()),
                basicSettingOrder((obj1 as SelleZaField).setting())
            )
            23 -> compareValues((obj0 as ProgramGroup).order, (obj1 as ProgramGroup).order)

            24 -> compareValues((obj0 as TaskItem).position, (obj1 as TaskItem).position)

            // Both keys are cast to Comparable, so they must be comparable with each other; a null
            // key sorts first.
            25 -> compareValues((obj0 as SortedEntry).key as Comparable<*>?, (obj1 as SortedEntry).key as Comparable<*>?)

            // Same pattern as kinds 13 and 22, using the rinse order for each setting.
            26 -> compareValues(
                rinseSettingOrder((obj0 as SelleZaField).setting()),
                rinseSettingOrder((obj1 as SelleZaField).setting())
            )
            27 -> compareValues((obj0 as ProgramGroup).order, (obj1 as ProgramGroup).order)

            28 -> compareValues((obj0 as GroupedItem).index, (obj1 as GroupedItem).index)

            else -> compareValues((obj0 as GroupedItem).index, (obj1 as GroupedItem).index)
        }
    }
}
