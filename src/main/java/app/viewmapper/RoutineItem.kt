package app.viewmapper

/** A settings card of a routine holding one option; [option] gives it. */
interface RoutineItem : CardModel {
    fun option(): Any?
}
