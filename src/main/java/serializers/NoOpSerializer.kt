package serializers

import mapping.EventSerializer

/** The serializer in place until RUM is set up: gives no text, so nothing is stored. [kind] is the caller's constant. */
class NoOpSerializer(val kind: Int) : EventSerializer {
    override fun serialize(event: Any): String? = null
}
