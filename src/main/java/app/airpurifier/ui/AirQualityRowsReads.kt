package app.airpurifier.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import app.api.TextKey
import app.di.lambdas.CardDetailsData
import app.ui11.AirQualityComposables
import labels.Labels
import org.koin.compose.koinInject
import wellbeing.SensorStatus
import wellbeing.SensorType
import wellbeing.SensorValue

// What AirQualityRowsLambda reads of a sensor reading and a card, and the cells it draws.

/** The sensor's name (its type's). */
internal val SensorValue.name: String get() = type.name

/** The reading as text: the indoor value, "-" while there is none. */
internal fun SensorValue.amount(): String {
    val reading = value?.takeIf { !isPlaceholder } ?: return "-"
    return if (reading % 1f == 0f) reading.toInt().toString() else reading.toString()
}

/** The range of the scale band the reading falls in ("" when it falls in none). */
internal fun SensorValue.range(): String {
    val reading = value?.takeIf { !isPlaceholder } ?: return ""
    return statusRange?.firstOrNull { reading >= it.rangeStartValue && reading <= it.rangeEndValue }?.range.orEmpty()
}

/** Where the reading comes from (indoor or outdoor), as its label key. */
internal fun SensorValue.modeLabel(): TextKey? = sourceKey

/** Normal while the sensor gives a real reading, else NoReading. */
internal val SensorValue.status: SensorStatus
    get() = if (value != null && !isPlaceholder) SensorStatus.Normal else SensorStatus.NoReading

/** The line under the reading: its description's label key. */
internal val SensorValue.caption: TextKey? get() = descriptionKey

/** The density-independent [dp] in pixels. */
internal fun androidx.compose.ui.unit.Density.toPixels(dp: Float): Float = dp * density

/** The card's bullet items. */
internal val CardDetailsData<*>.items: List<*>? get() = bulletListItems

@Suppress("UNCHECKED_CAST")
private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

/**
 * One cell of the air quality rows: the sensor's label, its reading and band range (struck through
 * while its line is dashed), its source and caption; a tap hands the sensor's type (or its name,
 * for a type the app does not know) to [onClick].
 */
@Suppress("UNUSED_PARAMETER")
internal fun AirQualityComposables.dataCell(
    modifier: Modifier,
    name: String,
    amount: String,
    range: String,
    status: SensorStatus,
    isDashed: Boolean,
    onClick: Function1<Any?, Any?>,
    isSingleItem: Boolean,
    caption: TextKey?,
    modeLabel: TextKey?,
    composer: Composer,
    changed: Int,
) = compose(composer, changed) {
    val labels = koinInject<Labels>()
    val type = SensorType.entries.firstOrNull { it.name == name }
    Column(modifier = modifier.clickable { onClick(type ?: name) }) {
        Text(type?.let { labels.resolve(it.label) } ?: name)
        Text(
            if (status == SensorStatus.Normal) amount else "-",
            textDecoration = if (isDashed) TextDecoration.LineThrough else null,
        )
        if (range.isNotEmpty()) Text(range)
        modeLabel?.let { Text(labels.resolve(it)) }
        caption?.let { Text(labels.resolve(it)) }
    }
}

/** An empty cell that takes its share of a row. */
internal fun AirQualityComposables.emptyCell(modifier: Modifier, composer: Composer, changed: Int) = compose(composer, changed) {
    Spacer(modifier)
}
