/*
 * Downloads an image over HTTP and turns it into a stream of ImageResult values for display.
 * download first emits a loading state, then one final state. That state is an error when
 * fetchImage returns null; otherwise it carries the body bytes, tagged as SVG or bitmap by the
 * Content-Type. decodeImageData maps each state to a progress or error result, or to a bitmap from
 * AndroidSVG or BitmapFactory.
 */
package app.image

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.createBitmap
import io.ktor.client.plugins.ResponseException
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.http.URLParserException
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class ImageLoader {
	private val client = HttpClient { ignoreUnsupportedContent() }

	fun download(url: String): Flow<ImageResult> = flow {
		flow<TransferState> {
			// One TransferState object is changed and emitted again each time. This works because
			// collect decodes each emission before the inner flow resumes and changes the object.
			val imageData = TransferState()
			imageData.ready = true
			imageData.retry = false
			imageData.data = null
			imageData.closed = false
			emit(imageData)
			val downloadResult = fetchImage(this@ImageLoader, url)
			if (downloadResult == null) {
				imageData.ready = false
				imageData.retry = true
				imageData.data = null
				imageData.closed = false
				emit(imageData)
			} else {
				val data = downloadResult.bytes
				// This is a substring check, so a type such as image/svg+xml takes the SVG path.
				// Any other type, including the octet-stream fallback, goes to BitmapFactory.
				val isSvg = downloadResult.contentType.contains(
					"svg", ignoreCase = true
				)
				if (isSvg) {
					imageData.ready = false
					imageData.retry = false
					imageData.closed = true
					imageData.data = data
					emit(imageData)
				} else {
					imageData.ready = false
					imageData.retry = false
					imageData.closed = false
					imageData.data = data
					emit(imageData)
				}
			}
		}.collect { emit(decodeImageData(it)) }
	}

	companion object {
		suspend fun fetchImage(
			loader: ImageLoader, url: String
		): DownloadedImage? {
			// Network, URL parsing and response exceptions become null, which download reports as
			// an error. Other exceptions reach the flow's collector.
			return try {
				val downloadResponse: HttpResponse =
					loader.client.get(url)
				val resultBytes: ByteArray = downloadResponse.body()
				val contentType = downloadResponse.headers["Content-Type"]
					?: "application/octet-stream"
				DownloadedImage(
					contentType = contentType, bytes = resultBytes
				)
			} catch (t: IOException) {
				null
			} catch (t: URLParserException) {
				null
			} catch (t: ResponseException) {
				null
			}
		}

		private fun decodeBitmapImage(bytes: ByteArray): ImageResult {
			val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
			// BitmapFactory returns null instead of throwing when it cannot decode the bytes.
			return if (bitmap == null) {
				ImageResult(error = true)
			} else {
				ImageResult(bitmap = bitmap.asImageBitmap())
			}
		}

		/** @throws SVGParseException
		 */
		@Throws(SVGParseException::class)
		private fun renderSvgImage(bytes: ByteArray): ImageResult {
			val contents = String(bytes)
			val svg = SVG.getFromString(contents)

			// documents without a usable size are rendered at 512 px
			val width = svg.documentWidth.takeIf { it.isFinite() && it > 0f } ?: 512f
			val height = svg.documentHeight.takeIf { it.isFinite() && it > 0f } ?: 512f

			// larger documents are scaled down to fit within the screen size
			val limit = Resources.getSystem().displayMetrics
				.let { maxOf(it.widthPixels, it.heightPixels) }
				.coerceAtLeast(1)
				.toFloat()
			// For example, a 1080x2400 screen gives a limit of 2400. A 4800x1200 document then
			// gets scale min(1, 0.5, 2) = 0.5 and renders at 2400x600.
			val scale = minOf(1f, limit / width, limit / height)
			// Without a view box, a smaller document size would crop the drawing instead of
			// scaling it. A view box covering the original size is therefore added.
			if (scale < 1f && svg.documentViewBox == null) {
				svg.setDocumentViewBox(0f, 0f, width, height)
			}
			// Clamping to 1 keeps createBitmap from getting a zero size after toInt truncates the
			// value.
			val targetWidth = (width * scale).coerceAtLeast(1f)
			val targetHeight = (height * scale).coerceAtLeast(1f)

			// create a bitmap to render the svg image on
			val bitmap = createBitmap(targetWidth.toInt(), targetHeight.toInt())
			val canvas = Canvas(bitmap)
			svg.documentWidth = targetWidth
			svg.documentHeight = targetHeight
			svg.renderToCanvas(canvas)
			return ImageResult(bitmap = bitmap.asImageBitmap())
		}

		fun decodeImageData(imageData: TransferState): ImageResult {
			// The checks run in order: the loading flag wins, then the failure flag, then missing
			// data. Only after that is the closed flag read, to choose SVG rendering over bitmap
			// decoding.
			return if (imageData.ready) {
				ImageResult(progress = true)
			} else if (imageData.retry) {
				ImageResult(error = true)
			} else {
				val data = imageData.data ?: return ImageResult(error = true)
				try {
					if (imageData.closed) {
						renderSvgImage(data)
					} else {
						decodeBitmapImage(data)
					}
				} catch (cause: SVGParseException) {
					ImageResult(error = true)
				} catch (cause: IllegalArgumentException) {
					ImageResult(error = true)
				} catch (cause: NullPointerException) {
					ImageResult(error = true)
				} catch (cause: UnsupportedOperationException) {
					ImageResult(error = true)
				}
			}
		}
	}
}
