package app.viewmapper

/** A settings card holding one option; [option] gives it. */
interface OptionItem : CardModel {
    fun option(): Any?
}
