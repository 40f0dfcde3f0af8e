package app.ui11

import app.ext.orZero
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.api.TextKey
import app.card.CardColor
import componentvalue.EcpApplianceComponent
import labels.Labels
import org.koin.compose.koinInject
import wellbeing.SensorType
import wellbeing.SensorValue

/**
 * The reads of a component's current value (ComponentValueReads.kt) under the class name their
 * Java-style callers give (`AirQualityComposables.getIntOrZero(component)`, as in the laundry
 * program factory); each hands on to the extension of the same name. A missing component reads as
 * no value.
 */
object AirQualityComposables {
    /** The current value when it is a number, as an Int; 0 otherwise. */
    fun getIntOrZero(component: EcpApplianceComponent?): Int = component.getIntOrZero()

    /** The current value when it is a switch; false otherwise. */
    fun getBooleanValue(component: EcpApplianceComponent?): Boolean = component.getBooleanValue()

    /** The current value when it is text; "" otherwise. */
    fun getStringOrEmpty(component: EcpApplianceComponent?): String = component.getStringOrEmpty()

    /** The number, or 0 when it is missing (as app.ext's Int?.orZero()). */
    fun orZero(value: Int?): Int = value.orZero()

    /** The number, or 0 when it is missing (as BooleanConverter.unboxOrZero). */
    fun unboxOrZero(value: Int?): Int = BooleanConverter.unboxOrZero(value)

    /**
     * One reading card of an air appliance, in the compiled form that app.airpurifier.ui.ContentLambda
     * calls: the sensor's name, its value ("-" when there is none or the card is disabled) and the
     * lines under it, on the colour of the card's band.
     */
    fun SensorContent(
        sensorType: SensorType,
        value: Int?,
        label: TextKey,
        cardColor: CardColor,
        isEnabled: Boolean,
        secondaryLabel: TextKey,
        tertiaryLabel: TextKey,
        composer: Composer,
        changed: Int,
    ) = compose(composer, changed) {
        SensorCard(Modifier, sensorType, value, label, cardColor, isEnabled, null, isEnabled, secondaryLabel, tertiaryLabel)
    }

    /**
     * The same card inside [modifier], in the compiled form that app.airpurifier.ui.ScopedSetAdapter
     * calls: a click while [active] hands the sensor to [onClick].
     */
    @JvmStatic
    fun showValueLayout(
        modifier: Modifier?,
        sensorType: SensorType,
        value: Int?,
        label: TextKey,
        cardColor: CardColor,
        isEnabled: Boolean,
        onClick: ((SensorType) -> Unit)?,
        active: Boolean,
        secondaryLabel: TextKey,
        tertiaryLabel: TextKey,
        composer: Composer,
        changed: Int,
    ) = compose(composer, changed) {
        SensorCard(modifier ?: Modifier, sensorType, value, label, cardColor, isEnabled, onClick, active, secondaryLabel, tertiaryLabel)
    }

    /**
     * The air appliance's reading cards, one page each, in the compiled form that
     * app.airpurifier.ui.ScopedCallAdapter calls again on recomposition: each [SensorValue] of
     * [sensors] shows its sensor, reading and band; a tap on a card hands the card's sensor to
     * [onSensorClick], and a tap elsewhere on the pager runs [onClick]. Bit 0 of [defaults] marks
     * [navController] as not given; nothing here navigates by itself.
     */
    @JvmStatic
    fun showSensorPager(
        navController: NavHostController?,
        sensors: ArrayList<*>,
        onSensorClick: Function1<Any?, Any?>?,
        onClick: Function0<Any?>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = compose(composer, changed) {
        SensorPager(sensors.filterIsInstance<SensorValue>(), onSensorClick, onClick)
    }

    @Composable
    private fun SensorPager(
        sensors: List<SensorValue>,
        onSensorClick: Function1<Any?, Any?>?,
        onClick: Function0<Any?>?,
    ) {
        val labels = koinInject<Labels>()
        val pagerState = rememberPagerState(pageCount = { sensors.size })
        val pagerClick = if (onClick != null) Modifier.clickable { onClick() } else Modifier
        HorizontalPager(state = pagerState, modifier = pagerClick) { page ->
            val sensor = sensors[page]
            val cardClick = if (onSensorClick != null) Modifier.clickable { onSensorClick(sensor.type) } else Modifier
            Column(modifier = cardClick.background(bandColor(sensor.levelText)).padding(8.dp)) {
                Text(labels.resolve(sensor.titleKey ?: sensor.type.label))
                Text(sensor.value?.toInt()?.toString() ?: "-")
                sensor.statusKey?.let { Text(labels.resolve(it)) }
                sensor.descriptionKey?.let { Text(labels.resolve(it)) }
                sensor.sourceKey?.let { Text(labels.resolve(it)) }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }

    @Composable
    private fun SensorCard(
        modifier: Modifier,
        sensorType: SensorType,
        value: Int?,
        label: TextKey,
        cardColor: CardColor,
        isEnabled: Boolean,
        onClick: ((SensorType) -> Unit)?,
        active: Boolean,
        secondaryLabel: TextKey,
        tertiaryLabel: TextKey,
    ) {
        val labels = koinInject<Labels>()
        val clickable = if (onClick != null && active) Modifier.clickable { onClick(sensorType) } else Modifier
        Column(modifier = modifier.then(clickable).background(bandColor(cardColor)).padding(8.dp)) {
            Text(labels.resolve(sensorType.label))
            Text(if (value == null || !isEnabled) "-" else value.toString())
            Text(labels.resolve(label))
            Text(labels.resolve(secondaryLabel))
            Text(labels.resolve(tertiaryLabel))
        }
    }

    private fun bandColor(color: CardColor): Color = when (color) {
        CardColor.Green -> Color(0xFF4CAF50)
        CardColor.Blue -> Color(0xFF2196F3)
        CardColor.Orange -> Color(0xFFFF9800)
        CardColor.Red -> Color(0xFFF44336)
        CardColor.Yellow -> Color(0xFFFFEB3B)
        CardColor.Purple -> Color(0xFF9C27B0)
        CardColor.Maroon -> Color(0xFF800000)
        else -> Color.Gray
    }

    /**
     * The [items] as the pages of a pager that opens at [page], each page the item as text; a tap
     * gives the item to [onItemClick]. The [source] has no fields to read.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun showPagerItems(source: paging.PageSource, page: Int, items: java.util.ArrayList<*>, onItemClick: Function1<*, *>) {
        val state = androidx.compose.foundation.pager.rememberPagerState(initialPage = page.coerceIn(0, maxOf(items.size - 1, 0))) { items.size }
        androidx.compose.foundation.pager.HorizontalPager(state = state) { index ->
            val item = items[index]
            androidx.compose.material3.Text(
                text = item.toString(),
                modifier = androidx.compose.ui.Modifier.clickable { (onItemClick as (Any?) -> Any?).invoke(item) },
            )
        }
    }

    /**
     * One sensor reading (app/device/ui/DispatchLambda.java, branch 3): the sensor's label, its [value] with its
     * [unitKey]'s text (or the [titleKey]'s text where there is no value) and, where [showDescription], the
     * [descriptionKey]'s text. [color] is the card's colour, which this plain form does not paint.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    @Composable
    fun showSensorValue(
        sensorType: SensorType,
        value: Int?,
        titleKey: TextKey?,
        color: CardColor?,
        showDescription: Boolean,
        unitKey: TextKey?,
        descriptionKey: TextKey?,
    ) {
        val labels = app.connectivity2.LabelResolver()
        Column(Modifier.padding(8.dp)) {
            Text(labels.getString(sensorType.label))
            Text(if (value != null) "$value ${labels.getString(unitKey)}" else labels.getString(titleKey))
            if (showDescription) Text(labels.getString(descriptionKey))
        }
    }
}
