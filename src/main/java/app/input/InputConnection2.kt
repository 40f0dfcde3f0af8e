package app.input

/** The input connection of an editor, through which text edits reach it (batched with beginBatchEdit / endBatchEdit). */
typealias InputConnection2 = android.view.inputmethod.InputConnection
