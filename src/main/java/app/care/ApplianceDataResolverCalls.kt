package app.care

import app.api.TextKey
import app.internal.DishwasherRepository
import app.internal.OptionSource
import app.program.ProgramId
import app.screens2.OptionInfoDisplay
import app.washer.errors.WasherDisplay
import componentvalue.OptionKey
import componentvalue.fromId
import display.DisplayItem
import ids.ItemId

// What the washer-dryer's display resolver (ApplianceDataResolver) reads under other names than
// the classes give them.

/**
 * The resolvers that a washer-dryer's display falls back to, built on first use: kind 0 its
 * washer's display, kind 1 its dryer's display (OptionInfoDisplay in its dryer mode), kind 2 both,
 * in that order.
 */
class ResolverInitializers(private val resolver: ApplianceDataResolver, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> WasherDisplay(resolver.repository, resolver.dataSource, resolver.applianceId)
        1 -> OptionInfoDisplay(resolver.repository, resolver.dataSource, 1)
        2 -> listOf(
            WasherDisplay(resolver.repository, resolver.dataSource, resolver.applianceId),
            OptionInfoDisplay(resolver.repository, resolver.dataSource, 1),
        )
        else -> throw IllegalArgumentException("ResolverInitializers has no kind $kind")
    }
}

/** A program or option as the washer-dryer's screens show it: its icon name, title and description. */
data class ResolvedDisplayItem(
    val icon: String,
    val title: String,
    val description: String,
) : DisplayItem

/**
 * The item in the call form the resolver uses: bit 0 of [defaults] set means no [icon] is given
 * (the item has none).
 */
internal fun DisplayItem(icon: String?, defaults: Int, title: String, description: String): DisplayItem =
    ResolvedDisplayItem(if (defaults and 1 != 0) "" else icon.orEmpty(), title, description)

/** The icon name of the program [programId] (DishwasherRepository.getProgramIcon). */
internal fun DishwasherRepository.getTitle(programId: ProgramId): String = getProgramIcon(programId)

/** The title key of the program [programId]. */
internal fun DishwasherRepository.getPrimaryText(programId: ProgramId): TextKey? = getProgramTitle(programId)

/** The description key of the program [programId]. */
internal fun DishwasherRepository.getSecondaryText(programId: ProgramId): TextKey? = getProgramDescription(programId)

/** The title key of the option [option]. */
internal fun OptionSource.getPrimaryText(option: OptionKey): TextKey? = getTitle(option)

/** The description key of the option [option]. */
internal fun OptionSource.getSecondaryText(option: OptionKey): TextKey? = getDescription(option)

/** The component key this item id names. */
internal fun ItemId.fromId(): OptionKey = OptionKey.fromId(this)
