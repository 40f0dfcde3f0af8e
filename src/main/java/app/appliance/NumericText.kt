package app.appliance

import app.ui.options.OptionsComposables

/** Whether [text] is made of digits only (and not empty), as the options screens check it. */
fun OptionsComposables.Companion.isNumeric(text: String): Boolean = with(OptionsComposables) { text.isNumeric() }
