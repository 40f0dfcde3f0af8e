package app.semantics2

import app.pelrovo.ui.Dosage

/** The dose's number, under the name the dosage pickers read. */
val Dosage.amount: Int
    get() = value
