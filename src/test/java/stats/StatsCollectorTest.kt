/*
 * Feeds three samples to StatsCollector and checks the running summary a registered receiver gets,
 * then what a receiver registered afterwards gets.
 */
package stats

import org.junit.Assert.assertEquals
import org.junit.Test

class StatsCollectorTest {

    @Test
    fun keepsRunningCountMinMaxAndMeanPerReceiver() {
        val seen = ArrayList<VitalInfo>()
        val collector = StatsCollector()
        collector.register(ApplianceStateUpdate { seen.add(it) })
        collector.update(60.0)
        collector.update(30.0)
        collector.update(45.0)
        // For 60, 30 and 45 the count is 3, the minimum 30, the maximum 60 and the mean
        // (60+30+45)/3 = 45.
        assertEquals(VitalInfo(3, 30.0, 60.0, 45.0), seen.last())
        // A receiver registered late starts from the last sample.
        val late = ArrayList<VitalInfo>()
        collector.register(ApplianceStateUpdate { late.add(it) })
        assertEquals(VitalInfo(1, 45.0, 45.0, 45.0), late.single())
    }
}
