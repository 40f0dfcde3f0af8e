package app.extensions

import app.viewmapper.ViewMapperScreen

/**
 * Whether the appliance's settings may be changed from the app now: its remote control is not
 * disabled (app/internal/MelroZaModel.isRemoteControlDisabled).
 */
val ViewMapperScreen.isEnabled: Boolean
    get() = !status.isRemoteControlDisabled()
