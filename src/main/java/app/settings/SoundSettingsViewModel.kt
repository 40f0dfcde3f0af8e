package app.settings

/** The appliance sound settings' view model, under the name the action lambdas give. */
typealias SoundSettingsViewModel = app.sound.settings.SoundSettingsViewModel
