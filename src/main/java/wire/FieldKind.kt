package wire

/** How a field is encoded on the wire: its wire type number. */
class FieldKind(private val wireType: Int) {
    fun wireType(): Int = wireType
}
