/*
 * Builds an account-linking screen in Compose and helpers for drag-reorderable list items.
 * LinkAccountScreen resolves the brand name and localized strings, including a markdown-style
 * privacy link, and passes them with callbacks to LinkCard, which places them in a Panel's header
 * and content. A remembered boolean is set true by the callback in LinkCard's cancellation slot
 * and cleared on every emission of the view model's linkState flow. ReorderableItem draws a
 * dragged or held item above its siblings, and LazyReorderableItem adapts it for lazy lists.
 * parseVersionInfo converts a JSON object into VersionInfo and rethrows read errors as
 * JsonParseException.
 */
package app.ui10

import drag.i_2
import drag.ReorderDragState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.ui10.AppText2 as AppText
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.connectivity2.ScheduledWorkHolder
import app.display.mode.HighPowerMode
import app.ui5.Panel
import topbar.ActionHandler
import app.reducer2.ObjectCache
import app.ui11.Os as VersionInfo
import org.koin.compose.koinInject
import tokens.AppSpacing
import java.util.Locale
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

@Composable
fun ShowTitle(title: String) {
    // Uses the same large spacing for both padding axes and also passes it as AppText's second
    // argument.
    AppText(
        modifier = Modifier
            .padding(horizontal = AppSpacing.current.large, vertical = AppSpacing.current.large),
        AppSpacing.current.large
    ) {
        Text(text = title)
    }
}


@Composable
fun LinkCard(backgroundImageRes: String,
             lightImageRes: Int?,
             header: String,
             str1: String,
             str2: String,
             str3: String,
             str4: String,
             str5: String,
             colorResId: Boolean,
             str6: String,
             checked: Boolean,
             onLinkButtonAction: () -> Unit,
             onCancellation: () -> Unit,
             onLinkingFailure: () -> Unit) {
    // Only the primary button's handler and icon are set here; the other label, flags and
    // callbacks reach the Panel through the content and header slots.
    Panel(
        primaryButtonActionHandler = ActionHandler(onLinkButtonAction),
        primaryButtonIcon = HighPowerMode,
        content = {
            LinkCardContent(
                str5, colorResId, onCancellation, str6, checked, onLinkingFailure
            )
        },
        header = {
            LinkCardHeader(
                backgroundImageRes, 160.dp, null, str4, header, str1, str2, str3
            )
        })
}

@Composable
fun LinkAccountScreen(viewModel: ActionViewModel, onAccountLink: () -> Unit, onCancelLinking: () -> Unit){
    // The injected holder's brand config supplies the name key whose resolved text is inserted
    // into the header.
    val observer: ScheduledWorkHolder = koinInject()
    val booland = remember { mutableStateOf(false) }
    val nameKey = observer.config.brand().nameKey()
    val displayName = ResourceStrings.get(nameKey)
    val accountSettings = viewModel.settings.linkState
    // Keyed on the flow, so the collector restarts only when linkState is a different instance;
    // each emission resets the flag that onLinkCompletion sets true.
    LaunchedEffect(accountSettings) {
        accountSettings.collect { booland.value = false }
    }
    val headerText = ResourceStrings.format(Keys.forName("LinkWithGoogle_Header"), displayName)

    val header1=ResourceStrings.get(Keys.forName("permissions_link_google_header"))
    val header2=ResourceStrings.get(Keys.forName("Permissions_LinkAlexa_MelroZa"))
    val header3=ResourceStrings.get(Keys.forName("permissions_link_google_list_item3"))
    val privacyNotice=Keys.forName("Google_PrivacyNotice")
    val privacyNotice1=ResourceStrings.get(privacyNotice)
    // Locale.ROOT keeps the pattern independent of the device locale, so a label "Privacy" always
    // yields "[Privacy](...)" with the policy address, which is then embedded in the fine print.
    val clickableText= String.format(Locale.ROOT, "[%s](%s)", privacyNotice1,"https://policies.google.com/")
    val footerText=ResourceStrings.format(Keys.forName("GoogleReview_FinePrint"), clickableText)
    val agreeAndLink=ResourceStrings.get(Keys.forName("AgreeAndLink_Button"))
    // Goes to the primary button; it calls onLink with onCancelLinking, exactly as the lambda in
    // the failure slot does.
    val linkOnAction= {
        viewModel.onLink(onCancelLinking)
    }
    val onCancelLinkingAction={
        viewModel.onLink(onCancelLinking)
    }
    // Both this value and enabled read the same state during composition, so changing it
    // recomposes the card with new values in both slots.
    val linkAccountButtonEnabled=booland.value

    val Cancel=ResourceStrings.get(Keys.forName("Cancel_Button"))
    val enabled=booland.value
    // Marks the screen as linking before handing over to the caller.
    val onLinkCompletion = {
        booland.value = true
        onAccountLink()
    }
    LinkCard (
        backgroundImageRes = "Logo_IxretraGroup_Light_Mode",
        lightImageRes = null,
        header = headerText,
        str1 = header1,
        str2 = header2,
        str3 = header3,
        str4 = footerText,
        str5 = agreeAndLink,
        colorResId = linkAccountButtonEnabled,
        str6 = Cancel,
        checked = enabled,
        onLinkButtonAction = linkOnAction,
        onCancellation = onLinkCompletion,
        onLinkingFailure = onCancelLinkingAction)
}

@Composable
fun <T> ReorderableItem(state: ReorderDragState,
                        key: T,
                        modifier: Modifier,
                        otherModifier: Modifier,
                        enabled: Boolean,
                        animateIndex: Int?,
                        content: @Composable BoxScope.(Boolean) -> Unit) {
    // With an index, the item counts as dragging when it equals state.f(); without one, the
    // current state.k value is mapped through state.k and compared with this item's key.
    val isDragging = if (animateIndex != null) {
        animateIndex == state.f()
    } else {
        val selectyKey = state.k.value?.let { state.k(it) }
        key == selectyKey
    }
    // zIndex 1 makes the item draw over its neighbours; the graphics layer comes from i_2 with 0
    // for dragging and 1 for held. Other items get otherModifier, so in lazy lists only they keep
    // placement animation.
    val itemModifier = if (isDragging) {
        Modifier.zIndex(1F).graphicsLayer(i_2(enabled, state, 0))
    } else {
        // The item also stays layered while it is the one held in state.f.
        val isHeld = if (animateIndex != null) {
            animateIndex == state.f.c.value?.a
        } else {
            key == state.f.c.value?.b
        }
        if (isHeld) Modifier.zIndex(1F).graphicsLayer(i_2(enabled, state, 1)) else otherModifier
    }
    // The caller's modifier is applied first, followed by the state-dependent one.
    Box(modifier = modifier.then(itemModifier)) {
        // Content only learns about dragging; a held item still receives false.
        content(isDragging)
    }
}


/**
 * Supplies animateItemPlacement as the modifier for items that are neither dragged nor held, which
 * is why the experimental opt-in is needed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun <T> LazyItemScope.LazyReorderableItem(
    reorderableState: ReorderDragState,
    key: T,
    modifier: Modifier = Modifier, index: Int? = null, enabled: Boolean = true
        ,content: @Composable BoxScope.(Boolean) -> Unit) {
    // modifier, index and enabled are forwarded as given by the caller.
    ReorderableItem(
        reorderableState,
        key = key,
        modifier,
        Modifier.animateItemPlacement(),
        enabled,
        animateIndex = index,
        content = content
    )
}

/**
 * All three fields are read as strings. A missing key makes get return null, so asString throws
 * NullPointerException, which is rewrapped with the original cause kept.
 */
fun parseVersionInfo(json: JsonObject): VersionInfo {
    try {
        val name1 = json.get("name").asString
        val version1 = json.get("version").asString
        val versionMajor_Int = json.get("version_major").asString
        return VersionInfo(name1, version1, versionMajor_Int)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Os", e)
    }
}

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var linkingHelper: ObjectCache
