/*
 * CdcResponse.parse turns an account response's JSON text into a response, and missingFields
 * reports the profile fields that are absent or invalid. The set comparisons ignore order and only
 * check which fields are reported.
 */
package app.auth.gigya

import org.junit.Assert.assertEquals
import org.junit.Test

class CdcResponseTest {

    @Test
    fun aCompleteProfileWithAnInvalidFirstNameMissesOnlyTheFirstName() {
        // Every field is present, but a first name of "." counts as invalid, so only FirstName is
        // reported.
        val response = CdcResponse.parse(
            """{"errorCode":0,"profile":{"uid":"u1","firstName":".","lastName":"Berg","country":"SE","languages":"sv"},
            "data":{"id":"app"},"preferences":{"extra":{"consent":{"entitlements":[],"isConsentGranted":true}}}}"""
        )

        assertEquals("u1", response?.profile?.uid)
        assertEquals(linkedSetOf(ProfileField.FirstName), CdcResponse.missingFields(response))
    }

    @Test
    fun readsTheProfileFromTheAccountInfoTextWhenTheObjectIsMissing() {
        // There is no profile object here, so the profile is read from the JSON held as a string
        // in accountInfo; the terms, data source, languages and last name it lacks are all
        // reported.
        val response = CdcResponse.parse(
            """{"errorCode":0,"accountInfo":"{\"firstName\":\"Ana\",\"country\":\"SE\"}"}"""
        )

        assertEquals("Ana", response?.profile?.firstName)
        assertEquals(
            linkedSetOf(ProfileField.ToSOneApp, ProfileField.DataSourceCode, ProfileField.Languages, ProfileField.LastName),
            CdcResponse.missingFields(response),
        )
    }
}
