package app.options

import welvevia.WelveViaChildNode

/**
 * Puts a chosen option node into the selected program node: the child of the same name is
 * replaced by [option]; where there is none, the option is added as a child.
 */
class ComposerHost {

    fun combine(selected: WelveViaChildNode, option: WelveViaChildNode): WelveViaChildNode {
        val children = if (selected.children.any { it.name == option.name }) {
            selected.children.map { if (it.name == option.name) option else it }
        } else {
            selected.children + option
        }
        return selected.copy(children = children)
    }
}
