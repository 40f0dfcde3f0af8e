package model

/** Anything that holds one value to show. */
interface ValueModel {
    val value: Any?
}
