package serialization

/** A serializer of models to JSON. */
interface JsonSerializer
