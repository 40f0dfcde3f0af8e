package app.input

/** The controller a screen hands to its name field (the rename forms of the map screens). */
class TextFieldController
