package forms

/** A field of a form, holding the value it starts with. */
class FormField(val initialValue: String = "")
