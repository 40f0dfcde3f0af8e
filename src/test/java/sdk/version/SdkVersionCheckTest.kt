/*
 * Checks SdkVersionCheck.isSdkAtLeastS under Robolectric at two API levels, and models preview
 * builds by changing Build.VERSION.CODENAME through reflection. The codename is captured when the
 * class is constructed and written back after each test, so a preview codename set in one test
 * does not carry into the next test in the same JVM.
 */
package sdk.version

import android.app.Application
import android.os.Build
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkVersionCheckTest {

    /**
     * This is read at construction, before any test changes the field, so restoreCodename has the
     * runner's own value to put back.
     */
    private val releaseCodename = Build.VERSION.CODENAME

    @After
    fun restoreCodename() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "CODENAME", releaseCodename)
    }

    @Test
    @Config(sdk = [31])
    fun sAndLaterReleasesPass() {
        assertTrue(SdkVersionCheck.isSdkAtLeastS())
    }

    @Test
    @Config(sdk = [30])
    fun anEarlierReleasePassesOnlyAsAPreviewOfSOrLater() {
        // At API level 30 the result depends on the codename alone: "REL" fails, "S" passes and
        // "R" fails.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "CODENAME", "REL")
        assertFalse(SdkVersionCheck.isSdkAtLeastS())
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "CODENAME", "S")
        assertTrue(SdkVersionCheck.isSdkAtLeastS())
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "CODENAME", "R")
        assertFalse(SdkVersionCheck.isSdkAtLeastS())
    }
}
