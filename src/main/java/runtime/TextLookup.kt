// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package runtime

/** Texts looked up by key. */
object TextLookup {
    fun text(resolver: app.connectivity2.LabelResolver, key: String): String = resolver.getString(key)
}
