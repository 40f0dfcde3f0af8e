package app.about

import androidx.navigation.NavController
import app.care.actions.CareViewModel
import app.connectivity2.AppConfig
import app.dispatch.HoodFilterViewModel
import app.dispatch.HoodFilterViewState
import app.elneto.ApplianceSettingsItem
import app.elneto.WaterHardnessContainer
import app.messaging.state.ShowNotificationEffect
import app.appliance.model.Appliance
import app.settings.SettingOption
import app.state.CoreState
import app.state.SessionInfo
import commands.CommandEntry
import kotlinx.datetime.toJavaLocalDateTime
import messages.Message
import org.koin.core.context.GlobalContext

// What OdorScreenAction reads of its values, in the form it reads them.

/** The session's legal side (its country). */
internal val CoreState.legal: SessionInfo get() = session

/** The app's configuration (its backend environment), as Koin holds it. */
internal val CoreState.config: AppConfig get() = GlobalContext.get().get()

/** Back to the previous screen. */
internal fun NavController.u(): Boolean = navigateUp()

/** The time setting's value goes to the appliance. */
internal fun CareViewModel.updateSetting(value: CommandEntry) = executeCommand(value)

/** The setting switched to [enabled], or null while the setting cannot be changed. */
internal fun ApplianceSettingsItem.settingFor(enabled: Boolean): SettingOption? =
    if (isEnabled) SettingOption(componentName.key, enabled) else null

/** The water hardness's automatic sensor setting, where the appliance has one. */
internal val WaterHardnessContainer.autoSensorSetting: SettingOption?
    get() = autoSensorOption?.let { SettingOption(it.key) }

/** The water hardness setting, where the appliance has one. */
internal val WaterHardnessContainer.hardnessSetting: SettingOption?
    get() = waterHardnessOption?.let { SettingOption(it.key) }

/** The message the notification shows. */
internal val ShowNotificationEffect.link: Message get() = message

/** The appliance the notification is about. */
internal val ShowNotificationEffect.product: Appliance? get() = appliance

/** The in-app address the message leads to (its route; blank for none). */
internal fun Message.url(): String = route()

/** Applies [update] to the filter screen's state. */
internal fun HoodFilterViewModel.dispatch(update: (HoodFilterViewState) -> HoodFilterViewState) = updateState(update)

/** The date and time as Java's time API holds it. */
internal val kotlinx.datetime.LocalDateTime.value: java.time.LocalDateTime get() = toJavaLocalDateTime()

/** The command that sets this sound option on the appliance, where its option is one. */
internal fun app.elneto.ApplianceScheduleSettings.getSchedule(): CommandEntry? = option as? CommandEntry
