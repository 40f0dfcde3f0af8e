/*
 * Base for fixed temperature settings whose labels are resolved through the global Koin context
 * rather than injection. Items are never selectable. Only FruitVegetablesTemperatureSetting and
 * MeatFishDrawer subclasses format their own title and match an offset; other subclasses show the
 * Custom title.
 */
package app.coldstorage

import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.filter.Temperature
import app.ui10.ComposeHelpers
import org.koin.core.context.GlobalContext

/**
 * Base for temperature settings with a fixed target temperature, title and image.
 */
abstract class TasteItem(
    val target: Temperature,
    @get:JvmName("getTitleKey") val title: TextKey,
    val imageKey: TextKey,
    val amount: Double
) : TemperatureSetting {

    final override fun isSelectable() = false

    final override fun formatTemperature(temperature: Temperature) =
        if (this is FruitVegetablesTemperatureSetting || this is MeatFishDrawer) formatValue(temperature) else ResourceStrings.string(Keys.text("Custom_Title"))

    /**
     * The result depends only on the title key: it is formatted with an empty argument and the
     * leading "*°* " marker is stripped.
     */
    final override fun formatValue(temperature: Temperature): String {
        val labelResolver: LabelResolver = GlobalContext.get().get()
        return labelResolver.getFormattedString(title, "").removePrefix("*°* ")
    }

    /**
     * With target value 3, an offset of 3 returns this item and any other offset returns null.
     */
    final override fun withOffset(offset: Int): TemperatureSetting? =
        if ((this is FruitVegetablesTemperatureSetting || this is MeatFishDrawer) && target.value() == offset) this else null

    /**
     * Reports amount, not the target, as the temperature.
     */
    override fun getTemperature() = amount
    final override fun getDescription() = title
    /** The title (the Java interface's getter; the property's own getter is getTitleKey). */
    final override fun getTitle(): TextKey = title
    final override fun getRange() = target
    fun getImage() = imageKey
    final override fun getLabelKey() = ComposeHelpers.resolveLabel(this)

}
