package actions

/** The actions of a suggestion list's items, seen only as a type (textfield.TextFieldCallback). */
interface ItemActions
