/*
 * Describes one state of an image load: still loading, a decoded bitmap, or an error. Two results
 * are equal when all three fields match.
 */
package app.image

import androidx.compose.ui.graphics.ImageBitmap

class ImageResult(
	val progress: Boolean = false, val bitmap: ImageBitmap? = null, val error: Boolean = false,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImageResult) return false
		if (progress != other.progress) return false
		if (bitmap != other.bitmap) return false
		if (error != other.error) return false
		return true
	}

	override fun hashCode(): Int {
		var result = progress.hashCode()
		// A null bitmap adds 0 to the hash.
		result = 31 * result + (bitmap?.hashCode() ?: 0)
		result = 31 * result + error.hashCode()
		return result
	}

	override fun toString(): String =
		"PlatformSpecificImageData(progress=$progress, imageBitmap=$bitmap, error=$error)"
}
