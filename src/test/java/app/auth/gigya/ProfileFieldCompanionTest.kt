package app.auth.gigya

import org.junit.Assert.assertEquals
import org.junit.Test

/** The sign-in error message names the profile fields it misses; each named field key is picked out. */
class ProfileFieldCompanionTest {

    @Test
    fun picksEveryFieldWhoseKeyTheMessageNamesInDeclarationOrder() {
        assertEquals(
            listOf(ProfileField.LastName, ProfileField.DataSourceCode),
            ProfileFieldCompanion.findMatching("Missing required fields: data.sourceCode, lastName"),
        )
    }

    @Test
    fun keysAreMatchedWithTheirCaseAndAMessageNamingNoneGivesNothing() {
        assertEquals(emptyList<ProfileField>(), ProfileFieldCompanion.findMatching("LASTNAME is missing"))
        assertEquals(emptyList<ProfileField>(), ProfileFieldCompanion.findMatching(""))
    }
}
