package legal

import app.legal.ApplianceRemoval
import app.legal.ApplianceRequest

/** A checkbox before a legal text that may be left unchecked (an opt-in), checked or not. */
class Checkbox(isChecked: Boolean) : ApplianceRequest(isChecked, ApplianceRemoval)
