package app.resource

import kotlinx.serialization.KSerializer

/** The serializer of [ResourceEntry] under the name its serializer holder gives it (the generated one). */
object ResourceEntrySerializer : KSerializer<ResourceEntry> by ResourceEntry.serializer()
