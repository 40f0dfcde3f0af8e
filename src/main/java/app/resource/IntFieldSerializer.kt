package app.resource

/**
 * The lenient whole-number serializer of the fridge entities' Int fields (a JSON number, a decimal
 * or numeric text; unreadable values read as null): the same as serializers.IntValueSerializer,
 * whose kind argument is only a tag.
 */
typealias IntFieldSerializer = serializers.IntValueSerializer
