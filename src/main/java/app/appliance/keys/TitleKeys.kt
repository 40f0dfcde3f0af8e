package app.appliance.keys

import app.internal.DishwasherRepository

/** The program texts (title, description, icon) an appliance's screens name programs by. */
typealias TitleKeys = DishwasherRepository
