package app.setup

import app.appliance.model2.ApplianceCategory

/** A category the user picks when setting up an appliance: the appliance category it stands for. */
typealias Category = ApplianceCategory
