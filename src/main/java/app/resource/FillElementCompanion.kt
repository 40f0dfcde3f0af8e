package app.resource

import kotlinx.serialization.KSerializer
import serializers.IntValueSerializer

/**
 * The element serializer of the hood capability entities' whole-number fields (hood/entity
 * LightSettings*): reads a JSON number, a decimal or numeric text, anything else as null, and
 * writes a number, as serializers.IntValueSerializer does; [kind] is the callers' tag.
 */
class FillElementCompanion(kind: Int) : KSerializer<Int?> by IntValueSerializer(kind)
