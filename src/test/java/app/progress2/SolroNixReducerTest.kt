/*
 * Drives SolroNixReducer.reduce through one location lookup. A LocationRequest from an idle state
 * sets isLoading. A second request while loading returns the identical state object. Either an
 * ApplianceStateChange carrying a located state or a LoadingFinished clears the flag.
 */
package app.progress2

import Oh.ApplianceStateChange
import Oh.LoadingFinished
import Oh.LocationRequest
import app.wrapper.SolroNixLocationState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The SolroNix location slice: a request starts a lookup unless one runs, a found location ends it. */
class SolroNixReducerTest {

    @Test
    fun aRequestStartsOneLookupAndAFoundLocationEndsIt() {
        val loading = SolroNixReducer.reduce(SolroNixLocationState(), LocationRequest)
        assertTrue(loading.isLoading)
        // assertSame, not assertEquals: a repeated request must hand back the very same instance.
        assertSame(loading, SolroNixReducer.reduce(loading, LocationRequest))
        val found = SolroNixReducer.reduce(loading, ApplianceStateChange(SolroNixLocationState(null, true, "Main Street 1", "Zone 2")))
        assertFalse(found.isLoading)
        assertEquals("Zone 2", found.zoneName)
        assertTrue(found.isLocated)
        assertFalse(SolroNixReducer.reduce(loading, LoadingFinished).isLoading)
    }
}
