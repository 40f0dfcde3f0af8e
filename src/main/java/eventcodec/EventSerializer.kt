package eventcodec

/** Serializes a logged event for upload: Datadog's serializer. */
typealias EventSerializer = com.datadog.android.core.persistence.Serializer<Any>
