/*
 * Checks which extra-rinse level the resolver picks from an option's names, using an anonymous
 * option that reports only the names it is given.
 */
package app.appliance.config

import app.appliance.capability.ApplianceOption
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which extra-rinse setting the washer's extra-rinse switch turns on. */
class RinseOptionResolverTest {

    private fun option(vararg names: String) = object : ApplianceOption {
        override fun optionNames() = names.toList()
    }

    @Test
    fun withOffAndOneLevelTheLevelIsPicked() {
        // With SPIN among the names, level 3 is still picked; two levels without OFF give level 2.
        assertEquals(RinseOption.EXTRA_RINSE_3, RinseOptionResolver.selectExtraRinse(option("EXTRA_RINSE_OFF", "SPIN", "EXTRA_RINSE_3")))
        assertEquals(RinseOption.EXTRA_RINSE_2, RinseOptionResolver.selectExtraRinse(option("EXTRA_RINSE_3", "EXTRA_RINSE_2")))
    }

    @Test
    fun otherwiseTheFirstLevelIsTheFallback() {
        // A null option and a list with OFF plus two levels both fall back to level 1.
        assertEquals(RinseOption.EXTRA_RINSE_1, RinseOptionResolver.selectExtraRinse(null))
        assertEquals(RinseOption.EXTRA_RINSE_1, RinseOptionResolver.selectExtraRinse(option("EXTRA_RINSE_OFF", "EXTRA_RINSE_2", "EXTRA_RINSE_3")))
    }
}
