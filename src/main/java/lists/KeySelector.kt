package lists

import model.Suggestion

/** The key of a list item for a lazy list (kind 9: a suggestion's key). */
class KeySelector(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = (item as Suggestion).key
}
