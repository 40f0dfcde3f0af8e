/*
 * Gives each of the nineteen profile actions an effect class, plus one more for the back step.
 * Each effect is a suspend function that takes a FlowCollector<Action2> and is built from an
 * AppState. Every effect except the back step also takes the action object it answers. Seven of
 * them, those for email, saving, deleting the account, signing out, linking, unlinking and
 * exporting, also take a TaskEffectHandler, placed between the action and the state. Collecting
 * any of these effects ends at once, so a caller waiting on one gets neither an action nor a
 * delay.
 */
package app.profile

import app.care.debugmenu.AppState
import app.tasks.effects.TaskEffectHandler
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

// The profile screens' effects (TaskEffectHandler's last kind). No file gives their bodies, and no
// file builds a TaskEffectHandler of that kind, so the service that its dependency would be is
// unknown: each effect emits no follow-up action, and the reducers handle the profile actions
// themselves. The last constructor parameter of each is the compiled form's continuation slot, unused.

/** The back step of the profile screens. */
class BackPressedEffect(private val state: AppState, continuation: Continuation<*>?) : suspend (FlowCollector<Action2>) -> Unit {
    /**
     * The back step is built from the state alone, with no action object, because nothing in the
     * profile actions stands for going back.
     */
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the LoadProfile object and the state; running it ends at once with nothing sent to
 * the collector.
 */
class LoadProfileEffect(private val action: LoadProfile, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the LoadSettings object and the state; it ends at once with nothing sent.
 */
class LoadSettingsEffect(private val action: LoadSettings, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the UpdateName object and the state; the name change itself is left to the reducers.
 */
class UpdateNameEffect(private val action: UpdateName, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the UpdatePhone object and the state; it sends nothing to the collector.
 */
class UpdatePhoneEffect(private val action: UpdatePhone, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the ChangeLanguage object and the state; it ends at once with nothing sent.
 */
class ChangeLanguageEffect(private val action: ChangeLanguage, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the ChangeCountry object and the state; it sends nothing to the collector.
 */
class ChangeCountryEffect(private val action: ChangeCountry, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the ChangeUnits object and the state; it ends at once with nothing sent.
 */
class ChangeUnitsEffect(private val action: ChangeUnits, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the ToggleNotifications object and the state; the toggle itself is left to the
 * reducers.
 */
class ToggleNotificationsEffect(private val action: ToggleNotifications, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the OpenPrivacy object and the state; it opens nothing and sends nothing.
 */
class OpenPrivacyEffect(private val action: OpenPrivacy, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the OpenTerms object and the state; it opens nothing and sends nothing.
 */
class OpenTermsEffect(private val action: OpenTerms, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the OpenHelp object and the state; it opens nothing and sends nothing.
 */
class OpenHelpEffect(private val action: OpenHelp, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Built from the ChangePassword object and the state; it sends nothing to the collector.
 */
class ChangePasswordEffect(private val action: ChangePassword, private val state: AppState, continuation: Continuation<*>?) :
    suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * This is the first of the seven effects that also hold the TaskEffectHandler, passed between the
 * action and the state; it still sends nothing.
 */
class UpdateEmailEffect(
    private val action: UpdateEmail,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Holds the SaveProfile object, the handler and the state; collecting it ends at once.
 */
class SaveProfileEffect(
    private val action: SaveProfile,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Holds the DeleteAccount object, the handler and the state; collecting it removes nothing and
 * sends nothing.
 */
class DeleteAccountEffect(
    private val action: DeleteAccount,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Holds the SignOut object, the handler and the state; collecting it ends at once with no action
 * sent.
 */
class SignOutEffect(
    private val action: SignOut,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Holds the LinkAccount object, the handler and the state; collecting it ends at once.
 */
class LinkAccountEffect(
    private val action: LinkAccount,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Holds the UnlinkAccount object, the handler and the state; collecting it ends at once.
 */
class UnlinkAccountEffect(
    private val action: UnlinkAccount,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}

/**
 * Holds the ExportData object, the handler and the state; collecting it exports nothing and sends
 * nothing.
 */
class ExportDataEffect(
    private val action: ExportData,
    private val handler: TaskEffectHandler,
    private val state: AppState,
    continuation: Continuation<*>?,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) = Unit
}
