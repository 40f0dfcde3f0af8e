package app.appliance24

import app.support.OneError

/** The error's code (its type), as the appliance collectors show it. */
internal val OneError.code: String get() = type

/** The error's text (its message), as the oven collectors show it. */
internal val OneError.text: String? get() = message

/** The appliance's state (its [app.appliance.model.Appliance.applianceState]), as the snapshot collector reads it. */
internal val app.appliance.model.Appliance.state: Any? get() = applianceState()

/** The program's fan level, under the name the hood collector filters programs by. */
internal val hood.entity.HoodProgram.speed: app.brightness.FanLevel get() = fanLevel

/** The model code of the hood model that offers an automatic program (the code as the code spells it). */
internal val app.brightness.HoodModel.Companion.MYRON: String get() = "MYRON"
