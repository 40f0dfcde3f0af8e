package app.washer

import app.checkout.models.PreferencesStore
import app.internal.OptionSource

/** The option texts of a washing machine: found by the option's wire name. */
class WasherOptionSource : OptionSource by PreferencesStore(1)
