package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The serializer of a JSON array of [element]s, as the compiled code builds it
 * (`DeserializationLoader(X.serializer(), 0)`: the list serializer of the entities' generated
 * code). [kind] is the merged lambda's index that the callers pass; every caller passes 0, the
 * list.
 */
class DeserializationLoader<E>(
    element: KSerializer<E>,
    val kind: Int,
) : KSerializer<List<E>> by ListSerializer(element)
