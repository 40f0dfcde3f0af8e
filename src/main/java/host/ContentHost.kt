package host

/** What hosts a suggestion list, seen only as a type (textfield.TextFieldCallback). */
interface ContentHost
