// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package mapfactory

/** Makes the map node of a map composable from its state, map, density and layout direction. */
class MapNodeFactory(val state: Any?, val map: Any?, val density: Any?, val layoutDirection: Any?) : () -> Any? {
    override fun invoke(): Any? = this
}
