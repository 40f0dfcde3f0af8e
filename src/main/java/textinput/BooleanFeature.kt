package textinput

/** Seen only as a parameter and in casts (textfield.TextFieldAction variant 0): a type with no members. */
class BooleanFeature
