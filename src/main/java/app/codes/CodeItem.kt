package app.codes

/**
 * An item that carries a code: app/scheduler/info/SemanticsMapper kind 27 reads it
 * (the type is seen in a cast, with the one member that its caller reads).
 */
interface CodeItem {
    val code: String
}
