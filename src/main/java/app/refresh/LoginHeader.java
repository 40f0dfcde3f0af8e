/*
 * Composable content lambda for the sign-in screen that lays out a panel with a top bar, back
 * handling, a snackbar host and the sign-in form. The back callback and the top-bar action are
 * each remembered in their own replace group. Each is rebuilt only when one of its captured inputs
 * changes, so recomposition does not hand the panel new lambda identities. The compact flag
 * switches between a centred step indicator with padded insets and an inline sign-in header with
 * default insets. The captured fields are forwarded to SignInContent for the form body.
 */
package app.refresh;

import app.snackbar.SnackbarController;
import app.api.Keys;
import app.country.select.CapturedAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.connectivity2.LabelResolver;
import app.connectivity2.FeatureToggleManager;
import app.actions2.ActionViewModel;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.ui.Modifier;
import app.ui5.CustomInsets;
import app.ui5.DefaultInsets;
import app.ui5.InsetsProvider;
import app.panel.Panels;
import androidx.compose.ui.focus.FocusManager;
import topbar.BackHandlerState;
import topbar.TopBarType;
import app.display.mode.HighPowerMode;
import androidx.navigation.NavController;
import app.setup.ProgressState;
import theme.AppTheme;
import tokens.AppSpacing;
import adapters.ComposeBridge;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import actions.SnackbarHostLambda;
import app.appliance.ui3.SignInContent;
import app.dispatch4.ActionDispatcher2;
import datepicker.ComposeUtils;
import kotlin.Unit;
import app.assisted.OverlayScreensKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

public final class LoginHeader implements Function2 {
    /**
     * When true, the top bar shows step progress and the content uses custom horizontal and bottom
     * padding.
     */
    public final boolean compact;
    public final CoroutineScope scope;
    public final ActionViewModel channel;
    public final MutableState state;
    public final FocusManager theme;
    public final NavController layout;
    public final Function0 onSubmit;
    public final LabelResolver strings;
    /**
     * Supplies the current step and the segment count, which become the two arguments of the step
     * indicator text.
     */
    public final ProgressState progress;
    public final SnackbarController logger;
    public final String title;
    public final FeatureToggleManager form;
    public final Function1 onBack;
    public final MutableState email;
    public final MutableState password;
    public final ActionDispatcher2 config;
    public final boolean showBack;
    public final Function0 onForgot;

    public LoginHeader(boolean z, CoroutineScope actionHandler, ActionViewModel actionViewModel, MutableState mutableState, FocusManager sessionHelper, NavController navController, Function0 clickAction, LabelResolver labelResolver, ProgressState progressState, SnackbarController snackbarController, String str, FeatureToggleManager trackingDispatcher, Function1 function1, MutableState mutableState2, MutableState mutableState3, ActionDispatcher2 preconditions, boolean z2, Function0 clickAction2) {
        this.compact = z;
        this.scope = actionHandler;
        this.channel = actionViewModel;
        this.state = mutableState;
        this.theme = sessionHelper;
        this.layout = navController;
        this.onSubmit = clickAction;
        this.strings = labelResolver;
        this.progress = progressState;
        this.logger = snackbarController;
        this.title = str;
        this.form = trackingDispatcher;
        this.onBack = function1;
        this.email = mutableState2;
        this.password = mutableState3;
        this.config = preconditions;
        this.showBack = z2;
        this.onForgot = clickAction2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is the Composer and obj2 holds the packed changed flags. Low bits equal to 2 mean no
        // input changed, for example 6 & 3 = 2, and with a skipping composer that case goes to
        // skipToGroupEnd.
        Composer composer = (Composer) obj;
        // Compose only when the inputs changed or the composer cannot skip this group
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // IME padding is applied first so the panel sits above the on-screen keyboard, and the
            // result is then passed through rememberOverlayBounds.
            Modifier rememberOverlayBounds = OverlayScreensKt.rememberOverlayBounds(WindowInsetsPadding_androidKt.imePadding(Modifier.Companion), null, composer, 0, 1);
            // Compact padding uses the theme's horizontal spacing on both sides, zero at the top
            // and vertical spacing at the bottom, while non-compact mode uses the shared
            // DefaultInsets object.
            InsetsProvider customInsets = this.compact ? new CustomInsets(ComposeBridge.PaddingValues(((AppSpacing) AppTheme.AppThemeDefaults.spacing).horizontalSpacing(), 0, ((AppSpacing) AppTheme.AppThemeDefaults.spacing).horizontalSpacing(), ((AppSpacing) AppTheme.AppThemeDefaults.spacing).getVerticalSpacing())) : DefaultInsets.INSTANCE;
            HighPowerMode highPowerMode = HighPowerMode.INSTANCE;
            // The group keys are fixed constants, and they must stay distinct within this lambda
            // so that remembered slots line up across recompositions.
            composer.startReplaceGroup(1774977212);
            // The non-short-circuit | makes every changed call run and record its slot on each
            // pass; with || later calls could be skipped and the slot table would drift.
            boolean changed = composer.changedInstance(this.scope) | composer.changedInstance(this.channel) | composer.changed(this.state) | composer.changedInstance(this.theme) | composer.changedInstance(this.layout);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel means nothing has been stored yet, which is the case on first
            // composition.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new CapturedAction(this.scope, this.channel, this.theme, this.layout, this.state, 18);
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            // The remembered back callback is registered through createEntry, which produces the
            // handler state handed to the panel.
            BackHandlerState createEntry = ComposeUtils.createEntry(composer, false, (Function0) remembered, null, 6);
            composer.startReplaceGroup(1774989069);
            boolean changed2 = composer.changedInstance(this.scope) | composer.changedInstance(this.theme) | composer.changed(this.onSubmit) | composer.changedInstance(this.channel) | composer.changed(this.state);
            Object remembered2 = composer.rememberedValue();
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                // Kind 1 makes the action launch a DelayedCacheRefreshJob instead of a
                // CacheRefreshJob.
                remembered2 = new DeferredLaunch(this.scope, this.theme, this.onSubmit, this.channel, this.state, 1);
                composer.updateRememberedValue(remembered2);
            }
            composer.endReplaceGroup();
            // Only the click callback is supplied here, and the remaining arguments take their
            // defaults.
            topbar.ActionHandler actionHandler = new topbar.ActionHandler((Function0) remembered2, null, null, 6);
            // In compact mode the title formats Steps_Indicator with progress and segment count,
            // so progress 2 of 4 passes "2" and "4". Otherwise the title is the
            // Login_Signin_Header string. Both composable lambdas are remembered under fixed keys
            // so their instances survive recomposition.
            Panels.FullPanel(rememberOverlayBounds, false, false, this.compact ? TopBarType.CENTRED : TopBarType.INLINE, this.compact ? this.strings.getFormattedString(Keys.keyOf("Steps_Indicator"), new String[]{String.valueOf(this.progress.progress), String.valueOf(this.progress.numberOfSegments)}) : this.strings.getString(Keys.keyOf("Login_Signin_Header")), createEntry, actionHandler, null, null, ComposableLambdaKt.rememberComposableLambda(677075402, true, new SnackbarHostLambda(this.logger, 23), composer, 54), highPowerMode, customInsets, null, ComposableLambdaKt.rememberComposableLambda(1421662299, true, new SignInContent(this.compact, this.progress, this.strings, this.title, this.channel, this.theme, this.form, this.onBack, this.state, this.email, this.password, this.config, this.showBack, this.onForgot), composer, 54), null, null, composer, 805306368, 3072, 53638);
        } else {
            // Skipping keeps the previously emitted UI and the remembered callbacks as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
