package setting

import app.alerts.ReportComponent
import commands.CommandEntry

/**
 * The option as the component a pessimistic command reports: the option definition's name holding
 * the option's current value (see remote.toSettingItem, which this hands on to).
 */
fun CommandEntry.toSettingItem(): ReportComponent? = remote.toSettingItem(this)
