package app.ui11

import app.di.lambdas.SuggestedSettingItem

/** The description that a suggested setting's icon is read out with: its accessibility description. */
val SuggestedSettingItem.iconDescription: String?
    get() = accessibilityDescription
