/*
 * Combines three things: a composable that forwards each emission of a button-tap flow to a
 * suspend handler, factories that build TextValue timer records, and abstract graph-merge hooks
 * for subclasses. The two timer factories differ only in the run state they set for a positive
 * duration. Both compute the stop time in the device's default time zone.
 */
package app.ui10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.errors.GraphEdge
import app.errors.GraphNode
import app.errors.MergeGraph
import app.events.ButtonTapFlow
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.datetime.TimeZone as TimeZoneValue
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import wellbeing.RunState
import wellbeing.TextValue

abstract class TimerActionHandler {
    companion object {
        @Composable
        fun ButtonTapsEffect(
            buttonTaps: ButtonTapFlow,
            handler: suspend (Any?) -> Unit,
        ) {
            // Collection restarts whenever the flow or the handler instance changes, and is
            // cancelled when the effect leaves composition.
            LaunchedEffect(buttonTaps, handler) {
                buttonTaps.collect { handler(it) }
            }
        }

        fun createStartTimer(start: DateTimeValue?, l: Long): TextValue {
            // Only a positive duration counts: start 10:00 with l = 90 gives a stop time of
            // 10:01:30; zero or a negative value gives NotSet with no stop time.
            if (l > 0L && l != Long.MIN_VALUE) {
                return TextValue(
                    runState = RunState.Start,
                    startTime = start,
                    stopTime = start?.let { t ->
                        val zone = TimeZoneValue.defaultZone
                        DateTimes.toInstant(t, zone).plus(l.toDuration(DurationUnit.SECONDS))
                            ?.let { DateTimes.toDateTime(it, zone) }
                    }
                )
            } else
                return TextValue(
                    runState = RunState.NotSet,
                    startTime = start,
                    stopTime = null
                )
        }

        fun toStatusText(z: Boolean): String {
            return if (z) "enabled" else "disabled"
        }

        fun createStopTimer(start: DateTimeValue?, l: Long): TextValue {
            // Same rules as createStartTimer, but a positive duration yields RunState.Stop.
            if (l > 0L && l != Long.MIN_VALUE) {
                return TextValue(
                    runState = RunState.Stop,
                    startTime = start,
                    stopTime = start?.let { t ->
                        val zone = TimeZoneValue.defaultZone
                        DateTimes.toInstant(t, zone).plus(l.toDuration(DurationUnit.SECONDS))
                            ?.let { DateTimes.toDateTime(it, zone) }
                    }
                )
            } else
                return TextValue(
                    runState = RunState.NotSet,
                    startTime = start,
                    stopTime = null
                )
        }
    }

    abstract fun canMergeEdges(graph: MergeGraph, expected: GraphEdge, update: GraphEdge): Boolean
    abstract fun canMergeNodes(graph: MergeGraph, expected: GraphNode, update: GraphNode): Boolean
    abstract fun canMergeObjects(graph: MergeGraph, expected: Any?, update: Any?): Boolean
    abstract fun onThreadAttached(node: GraphNode, thread: Thread)
    abstract fun mergeNodes(node: GraphNode, next: GraphNode)
}
