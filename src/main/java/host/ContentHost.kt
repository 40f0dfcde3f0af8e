package host

/** What hosts a suggestion list, seen only as a type (textfield.TextFieldCallback; CYCLE.md ruling 5). */
interface ContentHost
