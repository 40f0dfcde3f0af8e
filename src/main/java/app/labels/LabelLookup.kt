package app.labels

import app.api.Keys
import app.connectivity2.LabelResolver

/** Texts looked up by key through a label resolver. */
object LabelLookup {
    /** The text of the key named [key], as [resolver] gives it. */
    fun resolve(resolver: LabelResolver, key: String): String = resolver.getString2(Keys.keyOf(key))
}
