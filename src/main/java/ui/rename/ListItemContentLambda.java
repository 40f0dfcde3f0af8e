/*
 * Renders one of two shortcut tiles, chosen by $r8$classId. Case 0 titles the tile from the update
 * model's title and uses a fixed start icon resource. The default case uses
 * selectedEditShortcutName, or empty text when it is null, and a start icon resolved from the
 * model's icon token. Both branches tint their start and end badges with the theme icon color, use
 * the same end icon, pass $shortcuts as renderTile's second argument and attach a remembered click
 * action. That action is ShortcutListAction with 3 in case 0 and 4 otherwise, built from the view
 * model.
 */
package ui.rename;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import adapters.ComposeBridge;
import app.ui10.ContentRendererKt;
import app.ui11.ComposeUiKt;
import app.layout.Dimens;
import app.listitem.BadgeContent;
import app.listitem.ItemTitle;
import kotlin.Unit;
import shortcut2.ApplianceShortcutViewState;
import shortcut2.ShortcutEditViewModel;
import shortcut2.ShortcutListAction;
import app.shortcuts.edit.EditShortcutViewState;
import theme.AppTheme;
import androidx.compose.runtime.Composer;

public final class ListItemContentLambda implements Function2 {
    public final int $r8$classId;
    public final ApplianceShortcutViewState $viewState;
    public final boolean $shortcuts;
    public final ShortcutEditViewModel $editorModeState;

    public ListItemContentLambda(ApplianceShortcutViewState viewState, boolean shortcuts, ShortcutEditViewModel editorModeState, int classId) {
        this.$r8$classId = classId;
        this.$viewState = viewState;
        this.$shortcuts = shortcuts;
        this.$editorModeState = editorModeState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Unit unit = Unit.INSTANCE;
        // The composer's empty sentinel marks a remembered slot that has never been written.
        Object empty = Composer.Companion.getEmpty();
        ShortcutEditViewModel vm = $editorModeState;
        ApplianceShortcutViewState state = $viewState;

        switch ($r8$classId) {
            case 0: {
                Composer composer = (Composer) o1;
                // The body is skipped only when the low bits report no change and the composer
                // permits skipping.
                if ((((Number) o2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String name = state.editShortcutViewState.shortcutUpdateUiModel.getTitle();
                    ItemTitle title = new ItemTitle(name);
                    Dimens dimens = Dimens.INSTANCE;
                    // The tint is read from the theme separately for each badge.
                    long c = AppTheme.colors(composer).iconTint();
                    Color tint = ComposeBridge.boxColor(c);
                    BadgeContent startBadge = new BadgeContent(2131166539, tint);
                    long c7b = AppTheme.colors(composer).iconTint();
                    Color tint2 = ComposeBridge.boxColor(c7b);
                    BadgeContent endBadge = new BadgeContent(2131165767, tint2);

                    // The fixed group key scopes the remembered action slot to this branch.
                    composer.startReplaceGroup(1603588487);
                    boolean changed = composer.changedInstance(vm);
                    Object action = composer.rememberedValue();
                    // The action is rebuilt on first composition or when the view model instance
                    // differs; otherwise the same lambda is reused, so the tile does not see a new
                    // handler on every recomposition.
                    if (changed || action == empty) {
                        action = new ShortcutListAction(vm, 3);
                        composer.updateRememberedValue(action);
                    }
                    Function0 clickAction = (Function0) action;
                    composer.endReplaceGroup();
                    ContentRendererKt.renderTile(null, $shortcuts, null, title, null, null, null, null, startBadge, endBadge, false, null, clickAction, composer, 0, 0, 3317);
                }
                break;
            }
            default: {
                Composer composer = (Composer) o1;
                if ((3 & ((Number) o2).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    EditShortcutViewState editShortcutViewState = state.editShortcutViewState;
                    String name = editShortcutViewState.selectedEditShortcutName;
                    // A missing name shows an empty title instead of failing.
                    if (name == null) {
                        name = "";
                    }
                    ItemTitle title = new ItemTitle(name);
                    // The drawable id is resolved from the update model's icon token rather than
                    // being fixed as in case 0.
                    int iconRes = ComposeUiKt.resolveDrawableId(editShortcutViewState.shortcutUpdateUiModel.getIconToken());
                    long c = AppTheme.colors(composer).iconTint();
                    Color tint = ComposeBridge.boxColor(c);
                    BadgeContent startBadge = new BadgeContent(iconRes, tint);

                    Dimens dimens = Dimens.INSTANCE;
                    long c7b = AppTheme.colors(composer).iconTint();
                    Color tint2 = ComposeBridge.boxColor(c7b);
                    BadgeContent endBadge = new BadgeContent(2131165767, tint2);

                    composer.startReplaceGroup(-998552287);
                    boolean changed = composer.changedInstance(vm);
                    Object action = composer.rememberedValue();
                    if (changed || action == empty) {
                        // Same remember pattern as case 0, under a different group key and with
                        // argument 4.
                        action = new ShortcutListAction(vm, 4);
                        composer.updateRememberedValue(action);
                    }
                    Function0 clickAction = (Function0) action;
                    composer.endReplaceGroup();
                    ContentRendererKt.renderTile(null, $shortcuts, null, title, null, null, null, null, startBadge, endBadge, false, null, clickAction, composer, 0, 0, 3317);
                }
                break;
            }
        }
        return unit;
    }
}
