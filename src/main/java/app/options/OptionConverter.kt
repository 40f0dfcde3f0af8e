package app.options

import welvevia.WelveViaChildNode

/** Turns a tapped option node into the option that the node source resolves in the program tree. */
class OptionConverter {

    /** The option of [node]: the node itself, without the children it offers (the option, not its choices). */
    fun convert(node: WelveViaChildNode): WelveViaChildNode = Companion.convert(node)

    companion object {
        fun convert(node: WelveViaChildNode): WelveViaChildNode = node.copy(children = emptyList())
    }
}
