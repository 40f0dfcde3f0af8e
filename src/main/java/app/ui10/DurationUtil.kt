/*
 * The file pairs a Compose wrapper that hosts a map view with date-time helpers built on
 * java.time. AndroidViewBridge copies each recomposition's arguments into two remembered state
 * holders. It then hands those holders, a coroutine scope, the composition context and a holder
 * for the view to AndroidView's callbacks. The time helpers go through toZonedDateTime, which
 * turns java.time failures into the datetime arithmetic exception; plusUnit hands time-based units
 * to plusDurationSaturating, which clamps instead of failing. joinWithNewlines is a separate
 * string joiner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui10

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.content.Context
import com.google.android.gms.maps.MapView
import app.ui.content.CameraState
import app.ui.content.DefaultMapPadding
import com.google.maps.android.compose.DefaultMapProperties
import app.ui.content.DefaultOnMapLoaded
import app.ui.content.GoogleMapState
import app.ui.content.MapContent
import com.google.maps.android.compose.MapProperties
import app.ui.content.MapTag
import com.google.maps.android.compose.MapUiSettings
import app.ui.content.MapUiState
import app.survey.ServiceFactory
import app.compose4.MapCallback
import app.callback2.CallbackDispatcher
import app.feed.ui.MultiLambda
import compose.snapshot.MultiLambda as SnapshotMultiLambda
import compose.snapshot.SnapshotDefaults
import kotlinx.datetime.Instant as InstantWrapper
import kotlinx.datetime.toKotlinInstant
import app.time.codec.TimeUnitCompanion
import kotlinx.datetime.DateTimeUnit as TimeUnitBase
import kotlinx.datetime.DateTimeUnit.DayBased as DaysUnit
import kotlinx.datetime.DateTimeUnit.MonthBased as MonthsUnit
import kotlinx.datetime.DateTimeUnit.TimeBased as TimeUnit2
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.DateTimeArithmeticException as ExceptionWrapper
import kotlinx.datetime.TimeZone as TimeZoneWrapper
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.foundation.layout.PaddingValues
import kotlinx.datetime.internal.multiplyAndDivide
import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.AbstractList

@Composable
fun AndroidViewBridge(
    modifier: Modifier = Modifier,
    isReady: Boolean = false,
    cameraState: CameraState,
    title: String? = null,
    padding: Function0<*> = ServiceFactory(6),
    properties: MapProperties = DefaultMapProperties,
    uiSettings: MapUiSettings,
    content: MapContent = MapContent.Empty,
    onCameraMove: Function1<*, *>? = null,
    onMarkerClick: Function1<*, *>? = null,
    onInfoClick: Function0<*>? = null,
    onDragStart: Function0<*>? = null,
    onMapClick: Function1<*, *>? = null,
    onMapLongClick: Function1<*, *>? = null,
    googleMapOptionsFactory: PaddingValues = DefaultMapPadding,
    cameraPositionState: MapTag? = null,
    onMapLoaded: Function2<*, *, *> = DefaultOnMapLoaded
) {
    // In inspection mode only an empty Box with the modifier is laid out, so no map view and no
    // remembered state are created.
    if (LocalInspectionMode.current) {
        Box(modifier = modifier)
        return
    }
    // The holder is created once, and the writes below refresh it on every recomposition, so the
    // view's callbacks read the latest lambdas without recreating the view.
    val currentContent = remember { MapUiState() }
    currentContent.content.value = content
    currentContent.onCameraMove.value = onCameraMove
    currentContent.onMarkerClick.value = onMarkerClick
    currentContent.onInfoClick.value = onInfoClick
    currentContent.onDragStart.value = onDragStart
    currentContent.onMapClick.value = onMapClick
    currentContent.onMapLongClick.value = onMapLongClick
    // The constructor arguments matter only on the first composition; after that the assignments
    // below keep the fields current.
    val state = remember {
        GoogleMapState(
            isReady,
            title,
            cameraState,
            googleMapOptionsFactory,
            properties,
            uiSettings,
            cameraPositionState?.value()
        )
    }

    state.isReady.value = isReady
    state.title.value = title
    state.cameraState.value = cameraState
    state.padding.value = googleMapOptionsFactory
    // Selection is reset to null on every recomposition, whatever it held before.
    state.selection.value = null
    state.properties.value = properties
    state.uiSettings.value = uiSettings
    state.tag.value = cameraPositionState?.value()

    // Holds the parent composition context, which is passed to the last AndroidView callback.
    val initialCameraPosition = rememberCompositionContext()
    // rememberUpdatedState keeps the newest onMapLoaded in one stable State object; it is cast to
    // MutableState when passed below.
    val contextState = rememberUpdatedState(onMapLoaded)

    // Starts as null and is shared with the last callback below.
    val mapViewState = remember { mutableStateOf<Any?>(null) }

    val coroutineScope = rememberCoroutineScope()

    // Keyed on padding, so a new padding lambda yields a new factory object, while an unchanged
    // one reuses the remembered factory.
    val onMapViewCreated = remember(padding) { MapCallback(3, padding) }

    // The last lambda receives the scope, both state holders, the composition context, the view
    // holder and the onMapLoaded state.
    AndroidView(
        onMapViewCreated as (Context) -> MapView, modifier, CallbackDispatcher(27) as (MapView) -> Unit, CallbackDispatcher(28) as (MapView) -> Unit, MultiLambda(
            2,
            coroutineScope, state, initialCameraPosition, currentContent, mapViewState, contextState as MutableState<*>
        ) as (MapView) -> Unit
    )
}

fun toZonedDateTime(instant: InstantWrapper, zone: TimeUnitCompanion): ZonedDateTime {
    try {
        return instant.value.atZone(zone.zone)
    } catch (e: DateTimeException) {
        // Wrapping gives callers one exception type for out-of-range conversions.
        throw ExceptionWrapper(e)
    }
}

fun wrapWithHandler(n: Function2<*, *, *>, k: Function1<*, *>): com.google.android.gms.internal.measurement.i1_2 {
    val a_ = SnapshotMultiLambda(n)
    val a = SnapshotDefaults.instance
    return com.google.android.gms.internal.measurement.i1_2(11, a_, k)
}

/**
 * Months, then days, then nanoseconds are each measured from what remains after adding the
 * previous part. For example, from 10 Jan 08:00 to 12 Mar 09:30 with no offset change, the result
 * is 2 months, then 2 days, then 5,400,000,000,000 ns.
 */
fun periodBetween(instant1: InstantWrapper, instant2: InstantWrapper, zone: TimeZoneWrapper): DateTimePeriod {
    val dateTime1 = toZonedDateTime(instant1, zone)
    val dateTime2 = toZonedDateTime(instant2, zone)
    val months = dateTime1.until(dateTime2, ChronoUnit.MONTHS)
    val afterMonths = dateTime1.plusMonths(months)
    val days = afterMonths.until(dateTime2, ChronoUnit.DAYS)
    val afterDays = afterMonths.plusDays(days)
    val nanos = afterDays.until(dateTime2, ChronoUnit.NANOS)
    // Only the month count is range-checked here.
    if (months > Int.MAX_VALUE || months < Int.MIN_VALUE) {
        throw ExceptionWrapper("The number of months between $instant1 and $instant2 does not fit in an Int")
    }
    return MapContentBuilder.createPeriod(months.toInt(), days.toInt(), nanos)
}

fun plusUnit(instant: InstantWrapper, value: Int, unit: TimeUnitBase, zone: TimeUnitCompanion): InstantWrapper {
    val longValue = value.toLong()
    try {
        val dateTime = toZonedDateTime(instant, zone)
        // Time-based units are added to the instant itself. Day and month units are added to the
        // zoned date-time, so local wall time is kept. For example, 3 of a 2-day unit adds 6 days.
        // multiplyExact throws ArithmeticException on overflow.
        val resultInstant = when (unit) {
            is TimeUnit2 -> plusDurationSaturating(instant, longValue, unit).value.atZone(zone.zone).toInstant()
            is DaysUnit -> dateTime.plusDays(Math.multiplyExact(longValue, unit.amount.toLong())).toInstant()
            is MonthsUnit -> dateTime.plusMonths(Math.multiplyExact(longValue, unit.amount.toLong())).toInstant()
            else -> throw NoWhenBranchMatchedException()
        }
        return resultInstant.toKotlinInstant()
    } catch (e: Exception) {
        // Only DateTimeException and ArithmeticException are rewrapped with a message; any other
        // exception propagates unchanged.
        if (e is DateTimeException || e is ArithmeticException) {
            throw ExceptionWrapper("Instant $instant cannot be represented as local date when adding $longValue $unit to it", e)
        } else {
            throw e
        }
    }
}

fun plusDurationSaturating(instant: InstantWrapper, value: Long, unit: TimeUnit2): InstantWrapper {
    return try {
        // The product value × amount in nanoseconds is split into seconds and leftover
        // nanoseconds. For example, value 3 with a 1,500,000,000 ns unit gives 4 seconds and
        // 500,000,000 ns.
        val result = multiplyAndDivide(value, unit.amount, 1000000000L)
        val seconds = result.quotient
        val nanosecondAdjustment = result.remainder
        instant.value.plusSeconds(seconds).plusNanos(nanosecondAdjustment).toKotlinInstant()
    } catch (e: Exception) {
        // The sign of value alone picks the bound, so zero or negative values clamp to MIN.
        if (e is DateTimeException || e is ArithmeticException) {
            // Clamp to the representable range on overflow
            if (value > 0) InstantWrapper.MAX else InstantWrapper.MIN
        } else {
            throw e
        }
    }
}

/**
 * Elements are joined with "\n" between them and none at the end. For example, [a, b] gives
 * "a\nb", and an empty list gives "".
 */
fun joinWithNewlines(list: AbstractList<Any>): String {
    val iterator = list.iterator()
    val stringBuilder = StringBuilder()
    if (iterator.hasNext()) {
        stringBuilder.append(iterator.next())
        while (iterator.hasNext()) {
            stringBuilder.append("\n")
            stringBuilder.append(iterator.next())
        }
    }
    return stringBuilder.toString()
}
