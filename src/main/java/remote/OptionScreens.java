package remote;

import androidx.compose.runtime.Composer;
import app.api.TextKey;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The option list screen of the dehumidifier task screens (remote/RemoteScreens.kt) in the form
 * they call it, with an explicit composer: it hands on to {@link RemoteScreenSupportKt#RemoteOptionListScreen}
 * (title, entries, selected value, note, back action, click handler). The two unnamed arguments the
 * callers pass are null in every call and are not used.
 */
public final class OptionScreens {

    private OptionScreens() {
    }

    public static void optionListScreen(
        TextKey title,
        List<?> items,
        Object selected,
        TextKey note,
        Object unused1,
        Object unused2,
        Function0<Unit> onNavBack,
        Function1<Object, Unit> onItemClick,
        Composer composer,
        int changed,
        int defaults
    ) {
        // Changed flags 0: the screen compares each argument itself.
        RemoteScreenSupportKt.RemoteOptionListScreen(title, items, selected, note, onNavBack, onItemClick, composer, 0);
    }
}
