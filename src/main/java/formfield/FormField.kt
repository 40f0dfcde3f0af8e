package formfield

/** A field of a form, by its [key]. */
class FormField(val key: String)
