/*
 * Checks VideoProvider as Robolectric registers it under its authority. openAssetFile throws
 * FileNotFoundException for the bare authority URI, which names no asset, and for a path whose
 * asset is not found.
 */
package com.ixretra.oneapp.android.common.utils

import android.app.Application
import android.net.Uri
import java.io.FileNotFoundException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The provider that hands the app's bundled videos to a player by asset name. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoProviderTest {

    private val provider = Robolectric.setupContentProvider(VideoProvider::class.java, "com.ixretra.oneapp.android.videoprovider")
    /**
     * This is the same authority as the setup above, so both URIs below resolve to this provider.
     */
    private val base = "content://com.ixretra.oneapp.android.videoprovider"

    @Test
    fun aUriWithoutANameOrNamingNoAssetIsNotFound() {
        // The bare authority has no path segment to take an asset name from.
        assertThrows(FileNotFoundException::class.java) { provider.openAssetFile(Uri.parse(base), "r") }
        assertThrows(FileNotFoundException::class.java) { provider.openAssetFile(Uri.parse("$base/videos/intro.mp4"), "r") }
    }
}
