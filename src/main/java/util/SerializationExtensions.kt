package util

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.persistence.Serializer
import com.datadog.android.core.persistence.serializeToByteArray

/** Datadog's event serialization in call form. */
object SerializationExtensions {
    /** [model] serialized as UTF-8 bytes; null without a [serializer] or when serialization fails (logged to [internalLogger]). */
    @JvmStatic
    fun serializeToByteArray(serializer: Serializer<Any>?, model: Any, internalLogger: InternalLogger): ByteArray? =
        serializer?.serializeToByteArray(model, internalLogger)
}
