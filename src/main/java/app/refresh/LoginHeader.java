package app.refresh;

import Ab.SnackbarController;
import B8.Keys;
import Bf.CapturedAction;
import DA.Function0;
import DA.Function1;
import DA.Function2;
import J8.LabelResolver;
import J8.TrackingDispatcher;
import Jb.ActionViewModel;
import L0.r_2;
import Pu.CustomInsets;
import Pu.DefaultInsets;
import Pu.InsetsProvider;
import Pu.PanelKt;
import Q0.SessionHelper;
import Qu.BackHandlerState;
import Qu.TopBarType;
import Ru.HighPowerMode;
import S2.w_2;
import Uo.ProgressState;
import Wu.AppTheme;
import fv.AppSpacing;
import ui.layout.w0_2;
import app.appliance.ui3.ScanStatus;
import app.appliance.ui3.SignInContent;
import j8.Preconditions;
import datepicker.ComposeUtils;
import pA.Unit;
import app.assisted.OverlayScreensKt;
import app.refresh2.ActionHandler;
import y0.MutableState;
import y0.p_2;

/**
 * Composable body for the sign-in panel: builds back and submit handlers, picks the top bar and
 * insets from compact, and hosts the sign-in content.
 */
public final class LoginHeader implements Function2 {
    public final boolean compact;
    public final ActionHandler scope;
    public final ActionViewModel channel;
    public final MutableState state;
    public final SessionHelper theme;
    public final w_2 layout;
    public final Function0 onSubmit;
    public final LabelResolver strings;
    public final ProgressState progress;
    public final SnackbarController logger;
    public final String title;
    public final TrackingDispatcher form;
    public final Function1 onBack;
    public final MutableState email;
    public final MutableState password;
    public final Preconditions config;
    public final boolean showBack;
    public final Function0 onForgot;

    public LoginHeader(boolean z, ActionHandler actionHandler, ActionViewModel actionViewModel, MutableState mutableState, SessionHelper sessionHelper, w_2 navController, Function0 clickAction, LabelResolver labelResolver, ProgressState progressState, SnackbarController snackbarController, String str, TrackingDispatcher trackingDispatcher, Function1 function1, MutableState mutableState2, MutableState mutableState3, Preconditions preconditions, boolean z2, Function0 clickAction2) {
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

    @Override // DA.Function2
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // Compose only when the inputs changed or the composer cannot skip this group
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.A()) {
            r_2 rememberOverlayBounds = OverlayScreensKt.rememberOverlayBounds(g0.g.k(L0.o_2.a), null, composer, 0, 1);
            // Compact mode uses themed horizontal padding on both sides, zero at top and vertical
            // spacing at the bottom; otherwise the default insets apply.
            InsetsProvider customInsets = this.compact ? new CustomInsets(new w0_2(((AppSpacing) AppTheme.AppThemeDefaults.spacing).horizontalSpacing(), 0, ((AppSpacing) AppTheme.AppThemeDefaults.spacing).horizontalSpacing(), ((AppSpacing) AppTheme.AppThemeDefaults.spacing).verticalSpacing())) : DefaultInsets.INSTANCE;
            HighPowerMode highPowerMode = HighPowerMode.INSTANCE;
            composer.T(1774977212);
            // Recreate the back action only when one of its captured values changes, so a stable
            // instance keeps the back entry from being rebuilt on each recomposition.
            boolean changed = composer.i(this.scope) | composer.i(this.channel) | composer.g(this.state) | composer.i(this.theme) | composer.i(this.layout);
            Object remembered = composer.J();
            if (changed || remembered == y0.l_2.a) {
                remembered = new CapturedAction(this.scope, this.channel, this.theme, this.layout, this.state, 18);
                composer.d0(remembered);
            }
            // The back entry is built from the remembered action, so pressing back runs
            // CapturedAction with the current scope, view model, helper, controller and state.
            BackHandlerState createEntry = ComposeUtils.createEntry(composer, false, (Function0) remembered, null, 6);
            composer.T(1774989069);
            // The submit launcher depends on onSubmit as well, so a new callback from the caller
            // replaces the remembered DeferredLaunch.
            boolean changed2 = composer.i(this.scope) | composer.i(this.theme) | composer.g(this.onSubmit) | composer.i(this.channel) | composer.g(this.state);
            Object remembered2 = composer.J();
            if (changed2 || remembered2 == y0.l_2.a) {
                // Kind 1 makes the submit button launch SessionSubmitTask instead of SessionTask.
                remembered2 = new DeferredLaunch(this.scope, this.theme, this.onSubmit, this.channel, this.state, 1);
                composer.d0(remembered2);
            }
            composer.q(false);
            Qu.ActionHandler actionHandler = new Qu.ActionHandler((Function0) remembered2, null, null, 6);
            // Compact mode shows a centred step indicator filled with current progress and segment
            // count, for example "2" and "4"; otherwise an inline sign-in header is used.
            PanelKt.FullPanel(rememberOverlayBounds, false, false, this.compact ? TopBarType.CENTRED : TopBarType.INLINE, this.compact ? this.strings.getFormattedString(Keys.keyOf("Steps_Indicator"), new String[]{String.valueOf(this.progress.progress), String.valueOf(this.progress.numberOfSegments)}) : y0.m_2.a(this.strings, "Login_Signin_Header"), createEntry, actionHandler, null, null, G0.g.c(677075402, new ScanStatus(this.logger, 23), composer), highPowerMode, customInsets, null, G0.g.c(1421662299, new SignInContent(this.compact, this.progress, this.strings, this.title, this.channel, this.theme, this.form, this.onBack, this.state, this.email, this.password, this.config, this.showBack, this.onForgot), composer), null, null, composer, 805306368, 3072, 53638);
        } else {
            // Nothing changed and skipping is allowed, so the previous output is kept.
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
