package header

import app.kitchen.DelegateHolder
import metadata.ArrayArgumentVisitor

/** What is read from a class's Kotlin metadata header. */
class HeaderReader {
    var metadataVersion: IntArray? = null
    var multifileClassName: String? = null
    var data: Array<String>? = null
    var strings: Array<String>? = null
}

/**
 * Collects the strings of one array argument of the header, then stores them in the holder's
 * [HeaderReader]: kind 0 as its data, kind 1 as its strings.
 */
class ArrayCollector(private val holder: DelegateHolder, val kind: Int) : ArrayArgumentVisitor {
    private val items = ArrayList<String>()

    override fun visit(value: Any?) {
        if (value is String) items.add(value)
    }

    override fun visitEnd() {
        val reader = holder.delegate as HeaderReader
        if (kind == 0) reader.data = items.toTypedArray() else reader.strings = items.toTypedArray()
    }
}
