/*
 * Carries one ingredient's display fields: name, numeric id, amount as text and a used flag.
 */
package app.appliance24

/**
 * Generated equality still compares all four fields, so it agrees with the hash.
 */
data class IngredientViewState(
        val name: String,
        val id: Int,
        val amount: String,
        val isIngredientUsed: Boolean
) {

    // the id is hashed and printed first
    override fun hashCode(): Int =
            ((id.hashCode() * 31 + name.hashCode()) * 31 + amount.hashCode()) * 31 + isIngredientUsed.hashCode()

    override fun toString(): String =
            "IngredientViewState(id=$id, name=$name, amount=$amount, isIngredientUsed=$isIngredientUsed)"
}
