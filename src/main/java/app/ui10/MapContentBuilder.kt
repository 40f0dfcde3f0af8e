/*
 * Gathers static helpers for three separate jobs: a composable that puts a circle on a Google Map
 * and keeps it in step with its parameters, a Ktor call rewrapped around new body content, and
 * arithmetic that builds kotlinx-datetime periods. The period helpers form a chain.
 * createDateTimePeriod gets whole months from totalMonths, folds hours, minutes, seconds and
 * nanoseconds into one nanosecond count, then hands both to createPeriod. removeAllFrom stands
 * apart and shares no state with the rest. The file-wide suppression lets calls to library
 * declarations that are not visible outside their own modules compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.common.collect.Multiset as CollectionWrapper
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.maps.android.compose.CircleNode
import com.google.maps.android.compose.MapApplier
import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.buildDateTimePeriod
import io.ktor.client.plugins.observer.wrapWithContent

object MapContentBuilder {

    /**
     * Creates the circle once, when the node enters the composition, and then pushes only changed
     * parameters onto it. The factory throws IllegalStateException through checkNotNull when the
     * current applier is not a MapApplier, its map is null, or addCircle returns null, so this
     * must be called inside map content.
     */
    @Composable
    @JvmStatic
    public fun MapMarkerContent(
        position: LatLng,
        clickable: Boolean = false,
        fillColor: Color,
        radius: Double,
        strokeColor: Color,
        strokePattern: List<PatternItem>? = null,
        strokeWidth: Float,
        tag: Any? = null,
        visible: Boolean = true,
        zIndex: Float = 0f,
        onClick: (Circle) -> Unit = {},
    ) {
        // Read here in the composable body because currentComposer cannot be read inside the
        // factory lambda, which is not composable.
        val mapApplier = currentComposer.applier as? MapApplier
        // Each set block runs when its value differs from the one stored at the last composition,
        // so a new click handler or tag replaces the old one in place without recreating the
        // circle; colors are converted to ARGB ints both here and in the factory.
        ComposeNode<CircleNode, MapApplier>(
            factory = {
                val circle = checkNotNull(
                    mapApplier?.map?.addCircle(
                        CircleOptions()
                            .center(position)
                            .clickable(clickable)
                            .fillColor(fillColor.toArgb())
                            .radius(radius)
                            .strokeColor(strokeColor.toArgb())
                            .strokePattern(strokePattern)
                            .strokeWidth(strokeWidth)
                            .visible(visible)
                            .zIndex(zIndex)
                    )
                )
                circle.tag = tag
                CircleNode(circle, onClick)
            },
            update = {
                set(onClick) { this.onCircleClick = it }
                set(position) { this.circle.center = it }
                set(clickable) { this.circle.isClickable = it }
                set(fillColor) { this.circle.fillColor = it.toArgb() }
                set(radius) { this.circle.radius = it }
                set(strokeColor) { this.circle.strokeColor = it.toArgb() }
                set(strokePattern) { this.circle.strokePattern = it }
                set(strokeWidth) { this.circle.strokeWidth = it }
                set(tag) { this.circle.tag = it }
                set(visible) { this.circle.isVisible = it }
                set(zIndex) { this.circle.zIndex = it }
            }
        )
    }

    /**
     * The returned call, not c, is the one whose body is read from content.
     */
    @JvmStatic
    public fun buildHttpRequest(
        c: HttpClientCall,
        content: ByteReadChannel
    ): HttpClientCall {
        // Ktor's DelegatedCall(client, content, c) (request and response wrapped as DelegatedRequest
        // and DelegatedResponse over content) is built by its public wrapWithContent.
        return c.wrapWithContent(content)
    }

    /**
     * Removes from m every element of elements and returns true if m changed. It picks the cheaper
     * loop: when the elements form a Set larger than m, it walks m and tests membership in that
     * set; otherwise it calls m.remove once per element. For example, with 3 items in m and a set
     * of 10, this costs 3 lookups instead of 10 removals. Empty elements returns false.
     */
    @JvmStatic
    public fun removeAllFrom(m: MutableSet<Any?>, elements: Collection<Any?>): Boolean {
        // A Guava Multiset is reduced to its distinct elements, so repeated counts cause no
        // repeated removals and the set branch can apply.
        val unwrappedElements = elements.let { if (it is CollectionWrapper<*>) it.elementSet() else it }
        return if (unwrappedElements is Set<*> && unwrappedElements.size > m.size) {
       var removed = false
            val iterator = m.iterator()
            while (iterator.hasNext()) {
                // Removal goes through the iterator because removing from m directly while
                // iterating it would throw ConcurrentModificationException for the standard JVM
                // sets.
                if (unwrappedElements.contains(iterator.next())) {
                    iterator.remove()
                    removed = true
                }
            }
          removed
        } else
            return unwrappedElements.fold(false) { removedAny, element ->
           if (m.remove(element)) true else removedAny
            }
    }

    /**
     * Returns years * 12 + months, computed in Long so the product cannot wrap before the range
     * check. For example, 2 years and 3 months gives 27, while Int.MAX_VALUE years throws
     * IllegalArgumentException instead of returning a wrapped value. Negative inputs are accepted
     * and count backwards.
     */
    @JvmStatic
    public fun totalMonths(
        years: Int,
        months: Int
    ): Int  {
        val sum = years.toLong() * 12 + months
        require(sum in Int.MIN_VALUE..Int.MAX_VALUE) {
            "The total number of months in $years years and $months months overflows an Int"
        }
        return sum.toInt()
    }

    /**
     * Returns a DatePeriod with no time part when nanoseconds is zero, and otherwise a period that
     * also carries the nanoseconds; for example, (14, 2, 0) yields a date-only period of 14 months
     * and 2 days.
     */
    @JvmStatic
    public fun createPeriod(totalMonths: Int, days: Int, nanoseconds: Long): DateTimePeriod =
        if (nanoseconds != 0L)
            buildDateTimePeriod(totalMonths, days, nanoseconds)
        else
            DatePeriod(totalMonths, days)

    /**
     * Normalizes the parts into total months, days and total nanoseconds, passing days through
     * untouched. Throws IllegalArgumentException when the months overflow an Int or the
     * nanoseconds overflow a Long.
     */
    @JvmStatic
    public fun createDateTimePeriod(
        years: Int,
        months: Int,
        days: Int,
        hours: Int,
        minutes: Int,
        seconds: Int,
        nanoseconds: Long
    ): DateTimePeriod {
        val totalMonths = totalMonths(years, months)
        // Multiplying by 60L moves the sum into Long so large Int hours cannot wrap, and the
        // truncating division moves any whole seconds held in nanoseconds into totalSeconds.
        var totalSeconds = nanoseconds / 1_000_000_000L + (hours * 60L + minutes) * 60L + seconds

        val totalNanoseconds = try {
            // The % operator keeps the dividend's sign, so the remainder can oppose totalSeconds.
            // For example, 1 hour and -1 nanosecond gives totalSeconds 3600 and remainder -1,
            // which adjust to 3599 and 999_999_999 for a total of 3_599_999_999_999.
            var nanosRemainder = nanoseconds % 1_000_000_000L
            // keep the seconds and the remaining nanoseconds on the same sign
            if (totalSeconds > 0L && nanosRemainder < 0L) {
                totalSeconds -= 1L
                nanosRemainder += 1_000_000_000L
            } else if (totalSeconds < 0L && nanosRemainder > 0L) {
                totalSeconds += 1L
                nanosRemainder -= 1_000_000_000L
            }
            // With equal signs the product never exceeds the total in size, so the exact
            // operations throw only when the total itself cannot fit a Long.
            Math.addExact(Math.multiplyExact(totalSeconds, 1_000_000_000L), nanosRemainder)
        } catch (e: ArithmeticException) {
            throw IllegalArgumentException("The total number of nanoseconds in $hours hours, $minutes minutes, ${seconds} seconds, and $nanoseconds nanoseconds overflows a Long")
        }
        return createPeriod(totalMonths, days, totalNanoseconds)
    }


}
