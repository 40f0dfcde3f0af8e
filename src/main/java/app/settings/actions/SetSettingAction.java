/*
 * Calls one of two titled description items again with the same captured modifier, title,
 * description, enabled flag, click handler and flags. The constructor chosen fixes the branch. The
 * one taking both strings before enabled gives caseIndex 1 and d1_2.b. The one taking enabled
 * first gives caseIndex 0 and TimerScreens.TitledDescriptionItem.
 */
package app.settings.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.ui10.TimerScreens;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.d1_2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SetSettingAction implements Function2 {
    public final int caseIndex;

    public final Modifier modifier;
    public final String title;
    public final String description;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;

    /**
     * Only the argument order separates this constructor from the next one; both fill the same
     * fields.
     */
    public SetSettingAction(Modifier modifier, String title, String description, boolean enabled, Function0 onClick, int flags) {
        this.caseIndex = 1;
        this.modifier = modifier;
        this.title = title;
        this.description = description;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    public SetSettingAction(Modifier modifier, boolean enabled, String title, String description, Function0 onClick, int flags) {
        this.caseIndex = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.title = title;
        this.description = description;
        this.onClick = onClick;
        this.flags = flags;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (caseIndex) {
			case 0 -> {
				Composer composer = (Composer) obj;
				obj2.getClass();

				// Bit 0 is set before updateChangedFlags. Both branches then pass identical
				// arguments in the same order, with flags first and enabled last.
				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				TimerScreens.TitledDescriptionItem(flags, onClick, modifier, title, description, composer, enabled);
				return Unit.INSTANCE;
			}
			default -> {
				Composer composer = (Composer) obj;
				obj2.getClass();

				int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				d1_2.b(flags, onClick, modifier, title, description, composer, enabled);
				return Unit.INSTANCE;
			}
		}
	}
}
