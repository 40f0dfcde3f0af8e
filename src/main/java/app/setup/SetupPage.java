/*
 * Base for setup pages that describe their text and buttons through getters. Subclasses must
 * supply the back and primary actions. Every other optional getter returns null by default, and
 * callers must treat null as absent. The defaults are no animations, a PRIMARY primary button
 * style and no close dialog.
 */
package app.setup;

import app.api.TextKey;
import kotlin.collections.EmptyList;
import java.util.List;

public abstract class SetupPage extends ApplianceSetupScreen {
    public final EmptyList animation;
    public final ButtonVariant primaryStyle;
    public final ButtonVariant secondaryStyle;

    public SetupPage() {
        // The shared empty list lets getAnimations return a list instead of null.
        this.animation = EmptyList.INSTANCE;
        this.primaryStyle = ButtonVariant.PRIMARY;
        this.secondaryStyle = ButtonVariant.SECONDARY;
    }

    public List getAnimations() {
        return this.animation;
    }

    public abstract TextKey getBackAction();

    public List getItems() {
        return null;
    }

    public String getNextAction() {
        return null;
    }

    public abstract TextKey getPrimaryAction();

    public ButtonVariant getPrimaryStyle() {
        return this.primaryStyle;
    }

    public TextKey getSecondaryAction() {
        return null;
    }

    public List getSecondaryItems() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public TextKey getHint() {
        return null;
    }

    public TextKey getFooter() {
        return null;
    }

    @Override
    public boolean shouldShowCloseDialog() {
        return false;
    }
}
