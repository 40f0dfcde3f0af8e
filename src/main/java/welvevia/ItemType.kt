package welvevia

import kotlinx.serialization.Serializable

/**
 * How an assisted-cooking menu node is presented: [SELECT_MENU] is a yes/no toggle whose two
 * children are the options; any other node is shown as a list entry leading to its own screen.
 * The cloud names it by the constant's name; an unknown name is [UNKNOWN].
 */
@Serializable
enum class ItemType {
    SELECT_MENU,
    UNKNOWN;

    companion object {
        fun all(): List<ItemType> = entries
    }
}

/** The presentation of a node, under the name the option handlers read it by. */
typealias ItemPresentation = ItemType
