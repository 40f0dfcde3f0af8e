package text

/** What resolves a text field's message, under the name the decoration classes give it: the LabelResolver. */
typealias MessageFormatter = app.connectivity2.LabelResolver
