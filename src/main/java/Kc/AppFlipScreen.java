package Kc;

import androidx.compose.runtime.Composer;
import app.main.ComposableHolder;
import com.ixretra.oneapp.android.common.pages.secure.more.appFlip.AppFlipActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app flip activity's content (kind 1): the app's themed start screens, where the user signs
 * in and the store, given the Google linking data, asks for the linking consent.
 */
public final class AppFlipScreen implements Function2<Composer, Integer, Unit> {
    public final AppFlipActivity activity;
    public final int kind;

    public AppFlipScreen(AppFlipActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            ComposableHolder.Content(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
