package app.account2

import app.api.Keys
import app.auth.UserIsAuthenticated
import app.care.debugmenu.AppState
import app.home.HomeRefreshAction
import app.provisioning3.SetDeletedAccount
import app.verifyemail.SignOutEvent
import app.wellbeing.reducer.Action2
import effects.NavigateEffect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.core.context.GlobalContext

/**
 * The `flow { }` block that [AccountEffectHandler] builds for an action: the account's side effects,
 * through the account service ([AccountDetailsClient]); what it emits goes back to the store.
 * - LoadAccountPreferences: the account's details -> LoadAccountPreferencesDone (failure: [Error]).
 * - EditName: the name is saved -> NameSaved, the editor closes (NavigateEffect) and the account is
 *   loaded again (EditName resets the account state in the reducer).
 * - SaveAcceptMarketingChannels (the e-mail updates' toggle; the reducer keeps the channels): the
 *   channels are saved (failure: [Error]).
 * - DeleteUserDone (the account tile's delete request; the reducer starts its progress): the account is
 *   deleted -> SetDeletedAccount with its e-mail (the landing page's notice) and the sign-out
 *   (SignOutEvent), which takes the user back to the landing page.
 * - SetSurfaceUnit, SetTemperatureUnit, SetDistanceUnit, SetWeightUnit, SetVolumeUnit (the measurement units screen):
 *   the account's units with the chosen one are saved, then the account is loaded again (failure: [Error]).
 * - UserIsAuthenticated(true), the session check's answer after sign-in or at the start: where the account state holds
 *   no user id yet, the account's details are loaded (LoadAccountPreferences), as app.export.SessionManager3's
 *   handleSettingsState rules, so its user id and country are in the state before the account screen opens.
 * - HomeRefreshAction(false), what the account screen's sign-out tile sends (app.account.AccountButtons,
 *   EventDispatchLambda kind 5): the sign-out.
 * - UpdateCountry, a country picked in the account's country selector: app.export.ExportStartCoroutine saves it (PUT of
 *   the account's country and terms) and emits SetCountry, which puts it in the account state.
 */
class AccountEffectFlow(
    private val action: Action2,
    private val handler: AccountEffectHandler?,
    private val state: AppState?,
    private val commands: MutableSharedFlow<Any?>?,
) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java handler builds it in, with a continuation it does not use. */
    constructor(action: Action2, handler: AccountEffectHandler?, state: AppState?, commands: MutableSharedFlow<Any?>?, completion: kotlin.coroutines.Continuation<*>?) :
        this(action, handler, state, commands)

    private val client: AccountDetailsClient by lazy { GlobalContext.get().get<AccountDetailsClient>() }

    override suspend fun invoke(emitter: FlowCollector<Any>) {
        when (val action = action) {
            is LoadAccountPreferences -> {
                val answer = client.fetchAccount()
                if (answer.success) emitter.emit(LoadAccountPreferencesDone(answer.data, false))
                else emitter.emit(failure())
            }
            is EditName -> {
                if (client.updateName(action.name, action.familyName).success) {
                    emitter.emit(NameSaved(action.name, action.familyName))
                    commands?.emit(NavigateEffect)
                    emitter.emit(LoadAccountPreferences(false))
                } else {
                    emitter.emit(failure())
                }
            }
            // The e-mail updates' toggles (app.screens2 ConsentsScreen): the reducer has taken the channels.
            is SaveAcceptMarketingChannels ->
                // Its callers hand over the channels' names (the screens keep them as text).
                if (!client.updateMarketingChannels((action.marketingChannels as List<Any?>).map { c -> if (c is Enum<*>) c.name else c.toString() }).success) {
                    emitter.emit(failure())
                }
            is DeleteUserDone -> {
                val email = state?.accountState?.email.orEmpty()
                if (client.deleteAccount().success) {
                    emitter.emit(SetDeletedAccount(email))
                    emitter.emit(SignOutEvent)
                } else {
                    emitter.emit(Error(Keys.keyOf("Err_CantDeleteAccount_Snackbar"), Keys.keyOf("Error_TryAgain_Body")))
                }
            }
            // The measurement units screen's tiles (app.actions.UnitConversionAction): the account's units with the chosen
            // one are saved, then loaded again (the reducer sets a unit only where the account holds units).
            is SetSurfaceUnit, is SetTemperatureUnit, is SetDistanceUnit, is SetWeightUnit, is SetVolumeUnit -> {
                val units = unitsWith(state?.accountState?.measurementUnits ?: account.model.MeasurementUnits.defaultUnits, action)
                if (client.updateUser(authentication.request.UpdateUserRequest(measurementUnits = AccountDetailsClient.unitsOf(units))).success) {
                    emitter.emit(LoadAccountPreferences(false))
                } else {
                    emitter.emit(failure())
                }
            }
            is UserIsAuthenticated ->
                if (action.userIsAuthenticated && state?.accountState?.userId == null) emitter.emit(LoadAccountPreferences(false))
            is HomeRefreshAction -> if (!action.allDevices) emitter.emit(SignOutEvent)
            // A country picked in the account's country selector: the tree's country change (app.export.ExportStartCoroutine
            // through ExportWorkflow: the country and its terms are saved through the account service, then SetCountry).
            is app.actions3.UpdateCountry -> if (state != null) {
                @Suppress("UNCHECKED_CAST")
                app.export.ExportStartCoroutine(action, exportWorkflow(), state, (commands ?: MutableSharedFlow()) as MutableSharedFlow<Any>)
                    .run(FlowCollector { if (it != null) emitter.emit(it) })
            }
            else -> {}
        }
    }

    companion object {
        /** [units] with the unit that [action] (one of the units screen's Set...Unit events) chooses. */
        fun unitsWith(units: account.model.MeasurementUnits, action: Action2): account.model.MeasurementUnits = when (action) {
            is SetSurfaceUnit -> units.copy(area = action.surfaceUnit)
            is SetTemperatureUnit -> units.copy(temperature = action.temperatureUnit)
            is SetDistanceUnit -> units.copy(distance = action.distanceUnit)
            is SetWeightUnit -> units.copy(mass = action.weightUnit)
            is SetVolumeUnit -> units.copy(volume = action.volumeUnit)
            else -> units
        }
    }

    /** The tree's country change, with the app's services (the account service's partial update saves the country). */
    private fun exportWorkflow(): app.export.ExportWorkflow {
        val koin = GlobalContext.get()
        return app.export.ExportWorkflow(
            app.flow3.ConfigSource(client), koin.get(), koin.get(), koin.get(), koin.get<app.localization.CountryRepository2>(),
            app.analytics.Analytics, koin.getOrNull<app.shoppingcart.TokenStore>() ?: app.shoppingcart.TokenStore(),
        )
    }

    private fun failure() = Error(Keys.keyOf("Error_SomethingWentWrong_Title"), Keys.keyOf("Error_SomethingWentWrong_Body"))
}
