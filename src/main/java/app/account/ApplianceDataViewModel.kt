/*
 * Builds a BaseEventViewModel whose use cases are a ProbeUseCases for the appliance-data screen,
 * and exposes that object as a public field.
 */
package app.account

import app.actions2.ActionViewModel
import app.appliance.viewmodel.BaseEventViewModel
import device.DeviceOptions as DeviceSource
import app.store2.ProbeUseCases
import app.onboarding.ScreenId

class ApplianceDataViewModel : BaseEventViewModel {
  val applianceData: ProbeUseCases

  /**
   * Builds the ProbeUseCases from the action view model's handler and the device source, then
   * passes it on to super.
   */
  constructor(actionViewModel: ActionViewModel, applianceProvider: DeviceSource) : this(ProbeUseCases(ScreenId.APPLIANCE_DATA, actionViewModel.actionHandler, applianceProvider))

  private constructor(applianceData: ProbeUseCases) : super(applianceData) {
    this.applianceData = applianceData
  }
}
