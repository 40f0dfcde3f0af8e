/*
 * Renders one of five settings bodies as a Compose content lambda: Compose calls it with a
 * Composer and a changed bitmask, and [variant] picks the branch. Each secondary constructor fixes
 * a variant number and stores its arguments in the ten generic slots in its own order, so each
 * branch must cast first through tenth back to the types its constructor placed there. Every
 * branch follows the same pattern. It skips when the composer reports nothing changed; otherwise
 * it reads inputs, builds click handlers inside replace groups that cache them through
 * rememberedValue and rebuilds them only when a keyed input changes, then emits cards, rows,
 * sections or layout nodes. The last branch builds its column and row nodes by hand through the
 * Composer node API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.actions

import androidx.compose.ui.platform.testTag

import androidx.compose.ui.semantics.clearAndSetSemantics

import androidx.compose.ui.semantics.semantics

import adapters.ComposeBridge
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

import a11y.SemanticsAction
import account.AccountLinks
import account.LoginState
import android.content.Context
import auth.AuthManager
import oneapp.border.Brand2 as Brand
import buttons.SoftenerButtonsContent
import callbacks.BoundAction
import callbacks.BoundTripleAction
import app.ui.items.IconSpec
import cards.TextSpec
import clicks.SafeClick
import components.DateFields
import components.SettingsCards
import components.TextInputs
import core.AppSession
import app.connectivity2.FeatureFlag
import app.connectivity2.FeatureToggleManager as FeatureFlags
import core.LocalizedTexts
import localization.Localizer
import dates.CalendarDate
import descriptions.StateSemantics
import tokens.Dimens
import tokens.Typography
import app.appliance.model.Appliance
import formats.DateStyle
import androidx.compose.ui.layout.MeasurePolicy
import handlers.ActionHandler
import hardness.HardnessSectionContent
import household.HouseholdClickAction
import icons.IconSet
import inputs.ForwardingCallback
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.navigation.NavController as Navigator
import pickers.BoundCallback
import profile.ProfileSectionContent
import app.codec.Region
import rows.NoteRows
import rows.ToggleRows
import androidx.compose.ui.text.TextStyle
import sections.SectionStyle as SectionDecoration
import sections.SectionKind.DEFAULT as SectionStyle
import sections.Sections
import settings.SettingItem
import elneto.WaterElnetoState
import app.text.TextKeys
import theme.AppTheme
import app.ui11.toULong
import toggles.ToggleClickAction
import updates.UpdatesState
import updates.UpdatesViewModel
import util.DateFormatter
import util.LinkOpener
import widgets.Labels
import widgets.UpdateRows
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Composable content shared by several settings screens; [variant] selects which content is
 * rendered and how the captured values are read.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class AccountSettingsContent constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val ninth: Any?,
    val tenth: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Variant 0, the account hub. Slots differ from parameter order: flags→first, session→second,
     * loginState→third, navigator→fourth, onHouseholdClick→fifth, onProfileClick→sixth,
     * onWarrantiesClick→seventh, region→eighth, linkOpener→ninth, accountLinks→tenth. Branch 0 of
     * invoke relies on exactly this mapping.
     */
    constructor(
        session: AppSession,
        flags: FeatureFlags,
        loginState: LoginState,
        localizer: Localizer,
        onHouseholdClick: Function0<*>,
        navigator: Navigator,
        region: Region,
        onProfileClick: Function0<*>,
        linkOpener: LinkOpener,
        accountLinks: AccountLinks,
        onWarrantiesClick: Function0<*>,
    ) : this(
        0, flags, session, loginState, navigator, onHouseholdClick, onProfileClick, onWarrantiesClick, region,
        linkOpener, accountLinks
    )

    /**
     * Variant 1, the appliance account section. Slots: flags→first, appliance→second,
     * localizer→third, navigator→fourth, viewModel→fifth, onUpdateAction→sixth,
     * applianceId→seventh, copiedText→eighth, onAccountAction→ninth, auth→tenth.
     */
    constructor(
        flags: FeatureFlags,
        appliance: Appliance,
        localizer: Localizer,
        navigator: Navigator,
        viewModel: UpdatesViewModel,
        onUpdateAction: Function1<*, *>,
        applianceId: String,
        copiedText: MutableState<*>,
        onAccountAction: Function1<*, *>,
        auth: AuthManager,
    ) : this(
        1, flags, appliance, localizer, navigator, viewModel, onUpdateAction, applianceId, copiedText,
        onAccountAction, auth
    )

    /**
     * Variant 4, the water hardness screen. No branch matches 4, so it is served by the else
     * branch. Slots: state→first, localizer→second, options→third, selectionState→fourth,
     * onSave→fifth, onCancel→sixth, optionLabels→seventh, dialogState→eighth, indexState→ninth,
     * pendingState→tenth.
     */
    constructor(
        localizer: Localizer,
        state: WaterElnetoState,
        options: Map<*, *>,
        optionLabels: Map<*, *>,
        selectionState: MutableState<*>,
        dialogState: MutableState<*>,
        indexState: MutableIntState,
        pendingState: MutableState<*>,
        onSave: Function0<*>,
        onCancel: Function0<*>,
    ) : this(
        4, state, localizer, options, selectionState, onSave, onCancel, optionLabels, dialogState, indexState,
        pendingState
    )

    /**
     * Variant 2, a single toggle row. Slots: context→first, item→second, primaryHandler→third,
     * navigator→fourth, secondaryHandler→fifth, progressState→sixth, checkedState→seventh,
     * errorState→eighth, dialogState→ninth, resultState→tenth.
     */
    constructor(
        item: SettingItem,
        context: Context,
        primaryHandler: ActionHandler,
        secondaryHandler: ActionHandler,
        progressState: MutableState<*>,
        navigator: Navigator,
        checkedState: MutableState<*>,
        errorState: MutableState<*>,
        dialogState: MutableState<*>,
        resultState: MutableState<*>,
    ) : this(
        2, context, item, primaryHandler, navigator, secondaryHandler, progressState, checkedState, errorState,
        dialogState, resultState
    )

    /**
     * Variant 3, a text input followed by a date field. Slots: label→first, value→second,
     * onValueChange→third, selectedDate→fourth, icon→fifth, localizer→sixth, formatter→seventh,
     * defaultDate→eighth, onDateChange→ninth, dateIcon→tenth.
     */
    constructor(
        value: String?,
        label: String,
        onValueChange: Function1<*, *>,
        icon: IconSpec,
        localizer: Localizer,
        formatter: DateFormatter,
        selectedDate: CalendarDate?,
        defaultDate: CalendarDate?,
        onDateChange: Function1<*, *>,
        dateIcon: IconSpec,
    ) : this(
        3, label, value, onValueChange, selectedDate, icon, localizer, formatter, defaultDate, onDateChange,
        dateIcon
    )

    /**
     * Entry point used by Compose, which passes the Composer as composerArg and the change bitmask
     * as changed; it always returns Unit. Each branch casts its slots anew, so an instance whose
     * slots do not hold the types the branch expects fails with a ClassCastException at the first
     * mismatched cast.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // Shared section kind, used for every SectionDecoration built in branches 1 and 4.
        val sectionStyle = SectionStyle
        // Composer.Empty is the sentinel rememberedValue returns for a slot that has never been
        // written. Each identity check against it below creates a cached handler on first
        // composition even when no key reports a change.
        val empty: Any = androidx.compose.runtime.Composer.Empty
        when (variant) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                // The low two bits of changed describe whether the caller's inputs may have
                // changed. When they equal 2 and the composer is skipping, the previous output is
                // kept and the whole body is bypassed.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The brand is read once per recomposition and drives two things: the profile
                    // card's trailing flag and which brand card, if any, appears below it.
                    val brand = (second as AppSession).brandProvider.brand()
                    val householdFlag = FeatureFlag.FLAG_MY_HOUSEHOLD_ENABLED
                    val flags = first as FeatureFlags
                    val householdEnabled = flags.isEnabled(householdFlag)
                    val householdPrototype = flags.isEnabled(FeatureFlag.FLAG_HOUSEHOLD_PROTOTYPE)
                    val warrantyInfoVisible = flags.isEnabled(FeatureFlag.FLAG_CDI_PROFILE_WARRANTY_INFO_VISIBLE)
                    val loggedIn = (third as LoginState).isLoggedIn()
                    // This group is opened whether or not the household card is shown, so the slot
                    // table has the same group here in both cases; it closes right after the
                    // conditional.
                    composer.startReplaceGroup(1847886640)
                    val modifier = androidx.compose.ui.Modifier
                    // Either flag alone is enough to show the household card.
                    if (householdEnabled || householdPrototype) {
                        val householdModifier =
                            modifier.testTag("HouseholdView account button")
                        val icons = IconSet
                        val tint = AppTheme.colors(composer).iconColor()
                        val tintColor = Color(tint.toULong())
                        val icon = IconSpec(2131166200, tintColor)
                        val title = LocalizedTexts.get(TextKeys.key("Household_Title"))
                        val titleText = TextSpec(title)
                        composer.startReplaceGroup(1847904851)
                        // Three keys guard the cached handler: householdEnabled and
                        // onHouseholdClick by equality, and navigator by identity. The
                        // non-short-circuit or makes every changed call run, so each one consumes
                        // its slot on every pass and the slot order never shifts.
                        val changedEnabled = composer.changed(householdEnabled)
                        val onHouseholdClick = fifth as Function0<*>
                        val changedClick = changedEnabled or composer.changed(onHouseholdClick)
                        val navigator = fourth as Navigator
                        val changedAny = changedClick or composer.changedInstance(navigator)
                        var remembered = composer.rememberedValue()
                        if (changedAny || remembered === empty) {
                            // A new handler is built only on first composition or when a key
                            // changed; otherwise the instance stored in the slot is reused.
                            remembered = HouseholdClickAction(householdEnabled, onHouseholdClick, navigator, 1)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as Function0<*>
                        composer.endReplaceGroup()
                        // The trailing flag is fixed true here because the profile card is always
                        // emitted after the household card.
                        SettingsCards.card(
                            householdModifier, false, null, titleText, null, null, null, null, icon, null, true,
                            null, onClick, composer, 6, 6, 2806
                        )
                    }
                    composer.endReplaceGroup()
                    // The profile card is unconditional and uses sixth as its click, passed in the
                    // same argument position the household card uses.
                    val profileModifier = modifier.testTag("ProfileView account button")
                    val icons = IconSet
                    val tint = AppTheme.colors(composer).iconColor()
                    val tintColor = Color(tint.toULong())
                    val profileIcon = IconSpec(2131166899, tintColor)
                    val profileTitle = LocalizedTexts.get(TextKeys.key("Account_Title"))
                    val profileText = TextSpec(profileTitle)
                    val eu = Region.EU
                    val region = eighth as Region
                    // The profile card draws a divider-style trailing flag when later cards
                    // follow: EU Ixretra or AEG adds a brand card, warranty visibility adds the
                    // warranty card, and login adds the orders card.
                    SettingsCards.card(
                        profileModifier, false, null, profileText, null, null, null, null, profileIcon, null,
                        region == eu && (brand == Brand.Ixretra || brand == Brand.AEG) ||
                            warrantyInfoVisible || loggedIn,
                        null, sixth as Function0<*>, composer, 6, 0, 2806
                    )
                    // Worked case for the profile flag above: region not EU, logged out, warranty
                    // hidden gives false, so the profile card is the last card. Region EU with a
                    // brand handled below gives true, because a brand card follows. This group
                    // wraps the optional brand card.
                    composer.startReplaceGroup(1847938952)
                    val linkOpener = ninth as LinkOpener
                    if (region == eu) {
                        // Only two brands produce a card; any other brand takes the else branch
                        // and emits an empty group.
                        when (brand) {
                            Brand.Ixretra -> {
                                // Each brand branch uses its own group key, so a change of brand
                                // replaces the slots instead of reusing the other brand's.
                                composer.startReplaceGroup(1451602819)
                                val brandTint = AppTheme.colors(composer).iconColor()
                                val brandTintColor = Color(brandTint.toULong())
                                val brandIcon = IconSpec(2131166465, brandTintColor)
                                val header = LocalizedTexts.get(TextKeys.key("MyIxretra_Header"))
                                val headerText = TextSpec(header)
                                composer.startReplaceGroup(1847961857)
                                // The brand link handler is keyed only on the identity of
                                // linkOpener. Its second argument, 0 here and 1 in the other brand
                                // branch, is the only difference between the two handlers.
                                val changedOpener = composer.changedInstance(linkOpener)
                                var remembered = composer.rememberedValue()
                                if (changedOpener || remembered === empty) {
                                    remembered = BrandLinkAction(linkOpener, 0)
                                    composer.updateRememberedValue(remembered)
                                }
                                composer.endReplaceGroup()
                                // Unlike the household and profile cards, the click goes through
                                // SafeClick.rememberSafeOnClick into an earlier argument, and the
                                // later click slot is null. The trailing flag is
                                // warrantyInfoVisible || loggedIn because the orders or warranty
                                // card may follow.
                                SettingsCards.card(
                                    null, false, null, headerText, null, null, null, null, brandIcon,
                                    SafeClick.rememberSafeOnClick(composer, false, remembered as Function0<*>),
                                    warrantyInfoVisible || loggedIn, null, null, composer, 0, 0, 6391
                                )
                                composer.endReplaceGroup()
                            }
                            Brand.AEG -> {
                                composer.startReplaceGroup(1452606289)
                                val brandTint = AppTheme.colors(composer).iconColor()
                                val brandTintColor = Color(brandTint.toULong())
                                val brandIcon = IconSpec(2131166465, brandTintColor)
                                val header = LocalizedTexts.get(TextKeys.key("MyAEG_Header"))
                                val headerText = TextSpec(header)
                                composer.startReplaceGroup(1847994010)
                                val changedOpener = composer.changedInstance(linkOpener)
                                var remembered = composer.rememberedValue()
                                if (changedOpener || remembered === empty) {
                                    // Same as the other brand branch apart from the header key and
                                    // the 1 passed to BrandLinkAction.
                                    remembered = BrandLinkAction(linkOpener, 1)
                                    composer.updateRememberedValue(remembered)
                                }
                                composer.endReplaceGroup()
                                SettingsCards.card(
                                    null, false, null, headerText, null, null, null, null, brandIcon,
                                    SafeClick.rememberSafeOnClick(composer, false, remembered as Function0<*>),
                                    warrantyInfoVisible || loggedIn, null, null, composer, 0, 0, 6391
                                )
                                composer.endReplaceGroup()
                            }
                            else -> {
                                // The empty group keeps this when branch structurally parallel to
                                // the two card branches.
                                composer.startReplaceGroup(1453568498)
                                composer.endReplaceGroup()
                            }
                        }
                    }
                    composer.endReplaceGroup()
                    // This group is opened unconditionally around the logged-in orders card,
                    // mirroring the household group.
                    composer.startReplaceGroup(1848008774)
                    if (loggedIn) {
                        val ordersTint = AppTheme.colors(composer).iconColor()
                        val ordersTintColor = Color(ordersTint.toULong())
                        val ordersIcon = IconSpec(2131166689, ordersTintColor)
                        val ordersLabel = LocalizedTexts.get(TextKeys.key("Orders_Label"))
                        val ordersText = TextSpec(ordersLabel)
                        composer.startReplaceGroup(1848027415)
                        val changedOpener = composer.changedInstance(linkOpener)
                        val accountLinks = tenth as AccountLinks
                        // Both linkOpener and accountLinks are identity keys, so replacing either
                        // instance rebuilds the BoundAction.
                        val changedAny = changedOpener or composer.changedInstance(accountLinks)
                        var remembered = composer.rememberedValue()
                        if (changedAny || remembered === empty) {
                            remembered = BoundAction(4, linkOpener, accountLinks)
                            composer.updateRememberedValue(remembered)
                        }
                        composer.endReplaceGroup()
                        // Only the warranty card can follow the orders card, so its trailing flag
                        // is warrantyInfoVisible alone.
                        SettingsCards.card(
                            null, false, null, ordersText, null, null, null, null, ordersIcon,
                            SafeClick.rememberSafeOnClick(composer, false, remembered as Function0<*>),
                            warrantyInfoVisible, null, null, composer, 0, 0, 6391
                        )
                    }
                    composer.endReplaceGroup()
                    if (warrantyInfoVisible) {
                        composer.startReplaceGroup(1848042834)
                        var remembered = composer.rememberedValue()
                        // With no keys, the semantics block is created on first composition and
                        // then kept for as long as this slot exists.
                        if (remembered === empty) {
                            remembered = SemanticsAction(5)
                            composer.updateRememberedValue(remembered)
                        }
                        val semantics = remembered as Function1<*, *>
                        composer.endReplaceGroup()
                        // Passing true merges the semantics of the card's descendants into this
                        // node, so accessibility services treat the warranty card as one element.
                        val warrantyModifier = modifier.semantics(true, semantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
                        val warrantyTint = AppTheme.colors(composer).iconColor()
                        val warrantyTintColor = Color(warrantyTint.toULong())
                        val warrantyIcon = IconSpec(2131166633, warrantyTintColor)
                        val warrantyLabel = LocalizedTexts.get(TextKeys.key("Warranties_Label"))
                        // As the last possible card, it passes false as its trailing flag and uses
                        // seventh as its click.
                        SettingsCards.card(
                            warrantyModifier, false, null, TextSpec(warrantyLabel), null, null, null, null,
                            warrantyIcon, null, false, null, seventh as Function0<*>, composer, 0, 0, 3830
                        )
                    }
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A group wraps the clipboard write so the branch keeps one group here whether
                    // or not text is copied.
                    composer.startReplaceGroup(59717103)
                    val copiedText: State<*> = eighth as MutableState<*>
                    // copiedText is read during composition, so a change to it triggers
                    // recomposition of this branch. An empty string skips the copy. A null or
                    // non-String value fails the cast.
                    if ((copiedText.value as String).length > 0) {
                        // consume reads the current LocalClipboardManager from the composition
                        // locals at this point of the tree.
                        val clipboard = composer.consume(LocalClipboardManager) as ClipboardManager
                        val annotated = androidx.compose.ui.text.AnnotatedString(copiedText.value as String)
                        (clipboard as androidx.compose.ui.platform.ClipboardManager).setText(annotated)
                    }
                    composer.endReplaceGroup()
                    val decoration = SectionDecoration(sectionStyle, null, 6)
                    val localizer = third as Localizer
                    val auth = tenth as AuthManager
                    val appliance = second as Appliance
                    val applianceId = seventh as String
                    val onAccountAction = ninth as Function1<*, *>
                    // The profile section body is wrapped by rememberComposableLambda under a
                    // fixed key. The same lambda object is therefore kept across recompositions,
                    // and only its captured ProfileSectionContent changes.
                    Sections.section(
                        null, decoration, false,
                        ComposeBridge.rememberComposableLambda(
                            2001765055, true,
                            ProfileSectionContent(localizer, applianceId, onAccountAction, auth, appliance, 6),
                            composer, 54
                        ),
                        composer, 3072, 5
                    )
                    // The OTA group is opened regardless of the flag, so the slot layout stays
                    // stable when the flag flips.
                    composer.startReplaceGroup(59783706)
                    val otaFlag = FeatureFlag.FLAG_OTA_FEATURE_VISIBILITY
                    if ((first as FeatureFlags).isEnabled(otaFlag)) {
                        composer.startReplaceGroup(59789055)
                        val otaAppliance = second as Appliance
                        // The OTA handler is keyed on the identities of the appliance and the
                        // navigator.
                        val changedAppliance = composer.changedInstance(otaAppliance)
                        val navigator = fourth as Navigator
                        val changedAny = changedAppliance or composer.changedInstance(navigator)
                        var remembered = composer.rememberedValue()
                        if (changedAny || remembered === empty) {
                            remembered = BoundAction(24, otaAppliance, navigator)
                            composer.updateRememberedValue(remembered)
                        }
                        val onOtaClick = remembered as Function0<*>
                        composer.endReplaceGroup()
                        // otaRow receives the same localizer as the profile section and the cached
                        // click.
                        UpdateRows.otaRow(otaAppliance, localizer, onOtaClick, composer, 0)
                    }
                    composer.endReplaceGroup()
                    val viewModel = fifth as UpdatesViewModel
                    // Visibility is read from the view model on every recomposition; when it is
                    // false, neither the status row nor its cached handler group is emitted.
                    if (viewModel.isVisible) {
                        val value = viewModel.state().value as UpdatesState
                        composer.startReplaceGroup(59808999)
                        val changedViewModel = composer.changedInstance(viewModel)
                        val onUpdateAction = sixth as Function1<*, *>
                        val changedAction = changedViewModel or composer.changed(onUpdateAction)
                        val id = seventh as String
                        // Keys: the view model by identity, and onUpdateAction and the appliance
                        // id by equality. A different id therefore rebuilds the handler even when
                        // the view model is the same.
                        val changedAny = changedAction or composer.changed(id)
                        var remembered = composer.rememberedValue()
                        if (changedAny || remembered === empty) {
                            // BoundTripleAction captures the view model, the callback and the id.
                            remembered = BoundTripleAction(viewModel, onUpdateAction, id, 13)
                            composer.updateRememberedValue(remembered)
                        }
                        val onStatusClick = remembered as Function0<*>
                        composer.endReplaceGroup()
                        UpdateRows.statusRow(value, localizer, onStatusClick, composer, 0)
                    }
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // checkedState is read in composition, so flipping it recomposes this toggle
                    // with the new checked value.
                    val enabled = (second as SettingItem).isEnabled
                    val checked = (seventh as MutableState<*>).value as Boolean
                    composer.startReplaceGroup(-795042276)
                    val changedContext = composer.changedInstance(first as Context)
                    val primaryHandler = third as ActionHandler
                    val changedPrimary = changedContext or composer.changed(primaryHandler)
                    val secondaryHandler = fifth as ActionHandler
                    // The handler is keyed on five inputs: context, primaryHandler,
                    // secondaryHandler, progressState and navigator. The checked, error, dialog
                    // and result states are captured when the action is built and are not
                    // compared.
                    val changedStates = changedPrimary or composer.changed(secondaryHandler) or composer.changed(sixth as MutableState<*>)
                    val navigator = fourth as Navigator
                    val changedAny = changedStates or composer.changedInstance(navigator)
                    var remembered = composer.rememberedValue()
                    if (changedAny || remembered === empty) {
                        val dialogState = ninth as MutableState<*>
                        val progressState = sixth as MutableState<*>
                        val context = first as Context
                        val errorState = eighth as MutableState<*>
                        val resultState = tenth as MutableState<*>
                        val checkedState = seventh as MutableState<*>
                        // ToggleClickAction receives all nine collaborators in its own order,
                        // which differs from both the slot order and the constructor parameter
                        // order.
                        remembered = ToggleClickAction(
                            context, primaryHandler, secondaryHandler, navigator, errorState, dialogState,
                            progressState, resultState, checkedState
                        )
                        composer.updateRememberedValue(remembered)
                    }
                    val onToggle = remembered as Function0<*>
                    composer.endReplaceGroup()
                    // The row shows the item's enabled flag and the current checked value, and
                    // runs the cached action on click.
                    ToggleRows.toggle(enabled, checked, onToggle, composer, 0)
                }
                return Unit
            }
            3 -> {
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // value is nullable. A null value is shown as empty text instead of being
                    // passed through to the input.
                    val value = second as String?
                    val text = value ?: ""
                    composer.startReplaceGroup(281508336)
                    val onValueChange = third as Function1<*, *>
                    // The forwarding callback is rebuilt only when onValueChange stops being equal
                    // to the previous one.
                    val changedCallback = composer.changed(onValueChange)
                    var remembered = composer.rememberedValue()
                    if (changedCallback || remembered === empty) {
                        remembered = ForwardingCallback(27, onValueChange)
                        composer.updateRememberedValue(remembered)
                    }
                    val onTextChange = remembered as Function1<*, *>
                    composer.endReplaceGroup()
                    val icon = fifth as IconSpec
                    // The first slot supplies the input's label, and the trailing icon comes from
                    // fifth.
                    TextInputs.textInput(
                        null, text, first as String, false, null, onTextChange, icon, true, true, composer,
                        113246208, 25
                    )
                    // The date field's label comes from the localized text table, not from the
                    // label slot.
                    val dateKey = TextKeys.key("Routine_SelectDate")
                    val dateLabel = LocalizedTexts.get(dateKey)
                    val style = DateStyle.MEDIUM
                    val formatter = seventh as DateFormatter
                    // The formatted value shown in the field uses DateStyle.MEDIUM. Selecting a
                    // new date changes fourth only through the caller.
                    val selectedDate = fourth as CalendarDate?
                    val formattedDate = formatter.format(selectedDate, style, null)
                    val modifier = androidx.compose.ui.Modifier
                    val paddedModifier = modifier.padding(bottom = 16.dp)
                    // The picker starts on the selected date if there is one, otherwise on the
                    // default date. For example, with no selection and a default D, it opens on D.
                    // The default is also passed separately after it.
                    val initialDate = selectedDate ?: (eighth as CalendarDate?)
                    composer.startReplaceGroup(281538349)
                    val onDateChange = ninth as Function1<*, *>
                    // Both keys are evaluated because of the non-short-circuit or: onDateChange by
                    // equality and formatter by identity.
                    val changedAny = composer.changed(onDateChange) or composer.changedInstance(formatter)
                    var rememberedDate = composer.rememberedValue()
                    if (changedAny || rememberedDate === empty) {
                        // BoundCallback captures the formatter together with onDateChange.
                        rememberedDate = BoundCallback(27, onDateChange, formatter)
                        composer.updateRememberedValue(rememberedDate)
                    }
                    val onDatePicked = rememberedDate as Function1<*, *>
                    composer.endReplaceGroup()
                    val dateIcon = tenth as IconSpec
                    // The field gets 16 dp of bottom padding, the label and formatted text, the
                    // initial and default dates, the cached callback and the icon from tenth.
                    DateFields.dateField(
                        paddedModifier, false, dateLabel, formattedDate, false, initialDate,
                        eighth as CalendarDate?, onDatePicked, dateIcon, composer, 0
                    )
                }
                return Unit
            }
            else -> {
                // Every variant other than 0 to 3 lands here; the constructors use 4 for it.
                val composer = composerArg as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = androidx.compose.ui.Modifier
                    // Column node
                    val columnPolicy: MeasurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash and the composition locals are captured before the node starts,
                    // so they describe this position in the tree.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                    // materialize resolves any composed modifier elements against this composer
                    // before they are set on the node.
                    val columnModifier = composer.materialize(modifier)
                    val nodeFactory: () -> ComposeUiNode = ComposeUiNode.Constructor
                    // On first insertion a new UI node is created from ComposeUiNode.Constructor;
                    // on later passes the existing node at this position is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy: ComposeUiNode.(MeasurePolicy) -> Unit = ComposeUiNode.SetMeasurePolicy
                    // Updater.set writes a value onto the node only when inserting or when it
                    // differs from the last value written, so an unchanged policy or locals map
                    // costs no node update.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                    val setLocals: ComposeUiNode.(androidx.compose.runtime.CompositionLocalMap) -> Unit = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setHash: ComposeUiNode.(Int) -> Unit = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is stored in a slot of its own, and it is re-applied to the
                    // node only on insertion or when it differs from the stored hash.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        composer.updateRememberedValue(columnHash)
                        composer.apply(columnHash, setHash)
                    }
                    val setModifier: ComposeUiNode.(androidx.compose.ui.Modifier) -> Unit = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                    // The description label is padded horizontally by the theme's screen padding
                    // and tagged for tests.
                    val descriptionModifier = modifier.padding(horizontal = Dp((AppTheme.tokens.dimens as Dimens).screenPadding())).testTag("WaterElnetoScreen description")
                    val descriptionKey = TextKeys.key("WaterElneto_Description")
                    val localizer = second as Localizer
                    Labels.label(
                        descriptionModifier, LocalizedTexts.get(descriptionKey), null,
                        (AppTheme.tokens.typography as Typography).body(), AppTheme.colors(composer).textColor(),
                        0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068
                    )
                    // The hardness value row gets content padding at the sides, medium spacing
                    // above and large spacing below.
                    val valueModifier = modifier.padding(horizontal = Dp((AppTheme.tokens.dimens as Dimens).contentPadding())).padding(top = Dp((AppTheme.tokens.dimens as Dimens).spacingMedium()), bottom = Dp((AppTheme.tokens.dimens as Dimens).spacingLarge())).testTag("WaterElnetoScreen water hardness value")
                    composer.startReplaceGroup(1419264162)
                    val state = first as WaterElnetoState
                    // The semantics block is rebuilt only when a different state instance arrives.
                    val changedState = composer.changedInstance(state)
                    var remembered = composer.rememberedValue()
                    if (changedState || remembered === empty) {
                        remembered = StateSemantics(16, state)
                        composer.updateRememberedValue(remembered)
                    }
                    val semantics = remembered as Function1<*, *>
                    composer.endReplaceGroup()
                    // clearAndSetSemantics drops the semantics of the row's children and uses only
                    // the block from StateSemantics, so the value and its unit are announced as a
                    // single element.
                    val semanticsModifier = valueModifier.clearAndSetSemantics(semantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit)
                    // Row node holding the hardness value and its unit
                    val rowPolicy: MeasurePolicy = ComposeBridge.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = composer.materialize(semanticsModifier)
                    // The row node reuses the node factory and the four setters declared for the
                    // column. The same insert-or-reuse and hash rules apply.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        composer.updateRememberedValue(rowHash)
                        composer.apply(rowHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                    val valueStyle: TextStyle = (AppTheme.tokens.typography as Typography).headline()
                    val valueColor = AppTheme.colors(composer).textColor()
                    // The hardness value uses the headline style and the theme's text colour, with
                    // no modifier of its own.
                    Labels.label(
                        null, state.hardnessValue, null, valueStyle, valueColor, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0,
                        composer, 0, 0, 4069
                    )
                    // The unit label is separated from the value by the small spacing token on its
                    // start side.
                    val unitModifier = modifier.padding(start = Dp((AppTheme.tokens.dimens as Dimens).spacingSmall()))
                    val unitStyle: TextStyle = (AppTheme.tokens.typography as Typography).caption()
                    val unitColor = AppTheme.colors(composer).textColor()
                    Labels.label(
                        unitModifier, state.hardnessUnit, null, unitStyle, unitColor, 0, 0.0f, 0.0, 0, 0, 0.0f,
                        0.0, composer, 0, 0, 4068
                    )
                    // This endNode closes the row. Everything emitted after it, up to the final
                    // endNode, becomes a child of the column.
                    composer.endNode()
                    val decoration = SectionDecoration(sectionStyle, null, 6)
                    val selectionState = fourth as MutableState<*>
                    val dialogState = eighth as MutableState<*>
                    val options = third as Map<*, *>
                    val optionLabels = seventh as Map<*, *>
                    val indexState = ninth as MutableIntState
                    val pendingState = tenth as MutableState<*>
                    // The selection section also gets a remembered lambda under a fixed key, and
                    // HardnessSectionContent receives the state plus the options, labels and the
                    // four mutable states.
                    Sections.section(
                        null, decoration, false,
                        ComposeBridge.rememberComposableLambda(
                            1237870666, true,
                            HardnessSectionContent(
                                state, options, optionLabels, localizer, selectionState, dialogState, indexState,
                                pendingState
                            ),
                            composer, 54
                        ),
                        composer, 3072, 5
                    )
                    // isEditable is read once and used both for the note row and for the spacing
                    // above the buttons.
                    val editable = state.isEditable
                    val note = LocalizedTexts.get(TextKeys.key("Note_CantChangeSetting"))
                    val icons = IconSet
                    // The note row receives the negation of isEditable as its second argument, so
                    // its behaviour follows whether the setting cannot be changed.
                    NoteRows.note(null, !editable, false, false, 2131166229, note, 0L, composer, 0, 77)
                    // The gap above the buttons depends on editability: spacingExtraLarge when the
                    // setting is not editable, otherwise spacingMedium.
                    val buttonsModifier = modifier.padding(top = Dp(if (!editable) (AppTheme.tokens.dimens as Dimens).spacingExtraLarge() else (AppTheme.tokens.dimens as Dimens).spacingMedium()))
                    val buttonsDecoration = SectionDecoration(sectionStyle, null, 6)
                    val onSave = fifth as Function0<*>
                    val onCancel = sixth as Function0<*>
                    // The buttons section passes onSave and onCancel through to
                    // SoftenerButtonsContent together with the localizer.
                    Sections.section(
                        buttonsModifier, buttonsDecoration, false,
                        ComposeBridge.rememberComposableLambda(-676609421, true, SoftenerButtonsContent(localizer, onSave, onCancel), composer, 54),
                        composer, 3072, 4
                    )
                    // This endNode closes the column opened by the first startReusableNode. The
                    // two node starts and two ends must stay paired, or the composer's node stack
                    // is left unbalanced.
                    composer.endNode()
                }
                // As in every branch, the lambda returns Unit whether the body ran or was skipped.
                return Unit
            }
        }
    }
}
