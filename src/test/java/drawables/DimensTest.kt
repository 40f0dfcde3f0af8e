/*
 * Checks Dimens.findDrawable, which finds an app drawable's resource id by its name.
 */
package drawables

import com.ixretra.oneapp.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DimensTest {

    @Test
    fun findsTheAppsDrawableByItsResourceNameOnly() {
        // The name "ic_warning" gives the same id as R.drawable.ic_warning.
        assertEquals(R.drawable.ic_warning, Dimens.findDrawable("ic_warning"))
        // An unknown name gives null rather than throwing.
        assertNull(Dimens.findDrawable("no_such_drawable"))
        // The empty name gives null as well.
        assertNull(Dimens.findDrawable(""))
    }
}
