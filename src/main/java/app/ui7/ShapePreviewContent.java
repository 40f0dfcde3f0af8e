/*
 * Composable content lambda called with a Composer and a changed-flags int; its variant chooses
 * one of five FullPanel screens, titled ShapeBadge, ShapeButton, ShapeCard, ShapeCheckbox &
 * CheckBoxGroup and ShapeHeadlineSection, whose body is a ComposablePreview built from the same
 * two states and an index matching the branch. Every branch remembers two separate popBackStack
 * references keyed on the NavController, handing one to a back-handler entry from
 * ComposeUtils.createEntry and the other to the top-bar ActionHandler. Branches 0, 1 and 3 pass an
 * inline top bar; branch 2 and the default pass none, and only the default adds HighPowerMode.
 */
package app.ui7;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.composable.ComposableLambdas;
import app.coroutine3.BoundFunctionRef;
import app.display.mode.HighPowerMode;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui5.PanelKt;
import topbar.ActionHandler;
import topbar.BackHandlerState;
import topbar.TopBarType;
import datepicker.ComposeUtils;
import kotlin.Unit;

/**
 * Shape demo sections: each variant shows one section inside a panel
 * whose back actions pop the navigation back stack.
 */
public final class ShapePreviewContent implements Function2 {

    /**
     * Both states are only passed through to each ComposablePreview; this class never reads or
     * writes them.
     */
    public final MutableState                 selectedShape;
    public final MutableState                 shapeState;
    /**
     * Selects the section: 0 badge, 1 button, 2 card, 3 checkbox group, any other value the
     * headline section.
     */
    public final int variant;
    /**
     * Key for both remembered popBackStack references; a different controller makes both be
     * rebuilt.
     */
    public final NavController navController;

    public ShapePreviewContent(NavController navController, MutableState selectedShape, MutableState shapeState, int variant) {
        this.variant          = variant;
        this.navController    = navController;
        this.selectedShape    = selectedShape;
        this.shapeState       = shapeState;
    }

    /**
     * okay carries the changed flags as a boxed Number; composer must be a Composer or the cast
     * throws.
     */
    @Override
    public final Object invoke(Object composer, Object okay) {
        switch (variant) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int number = ((Number) okay).intValue();
                // Skips only when the low two bits of the changed flags equal 2 and the composer
                // allows skipping; e.g. flags 6 (binary 110) give 2 and may skip, while flags 7
                // give 3 and always compose the panel.
                if ((number & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TopBarType topBarType = TopBarType.INLINE;
                    // The group key is a fixed literal distinct from every other group key in this
                    // file, so the remembered slot that follows is found in the same place on
                    // recomposition.
                    composer2.startReplaceableGroup(-277857525);
                    boolean memoized = composer2.changed(navController);
                    Object memoizedValue = composer2.rememberedValue();
                    // A new reference is built on first composition, when the slot holds
                    // Composer's Empty marker, or when the controller changed since last time;
                    // otherwise the stored reference is reused so the callback keeps its identity
                    // across recompositions.
                    if (memoized || memoizedValue == Composer.Companion.getEmpty()) {
                        // A bound reference to popBackStack on this controller, usable as a
                        // Function0 so it can be called with no arguments.
                        memoizedValue = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 25);
                        composer2.updateRememberedValue(memoizedValue);
                    }
                    // Builds the back-handler entry around the first remembered popBackStack
                    // reference.
                    BackHandlerState backHandlerState = ComposeUtils.createEntry(composer2, false, (Function0) memoizedValue, null, 6);
                    composer2.startReplaceableGroup(-277854773);
                    // The second reference lives in its own slot with its own change check, so it
                    // is rebuilt independently of the first.
                    boolean changed2 = composer2.changed(navController);
                    Object memoizedValue2 = composer2.rememberedValue();
                    if (changed2 || memoizedValue2 == Composer.Companion.getEmpty()) {
                        memoizedValue2 = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 26);
                        composer2.updateRememberedValue(memoizedValue2);
                    }
                    // This second reference is used only for the top-bar action handler.
                    Function0 clickAction = (Function0) memoizedValue2;
                    composer2.endReplaceableGroup();
                    // Title ShapeBadge with an inline top bar; the top-bar ActionHandler wraps the
                    // second reference and the content slot gets ComposablePreview index 0,
                    // wrapped by createLambda under a fixed key.
                    PanelKt.FullPanel(
                                            null,
                                            false,
                                            false,
                                            topBarType,
                                            "ShapeBadge",
                                            backHandlerState,
                            new ActionHandler(clickAction, null, null, 6),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                            ComposableLambdas.createLambda(-1486374661, new ComposablePreview(selectedShape, shapeState, 0), composer2),
                                            null,
                                            null,
                                            composer2,
                            27648,
                            3072,
                            57223);
                }
                // Returns Unit whether the group was skipped or composed, as a Kotlin composable
                // lambda must.
                return Unit.INSTANCE;
            }
            // Same steps as branch 0 with its own group and lambda keys, showing ShapeButton and
            // ComposablePreview index 1.
            case 1: {
                Composer composer2 = (Composer) composer;
                int number = ((Number) okay).intValue();
                // Same skip rule as branch 0: flags whose low two bits are 2 may skip when the
                // composer allows it.
                if ((number & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TopBarType topBarType = TopBarType.INLINE;
                    composer2.startReplaceableGroup(-15954086);
                    boolean memoized = composer2.changed(navController);
                    Object memoizedValue = composer2.rememberedValue();
                    // Rebuilt on first composition or a changed controller, as in branch 0; its
                    // group keys differ from branch 0's, so each branch keeps its own remembered
                    // slots.
                    if (memoized || memoizedValue == Composer.Companion.getEmpty()) {
                        memoizedValue = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 27);
                        composer2.updateRememberedValue(memoizedValue);
                    }
                    BackHandlerState backHandlerState = ComposeUtils.createEntry(composer2, false, (Function0) memoizedValue, null, 6);
                    composer2.startReplaceableGroup(-15951334);
                    boolean changed2 = composer2.changed(navController);
                    Object memoizedValue2 = composer2.rememberedValue();
                    if (changed2 || memoizedValue2 == Composer.Companion.getEmpty()) {
                        memoizedValue2 = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 28);
                        composer2.updateRememberedValue(memoizedValue2);
                    }
                    Function0 clickAction = (Function0) memoizedValue2;
                    composer2.endReplaceableGroup();
                    // Title ShapeButton with an inline top bar, back action from the second
                    // reference, content ComposablePreview index 1.
                    PanelKt.FullPanel(
                                            null,
                                            false,
                                            false,
                                            topBarType,
                                            "ShapeButton",
                                            backHandlerState,
                            new ActionHandler(clickAction, null, null, 6),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                            ComposableLambdas.createLambda(1957655105, new ComposablePreview(selectedShape, shapeState, 1), composer2),
                                            null,
                                            null,
                                            composer2,
                            27648,
                            3072,
                            57223);
                }
                return Unit.INSTANCE;
            }
            // Card section: unlike branches 0, 1 and 3 it declares no top-bar type and passes null
            // in that slot.
            case 2: {
                Composer composer2 = (Composer) composer;
                int number = ((Number) okay).intValue();
                // Skipping leaves the previous card panel in place; neither reference is
                // re-created and FullPanel is not called.
                if ((number & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceableGroup(-704006084);
                    boolean memoized = composer2.changed(navController);
                    Object memoizedValue = composer2.rememberedValue();
                    if (memoized || memoizedValue == Composer.Companion.getEmpty()) {
                        memoizedValue = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 29);
                        composer2.updateRememberedValue(memoizedValue);
                    }
                    BackHandlerState backHandlerState = ComposeUtils.createEntry(composer2, false, (Function0) memoizedValue, null, 6);
                    // Its key differs from the first group's key, which keeps the two remembered
                    // references in separate slots.
                    composer2.startReplaceableGroup(-704003332);
                    boolean changed2 = composer2.changed(navController);
                    Object memoizedValue2 = composer2.rememberedValue();
                    if (changed2 || memoizedValue2 == Composer.Companion.getEmpty()) {
                        memoizedValue2 = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 0);
                        composer2.updateRememberedValue(memoizedValue2);
                    }
                    Function0 clickAction = (Function0) memoizedValue2;
                    composer2.endReplaceableGroup();
                    // Card panel with a null top-bar type and content ComposablePreview index 2;
                    // its first and third trailing flag literals differ from those of the
                    // inline-top-bar branches.
                    PanelKt.FullPanel(
                                            null,
                                            false,
                                            false,
                                            null,
                                            "ShapeCard",
                                            backHandlerState,
                            new ActionHandler(clickAction, null, null, 6),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                            ComposableLambdas.createLambda(-1885149951, new ComposablePreview(selectedShape, shapeState, 2), composer2),
                                            null,
                                            null,
                                            composer2,
                            24576,
                            3072,
                            57231);
                }
                return Unit.INSTANCE;
            }
            // Checkbox section, built like branch 0 with an inline top bar and ComposablePreview
            // index 3 under its own group keys.
            case 3: {
                Composer composer2 = (Composer) composer;
                int number = ((Number) okay).intValue();
                if ((number & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TopBarType topBarType = TopBarType.INLINE;
                    composer2.startReplaceableGroup(75663337);
                    boolean memoized = composer2.changed(navController);
                    Object memoizedValue = composer2.rememberedValue();
                    if (memoized || memoizedValue == Composer.Companion.getEmpty()) {
                        memoizedValue = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 1);
                        composer2.updateRememberedValue(memoizedValue);
                    }
                    BackHandlerState backHandlerState = ComposeUtils.createEntry(composer2, false, (Function0) memoizedValue, null, 6);
                    composer2.startReplaceableGroup(75666089);
                    boolean changed2 = composer2.changed(navController);
                    Object memoizedValue2 = composer2.rememberedValue();
                    if (changed2 || memoizedValue2 == Composer.Companion.getEmpty()) {
                        memoizedValue2 = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 2);
                        composer2.updateRememberedValue(memoizedValue2);
                    }
                    Function0 clickAction = (Function0) memoizedValue2;
                    composer2.endReplaceableGroup();
                    // The one title covers both checkbox forms in a single panel; the back action
                    // again comes from the second remembered reference.
                    PanelKt.FullPanel(
                                            null,
                                            false,
                                            false,
                                            topBarType,
                                            "ShapeCheckbox & CheckBoxGroup",
                                            backHandlerState,
                            new ActionHandler(clickAction, null, null, 6),
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                                            null,
                            ComposableLambdas.createLambda(680921377, new ComposablePreview(selectedShape, shapeState, 3), composer2),
                                            null,
                                            null,
                                            composer2,
                            27648,
                            3072,
                            57223);
                }
                return Unit.INSTANCE;
            }
            // Reached for any variant other than 0 to 3, negative values included, and shows the
            // headline section.
            default:
            {
                Composer composer2 = (Composer) composer;
                int number = ((Number) okay).intValue();
                // Same skip rule as the other branches; when skipped, neither remembered reference
                // nor the panel is touched.
                if ((number & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // HighPowerMode.INSTANCE is passed as the eleventh FullPanel argument, a slot
                    // every other branch leaves null.
                    HighPowerMode highPowerMode = HighPowerMode.INSTANCE;
                    composer2.startReplaceableGroup(1155330508);
                    boolean memoized = composer2.changed(navController);
                    Object memoizedValue = composer2.rememberedValue();
                    if (memoized || memoizedValue == Composer.Companion.getEmpty()) {
                        memoizedValue = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 9);
                        composer2.updateRememberedValue(memoizedValue);
                    }
                    BackHandlerState backHandlerState = ComposeUtils.createEntry(composer2, false, (Function0) memoizedValue, null, 6);
                    // Group keys in this branch are also literals found nowhere else in the file,
                    // keeping the headline section's remembered values apart from those of the
                    // other branches.
                    composer2.startReplaceableGroup(1155333260);
                    boolean changed2 = composer2.changed(navController);
                    Object memoizedValue2 = composer2.rememberedValue();
                    if (changed2 || memoizedValue2 == Composer.Companion.getEmpty()) {
                        memoizedValue2 = new BoundFunctionRef(0, navController, NavController.class, "popBackStack", "popBackStack()Z", 8, 10);
                        composer2.updateRememberedValue(memoizedValue2);
                    }
                    Function0 clickAction = (Function0) memoizedValue2;
                    composer2.endReplaceableGroup();
                    // No top-bar type is passed here, as in branch 2, and all three trailing flag
                    // literals differ from those of every other branch.
                    PanelKt.FullPanel(
                                            null,
                                            false,
                                            false,
                                            null,
                                            "ShapeHeadlineSection",
                                            backHandlerState,
                            new ActionHandler(clickAction, null, null, 6),
                                            null,
                                            null,
                                            null,
                                            highPowerMode,
                                            null,
                                            null,
                            ComposableLambdas.createLambda(630304341, new ComposablePreview(selectedShape, shapeState, 4), composer2),
                                            null,
                                            null,
                                            composer2,
                            24576,
                            3078,
                            56207);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
