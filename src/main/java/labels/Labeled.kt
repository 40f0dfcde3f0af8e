package labels

/** Something shown by a label; [label] gives it, null for none. */
interface Labeled {
    fun label(): String?
}
