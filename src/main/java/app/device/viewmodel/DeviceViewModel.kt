package app.device.viewmodel

/**
 * The view model of the device and search screens' merged content (app.assist.ScreenContentLambda):
 * the store's ActionViewModel, which its caller (app.account.ContactInformationLambda) hands it.
 */
typealias DeviceViewModel = app.actions2.ActionViewModel
