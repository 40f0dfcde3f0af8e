package app.util

/** A new list of [size] elements, each made by [init] from its index. */
inline fun <T> listOfSize(size: Int, init: (Int) -> T): ArrayList<T> {
    val list = ArrayList<T>(size)
    for (index in 0 until size) {
        list.add(init(index))
    }
    return list
}
