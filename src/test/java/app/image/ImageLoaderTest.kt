/*
 * Checks what ImageLoader emits. A download from a local port with nothing listening emits a
 * progress result and then an error. decodeImageData turns transfer states without usable data
 * into either a progress or an error result.
 */
package app.image

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What an image download shows while it runs and when it fails. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImageLoaderTest {

    @Test
    fun aDownloadThatCannotConnectShowsProgressThenAnError() = runBlocking {
        // Port 9 on the loopback address refuses the connection here, so the flow ends after the
        // error and toList returns.
        val results = ImageLoader().download("http://127.0.0.1:9/missing.png").toList()
        assertEquals(listOf(ImageResult(progress = true), ImageResult(error = true)), results)
    }

    @Test
    fun stagesWithoutUsableDataDecodeToProgressOrError() {
        // Builds a TransferState with the given flags; the svg argument sets its closed field.
        fun stage(ready: Boolean, retry: Boolean, data: ByteArray?, svg: Boolean) =
            TransferState().also { it.ready = ready; it.retry = retry; it.data = data; it.closed = svg }

        // Ready with no data means the download is still in progress. Without ready, a state with
        // no data is an error, whether or not retry is set.
        assertEquals(ImageResult(progress = true), ImageLoader.decodeImageData(stage(true, false, null, false)))
        assertEquals(ImageResult(error = true), ImageLoader.decodeImageData(stage(false, true, null, false)))
        assertEquals(ImageResult(error = true), ImageLoader.decodeImageData(stage(false, false, null, false)))
        // An SVG body that does not parse is an error, not a crash.
        assertEquals(ImageResult(error = true), ImageLoader.decodeImageData(stage(false, false, "<svg".toByteArray(), true)))
    }
}
