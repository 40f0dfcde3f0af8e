/*
 * Checks that the resolver maps trimmed, exactly written cloud type ids to appliance types, and
 * anything else, including null, to Unsupported.
 */
package app.appliance.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** Resolving the cloud's appliance type id to an [ApplianceType]. */
class ApplianceTypeResolverTest {

    @Test
    fun aKnownIdResolvesToItsTypeAfterTrimming() {
        assertEquals(ApplianceType.Oven, ApplianceTypeResolver.resolve("OV"))
        // Spaces around the id are trimmed before matching, so " PUREA9 " still maps to the A9
        // purifier.
        assertEquals(ApplianceType.WellbeingA9, ApplianceTypeResolver.resolve(" PUREA9 "))
    }

    @Test
    fun aMissingOrUnknownIdIsUnsupported() {
        assertEquals(ApplianceType.Unsupported, ApplianceTypeResolver.resolve(null))
        assertEquals(ApplianceType.Unsupported, ApplianceTypeResolver.resolve("XYZ"))
        // The match is case-sensitive.
        assertEquals(ApplianceType.Unsupported, ApplianceTypeResolver.resolve("ov"))
    }
}
