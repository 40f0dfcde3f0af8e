package stats

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The frame-rate vital: each frame's rate from the time since the last frame, within 1..240 fps. */
class FrameRateMonitorTest {

    private val rates = mutableListOf<Double>()
    private val listener = object : SampleListener {
        override fun register(stateUpdate: ApplianceStateUpdate?) {}
        override fun update(value: Double) {
            rates += value
        }
    }

    @Test
    fun reportsTheRateBetweenFramesWithinRange() {
        val monitor = FrameRateMonitor(listener) { false }
        monitor.doFrame(1_000_000_000L)
        // The first frame only sets the start.
        assertTrue(rates.isEmpty())
        monitor.doFrame(1_016_666_667L)
        assertEquals(60.0, rates.single(), 0.01)
        // Ten seconds without a frame is 0.1 fps: out of range, not reported.
        monitor.doFrame(11_016_666_667L)
        // The same timestamp twice gives no time span, nothing is reported.
        monitor.doFrame(11_016_666_667L)
        // A span of 2 ms is 500 fps: out of range too.
        monitor.doFrame(11_018_666_667L)
        monitor.doFrame(11_028_666_667L)
        assertEquals(listOf(60.0, 100.0), rates.map { Math.round(it * 100) / 100.0 })
    }
}
