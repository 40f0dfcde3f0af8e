package common

/** The bits of a key's hash that pick its slot at one level of a hash trie (5 bits a level). */
object HashBits {
    /** The 5 bits of [hash] from [shift] on: the slot (0 to 31) at the level that starts there. */
    fun segment(hash: Int, shift: Int): Int = (hash ushr shift) and 0x1f
}
