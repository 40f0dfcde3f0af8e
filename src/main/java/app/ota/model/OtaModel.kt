package app.ota.model

import app.wellbeing.reducer.Action2

/** An appliance's firmware update state as the cloud reports it (the OTA status). */
typealias UpdateStatus = otastatus.OtaState

/** The appliance's own (user-mode) update state. */
typealias DeviceUpdateState = otastatus.UmOtaStatus

/** An action of the update middleware (ProvisioningRepository, role 2). */
interface OtaAction : Action2

/** Maps update state to what the update screens show (held by the update middleware). */
class OtaUiMapper

/**
 * The buttons of the update dialog. The label key is the entry's name (a README placeholder).
 */
enum class UpdateButton {
    START_UPDATE,
    LATER;

    fun text(): String = name
}

/** A dialog button with its resolved [text]. */
data class UpdateButtonItem(val button: UpdateButton, val text: String)

/**
 * What a firmware update brings, as the release-note tags name it ([key]). The key and label key
 * are the entry's name (README placeholders).
 */
enum class UpdateFeature {
    NOTE_SECURITY;

    val key: String get() = name

    fun text(): String = name
}

/** A feature of the update with its resolved [text]. */
data class UpdateFeatureItem(val feature: UpdateFeature, val text: String)

/** The dialog's subtitle text. */
data class UpdateSubtitle(val text: String)

/** The dialog's body: its button text, the body [paragraphs] and whether it shows progress. */
data class UpdateContent(val buttonText: String, val paragraphs: List<String>, val showsProgress: Boolean)

/** The dialog's features and buttons, whether it asks for permission and whether it can be postponed. */
data class UpdateOptions(
    val features: List<UpdateFeatureItem>,
    val buttons: List<UpdateButtonItem>,
    val needsPermission: Boolean,
    val canPostpone: Boolean,
)

/** The firmware update dialog of one appliance. */
data class UpdateDialog(
    val title: String,
    val dismissible: Boolean,
    val subtitle: UpdateSubtitle,
    val content: UpdateContent,
    val options: UpdateOptions,
)
