/*
 * Click callback that starts work depending on mode. Mode 0 launches a ReloadCoroutine and mode 1
 * launches a DelayedRefreshJob, both in the captured scope. Mode 2 and any other value hand the
 * scope, focus manager and nav controller to InviteScreens.launchNavigation.
 */
package app.account;

import app.coroutine5.CloudFactory;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.InviteScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import androidx.compose.ui.focus.FocusManager;

public final class LaunchAction implements Function0 {
    public final int mode;
    public final CoroutineScope scope;
    public final FocusManager state;
    public final NavController navigator;

    public LaunchAction(CoroutineScope scope, FocusManager state, NavController navigator, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.state = state;
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        switch(mode) {
            case 0:
                // Passing null as the continuation gives a fresh coroutine body;
                // CloudFactory.launch supplies the running context.
                ReloadCoroutine reload = new ReloadCoroutine(this.state, this.navigator, null);
                CloudFactory.launch(this.scope, null, null, reload, 3);
                return Unit.INSTANCE;
            case 1:
                DelayedRefreshJob refresh = new DelayedRefreshJob(this.state, this.navigator, null);
                CloudFactory.launch(this.scope, null, null, refresh, 3);
                return Unit.INSTANCE;
            case 2:
                InviteScreens.launchNavigation(this.scope, this.state, this.navigator);
                // Mode 2 returns Boolean.TRUE rather than Unit, so a caller that reads the result
                // as a boolean gets true. The default branch does the same navigation but returns
                // Unit.
                return Boolean.TRUE;
            default:
                InviteScreens.launchNavigation(this.scope, this.state, this.navigator);
                return Unit.INSTANCE;
        }
    }
}
