package extensions

import app.appliance13.ApplianceModel
import caldatia.ApplianceCommandView
import caldatia.isInSpecialIdSet as inSpecialIdSet

/** The command view of this appliance (see caldatia.ApplianceCommandView). */
fun ApplianceModel.createApplianceViewModel(): ApplianceCommandView = caldatia.createApplianceViewModel(this)

/** Whether the appliance is one of the special set (see caldatia.isInSpecialIdSet). */
fun ApplianceModel.isInSpecialIdSet(): Boolean = inSpecialIdSet
