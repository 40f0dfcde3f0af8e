package appliance.oven

import app.api.TextKey
import kotlinx.serialization.KSerializer

/**
 * A program an oven cavity can run (a cooking function, an assisted or cleaning program): its
 * [name] as the appliance reports it, its [category] (standard, steam, cleaning ... with a title),
 * its [kind] of cooking, and the [title] and [description] shown for it. Serialized through
 * [OvenProgramSerializer]. (A Kotlin interface: its implementers override these as properties.)
 */
interface CookingItem : Ingredient {
    val name: String

    val category: HasTitle

    val kind: CookingMode

    val title: TextKey?

    val description: TextKey?

    companion object {
        /** A new serializer of cooking items on each call. */
        fun serializer(): KSerializer<CookingItem> = OvenProgramSerializer()
    }
}
