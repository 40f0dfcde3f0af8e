/*
 * Passes a writer scope's channel to the entry serializer.
 */
package app.image

import io.ktor.utils.io.WriterScope

class ImageDataContinuation(
	private val sink: ClearEntriesContinuation,
) {

	suspend operator fun invoke(value: WriterScope) {
		sink(value.channel)
	}
}
