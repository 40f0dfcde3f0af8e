/*
 * Checks, under Robolectric with a plain Application, two static wrappers on BluetoothCompat:
 * building a BoringLayout from the metrics that isBoring measures, and reading a profile-picture
 * Uri out of a Bundle. The layout test feeds isBoring's result straight into createBoringLayout,
 * so it depends on the first call returning non-null metrics.
 */
package app.connectivity

import android.os.Bundle
import android.net.Uri
import android.text.Layout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The platform wrappers whose argument handling matters: the boring-layout build and the profile-picture read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BluetoothCompatTest {

    @Test
    fun aBoringLayoutGetsTheEllipsisAndTheFallbackFlagInTheirPlaces() {
        val paint = TextPaint().apply { textSize = 20f }
        val metrics = BluetoothCompat.isBoring("Oven", paint, TextDirectionHeuristics.LTR)
        assertNotNull(metrics)
        val layout = BluetoothCompat.createBoringLayout(
            "Oven", paint, 200, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, metrics, true, true, TextUtils.TruncateAt.END, 120,
        )
        // The layout width is 200 but the trailing argument is 120, so reading 120 back shows that
        // argument reached the ellipsized-width slot rather than being mixed up with the width.
        assertEquals(120, layout.ellipsizedWidth)
        assertTrue(layout.isFallbackLineSpacingEnabled)
    }

    @Test
    fun theProfilePictureIsReadOnlyAsAnAddress() {
        val key = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI"
        val picture = Uri.parse("https://example.com/me.png")
        // Only a Uri stored as a Parcelable under the key is returned; the same text stored as a
        // String gives null, as does a Bundle without the key.
        assertEquals(picture, BluetoothCompat.getProfilePictureUri(Bundle().apply { putParcelable(key, picture) }))
        assertNull(BluetoothCompat.getProfilePictureUri(Bundle().apply { putString(key, "https://example.com/me.png") }))
        assertNull(BluetoothCompat.getProfilePictureUri(Bundle()))
    }
}
