package app.process

/** The hood setting a screen handles (FAN_TIMER ...), under the name the hood timer's code gives it. */
typealias ProcessType = appliance.cooking.ui.ApplianceSettingEvent
