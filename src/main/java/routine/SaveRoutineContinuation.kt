package routine

/** Seen only as a parameter and in casts (textfield.TextFieldAction variants 1 and 2): a type with no members. */
class SaveRoutineContinuation
