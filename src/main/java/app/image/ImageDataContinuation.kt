package app.image

import io.ktor.utils.io.S_2

class ImageDataContinuation(
	private val sink: ClearEntriesContinuation,
) {

	/**
	 * Forwards the wrapped channel to the entry writer.
	 */
	suspend operator fun invoke(value: S_2) {
		sink(value.a)
	}
}
