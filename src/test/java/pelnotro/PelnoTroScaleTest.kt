package pelnotro

import org.junit.Assert.assertEquals
import org.junit.Test

class PelnoTroScaleTest {

    @Test
    fun percentageScaleIsAFractionOfMax() {
        assertEquals(1.0f, PelnoTroScale(7).percentage, 0.0001f)
        assertEquals(0.5f, PelnoTroScale(2, 0, 4, 1, PelnoTroScaleType.PERCENTAGE, null).percentage, 0.0001f)
        assertEquals(0f, PelnoTroScale(3, 0, 0, 1, PelnoTroScaleType.PERCENTAGE, null).percentage, 0.0001f)
    }

    @Test
    fun levelScaleIsAWholePercentageOfTheLevelCount() {
        // 0..4 step 1 holds five levels: 2 of them is 40 %.
        assertEquals(40f, PelnoTroScale(2, 0, 4, 1, PelnoTroScaleType.LEVEL, null).percentage, 0.0001f)
        // 0..4 step 2 holds three levels (0, 2, 4): 1 of them is 33 % after integer division.
        assertEquals(33f, PelnoTroScale(1, 0, 4, 2, PelnoTroScaleType.LEVEL, null).percentage, 0.0001f)
    }
}
