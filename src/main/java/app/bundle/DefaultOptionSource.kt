package app.bundle

import app.checkout.models.PreferencesStore
import app.internal.OptionSource

/** The option texts of an appliance without texts of its own: found by the option's wire name. */
class DefaultOptionSource : OptionSource by PreferencesStore(0)
