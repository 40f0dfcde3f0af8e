package app.feed.items

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType

/** The appliance's type, under the name the feed items read it by. */
internal val Appliance.applianceType: ApplianceType get() = type
