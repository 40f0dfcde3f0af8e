package app.connectivity2

/** The label resolver under the name that view models and payment states take it by. */
class StringProvider : LabelResolver()
