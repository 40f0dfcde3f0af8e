package contenttype

/** The variant of a piece of content (the variants its callers name). */
enum class ContentType {
    VariantB,
    VariantC,
    VariantD,
    VariantF,
}
