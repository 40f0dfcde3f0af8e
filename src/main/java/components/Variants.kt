package components

/** A product variant: its kind (e.g. the colour or the size) and its value. */
data class Variant(val kind: String, val value: String)

/** The variant that a catalog variant code names: "kind:value"; a code without a kind gives an empty kind. */
fun toVariant(code: String): Variant =
    if (':' in code) Variant(code.substringBefore(':'), code.substringAfter(':')) else Variant("", code)

/** The kind of [variant]. */
fun variantKind(variant: Variant): String = variant.kind
