/*
 * Holds a downloaded response body together with its Content-Type value. hashCode combines the
 * content hash of the bytes with the type's hash, using the usual multiplier of 31.
 */
package app.image

class DownloadedImage(
	val contentType: String, val bytes: ByteArray,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DownloadedImage) return false
		if (bytes != other.bytes) return false
		if (contentType != other.contentType) return false
		return true
	}

	override fun hashCode(): Int {
		var result = bytes.contentHashCode()
		result = 31 * result + contentType.hashCode()
		return result
	}

	override fun toString(): String =
		"DownloadedImage(bytes=${bytes.contentToString()}, contentType=$contentType)"
}
