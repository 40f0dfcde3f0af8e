/*
 * Resolves display items for one appliance by trying sources in a fixed order: a program lookup in
 * the repository, then two option keys answered from the option source, then each child provider
 * in turn. The first item found is returned. All label text passes through one shared lazily built
 * label resolver.
 */
package app.care

import app.api.TextKey
import app.appliance13.PresenceCheck
import app.connectivity2.LabelResolver
import app.connectivity2.getString2
import org.koin.core.Koin as HealthState
import app.internal.DisplayProvider
import app.internal.DishwasherRepository
import app.internal.OptionSource
import app.screens2.ItemBuilder
import app.screens2.LazyFactory
import app.screens2.SettingsScreens3
import appliance.clean.ApplianceIdUtils
import componentvalue.OptionKey
import componentvalue.fromId
import components.Deserializer
import display.DisplayItem
import ids.ItemId
import programs.ProgramId
import providers.SharedInitializers

class ApplianceDataResolver(
    internal val repository: DishwasherRepository,
    internal val applianceId: String,
    private val calneTec: PresenceCheck,
    internal val dataSource: OptionSource,
) : DisplayProvider, Deserializer {
    private val primaryResolver = LazyFactory.lazy(ResolverInitializers(this, 0))
    private val secondaryResolver = LazyFactory.lazy(ResolverInitializers(this, 1))
    private val childResolvers = LazyFactory.lazy(ResolverInitializers(this, 2))
    /**
     * Built under a lock, so concurrent callers of labelResolver share one instance.
     */
    private val lazySettings = LazyFactory.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, SharedInitializers(this, 15))

    override fun buildItem(itemId: ItemId, optionKey: OptionKey): DisplayItem? = ItemBuilder.buildItem(this, itemId, optionKey)

    override fun labelResolver(): LabelResolver = lazySettings.value as LabelResolver

    override fun getText(textKey: TextKey): Nothing = throw NullPointerException()

    override fun findItem(itemId: ItemId, optionKey: OptionKey): DisplayItem? {
        // A program item is built only when the id maps to a set program. A missing primary text
        // shows as "-", and a missing secondary text as an empty string.
        val programId = ProgramId.fromValue(itemId.value)
            .takeIf { it != ProgramId.NotSet }
            ?.let { id ->
                DisplayItem(
                    repository.getTitle(id),
                    8,
                    repository.getPrimaryText(id)?.let { labelResolver().getString2(it) } ?: "-",
                    repository.getSecondaryText(id)?.let { labelResolver().getString2(it) }.orEmpty(),
                )
            }
        // Programs take precedence: a match returns before any option or child lookup.
        programId?.let {
            return it
        }

        val key = itemId.fromId()
        // Option keys are matched by their position in the enum.
        val staticValue = when (key.ordinal) {
            // This ordinal always yields an item with both texts taken from the option source.
            81 -> DisplayItem(
                null,
                9,
                labelResolver().getString2(dataSource.getPrimaryText(key)),
                labelResolver().getString2(dataSource.getSecondaryText(key)),
            )
            // This ordinal yields the same kind of item, but only for a recognised appliance id;
            // otherwise the lookup falls through to the children.
            77 -> ApplianceIdUtils.isKnownAppliance(applianceId).takeIf { it }
                ?.let {
                    DisplayItem(
                        null,
                        9,
                        labelResolver().getString2(dataSource.getPrimaryText(key)),
                        labelResolver().getString2(dataSource.getSecondaryText(key)),
                    )
                }
            else -> null
        }
        staticValue?.let {
            return it
        }

        (childResolvers.value as List<DisplayProvider>).forEach { resolver ->
            val childItem = resolver.findItem(itemId, optionKey)
            // Children are asked in list order and the first non-null item wins.
            if (childItem != null) {
                return childItem
            }
        }
        // Null means no source recognised the id.
        return null
    }

    override fun getKoin(): HealthState = SettingsScreens3.getKoin()
}
