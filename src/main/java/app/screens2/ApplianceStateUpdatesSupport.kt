package app.screens2

import wellbeing.ControlName

/** The control's name in a command (its title key is the name the appliance takes). */
val ControlName.key: String
    get() = titleKey
