package app.purchase2

import app.care.meatball.ApplianceActionHub

/** The hub's busy flag (its mutableBusy), under the name resetLoading reads and clears it by. */
internal val ApplianceActionHub.secondaryRef: Any
    get() = mutableBusy
