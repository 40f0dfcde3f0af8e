/*
 * Draws one bottom navigation item for a TitledItem in Compose, with the body chosen by kind. Kind
 * 0 paints the item's icon, tinted by selection. Kind 1 offsets a badged box whose content is a
 * new kind-0 instance built from the same values, so the icon sits inside the badge. Any other
 * kind draws the item's title as text.
 */
package app.common.model;

import kotlin.Unit;

import app.screens2.BadgeBoxes;
import app.screens2.SnackBarHost;

import theme.AppTheme;

import tokens.AppTypography;

import androidx.compose.ui.text.TextStyle;

import app.ui11.ImageResources;

import adapters.ComposeBridge;

public final class BottomNavBarLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body in invoke: 0 and 1 have their own cases, and every other value falls to the
     * text body.
     */
    public final int kind;
    public final TitledItem content;
    public final boolean selected;
    public final long activeColor;
    public final long inactiveColor;

    /**
     * Always sets kind to 0, and case 1 uses this constructor to build the icon it places inside
     * the badge.
     */
    public BottomNavBarLambda(boolean selected, TitledItem content, long activeColor, long inactiveColor) {
        this.kind = 0;
        this.selected = selected;
        this.content = content;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    /**
     * Takes kind explicitly, so this is the only constructor that can produce the badge or text
     * variants.
     */
    public BottomNavBarLambda(TitledItem content, boolean selected, long activeColor, long inactiveColor, int kind) {
        this.kind = kind;
        this.content = content;
        this.selected = selected;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                // When the low two bits of the changed mask equal 2 and the composer reports that
                // it is skipping, the group is skipped and nothing is drawn; the same check opens
                // each body.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TitledItem content = this.content;
                    boolean selected = this.selected;
                    // Selection picks both the resource and the tint: selected paints iconRes in
                    // activeColor, and unselected paints labelRes in inactiveColor.
                    ComposeBridge.Icon(
                            ImageResources.painter(
                                    selected ? content.getIconRes() : content.getLabelRes(),
                                    composer,
                                    0),
                            null,
                            null,
                            selected ? activeColor : inactiveColor,
                            composer,
                            48,
                            4
                    );
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TitledItem content = this.content;
                    // One value sets both offset arguments, with the second negated, so changing
                    // it moves the badge by the same amount on both.
                    float offset = 6;
                    androidx.compose.ui.Modifier modifier = ComposeBridge.offset(androidx.compose.ui.Modifier.Companion, offset, -offset);
                    long activeColor = this.activeColor;
                    long inactiveColor = this.inactiveColor;
                    // The remembered lambda wraps a kind-0 instance that carries this item's
                    // selection and colors, so the badge content is that same tinted icon.
                    androidx.compose.runtime.internal.ComposableLambda composable = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(
                            -1653275503,
                            true,
                            new BottomNavBarLambda(selected, content, activeColor, inactiveColor),
                            composer,
                            54
                    );
                    // The item's getEnabled() result goes to badgedBox as its second argument,
                    // together with the offset modifier and the icon content.
                    BadgeBoxes.badgedBox(modifier, content.getEnabled(), composable, composer, 390);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    TitledItem content = this.content;
                    // The test tag includes the title, so each item's text can be found on its
                    // own; a title of Home gives "BottomNavBar text_Home".
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(companion, "BottomNavBar text_" + content.getTitle());
                    TextStyle textStyle = ((AppTypography) AppTheme.AppThemeDefaults.typography).labelStyle();
                    // The text follows the same selection rule as the icon, so label and icon
                    // share one color.
                    long color = selected ? activeColor : inactiveColor;
                    SnackBarHost.text(
                            modifier,
                            content.getTitle(),
                            0,
                            textStyle,
                            color,
                            0,
                            0,
                            0,
                            false,
                            null,
                            false,
                            null,
                            composer,
                            100663296,
                            0,
                            3812
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
