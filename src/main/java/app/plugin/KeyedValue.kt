package app.plugin

/** A value that carries a key; KeyStringMapper gives the key as text. */
interface KeyedValue {
    val key: Any?
}
