/*
 * Each instance is a click handler for one banner preview case: caseIndex, fixed at construction,
 * picks a message text and three display settings. invoke writes the error flag into isError, the
 * icon toggle into hasIcon and a padding amount into extraPadding through PelrovoScreens. It then
 * hands the text and the SnackbarHostState to a launch helper on the host scope. The three states
 * and the host state are shared with whatever built the action, so every case overwrites all three
 * states rather than leaving earlier values behind.
 */
package app.feed.ui;

import kotlinx.coroutines.CoroutineScope;
import app.ui10.PelrovoScreens;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerPreviewAction implements Function0 {
    public final int caseIndex;
    public final SnackbarHostState callback;
    public final CoroutineScope host;
    public final MutableState isError;
    public final MutableState hasIcon;
    /**
     * Receives 0 or 48 from invoke; 48 is written only for cases 1 and 2.
     */
    public final MutableState extraPadding;

    public BannerPreviewAction(SnackbarHostState callback, CoroutineScope host, MutableState isError, MutableState hasIcon, MutableState extraPadding, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.host = host;
        this.isError = isError;
        this.hasIcon = hasIcon;
        this.extraPadding = extraPadding;
    }

    @Override
    public final Object invoke() {
        // Cases 3 to 8 set the error flag, and cases 5, 6, 10 and 11 turn the icon on. Cases 7, 8,
        // 12 and the default use launchPageRefresh instead of launchPageLoad. All three states are
        // written before the launch call, so they already hold this case's values when the
        // launched work is started. Any caseIndex outside 0 to 12, including a negative one, lands
        // in the default branch.
        switch (this.caseIndex) {
            case 0:
                PelrovoScreens.setFlagState(this.isError, false);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(0, this.extraPadding);
                // Case 0 is the baseline: no error, no icon, zero padding, one-line text.
                PelrovoScreens.launchPageLoad(this.host, "Simple success, one line", this.callback);
                return Unit.INSTANCE;
            case 1:
                PelrovoScreens.setFlagState(this.isError, false);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(48, this.extraPadding);
                PelrovoScreens.launchPageLoad(this.host, "Success with extra padding, one line", this.callback);
                return Unit.INSTANCE;
            case 2:
                PelrovoScreens.setFlagState(this.isError, false);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(48, this.extraPadding);
                // Same settings as case 1; only the text differs, with a newline that splits it
                // into two lines.
                PelrovoScreens.launchPageLoad(this.host, "Success with extra padding,\ntwo lines", this.callback);
                return Unit.INSTANCE;
            case 3:
                PelrovoScreens.setFlagState(this.isError, true);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(0, this.extraPadding);
                PelrovoScreens.launchPageLoad(this.host, "Simple error, one line", this.callback);
                return Unit.INSTANCE;
            case 4:
                PelrovoScreens.setFlagState(this.isError, true);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(0, this.extraPadding);
                PelrovoScreens.launchPageLoad(this.host, "Simple error with very long description,\ntwo lines", this.callback);
                return Unit.INSTANCE;
            case 5:
                PelrovoScreens.setFlagState(this.isError, true);
                PelrovoScreens.setToggleState(this.hasIcon, true);
                PelrovoScreens.setIntState(0, this.extraPadding);
                PelrovoScreens.launchPageLoad(this.host, "Error with icon, one line", this.callback);
                return Unit.INSTANCE;
            case 6:
                PelrovoScreens.setFlagState(this.isError, true);
                PelrovoScreens.setToggleState(this.hasIcon, true);
                PelrovoScreens.setIntState(0, this.extraPadding);
                PelrovoScreens.launchPageLoad(this.host, "Error with icon and very long description,\ntwo lines", this.callback);
                return Unit.INSTANCE;
            case 7:
                PelrovoScreens.setFlagState(this.isError, true);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(0, this.extraPadding);
                // Error with action uses the same states as case 3, but the text goes through
                // launchPageRefresh rather than launchPageLoad.
                PelrovoScreens.launchPageRefresh(this.host, "Error with action, one line", this.callback);
                return Unit.INSTANCE;
            case 8:
                PelrovoScreens.setFlagState(this.isError, true);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(0, this.extraPadding);
                PelrovoScreens.launchPageRefresh(this.host, "Error with action and very long description,\ntwo lines", this.callback);
                return Unit.INSTANCE;
            case 9:
                PelrovoScreens.setFlagState(this.isError, false);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(0, this.extraPadding);
                // Case 9 repeats case 0's states with a two-line text, so long success text is
                // shown without the extra padding of case 2.
                PelrovoScreens.launchPageLoad(this.host, "Simple success with very long description,\ntwo lines", this.callback);
                return Unit.INSTANCE;
            case 10:
                PelrovoScreens.setFlagState(this.isError, false);
                PelrovoScreens.setToggleState(this.hasIcon, true);
                PelrovoScreens.setIntState(0, this.extraPadding);
                PelrovoScreens.launchPageLoad(this.host, "Success with icon, one line", this.callback);
                return Unit.INSTANCE;
            case 11:
                PelrovoScreens.setFlagState(this.isError, false);
                PelrovoScreens.setToggleState(this.hasIcon, true);
                PelrovoScreens.setIntState(0, this.extraPadding);
                PelrovoScreens.launchPageLoad(this.host, "Success with icon with very long description,\ntwo lines", this.callback);
                return Unit.INSTANCE;
            case 12:
                PelrovoScreens.setFlagState(this.isError, false);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(0, this.extraPadding);
                // Case 12 and the default mirror cases 7 and 8 with the error flag off.
                PelrovoScreens.launchPageRefresh(this.host, "Success with action, one line", this.callback);
                return Unit.INSTANCE;
            default:
                PelrovoScreens.setFlagState(this.isError, false);
                PelrovoScreens.setToggleState(this.hasIcon, false);
                PelrovoScreens.setIntState(0, this.extraPadding);
                PelrovoScreens.launchPageRefresh(this.host, "Success with action and long description,\ntwo lines", this.callback);
                return Unit.INSTANCE;
        }
    }
}
