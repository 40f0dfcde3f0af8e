package app.types

/** Two or more resolved [types] combined under the message [id]. */
class CompositeNode(val id: String, val types: Array<Type>) : Type {
    override fun toString(): String = types.joinToString(prefix = "$id(", postfix = ")")
}
