/*
 * Renders one of two Compose help panels, each made of two list tiles, when invoked as a
 * composable lambda with a Composer and change flags. A kind of 0 draws the mop-edge pair, and any
 * other kind draws the obstacles pair. showMop decides which tile of the pair gets its description
 * and what true or false each tile's ListItemData receives. Each tile's Function0 handler is a
 * TimerAndFilterAction built from store and prefix and held in the composition, so it is rebuilt
 * only when one of those two changes.
 */
package app.ui.cleaning;

import app.coroutine.timed.TimerAndFilterAction;

import app.api.Keys;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.listitem.ItemTitle;
import app.listitem.ItemDescription;
import app.listitem.SupportingStyle;
import app.listitem.SupportingText;
import app.listitems.ListItemData;

import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;

import app.ui10.ContentRendererKt;

import app.actions2.ActionViewModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class EdgeHelpContent implements Function2 {
  /**
   * Selects the panel: 0 gives mop edges, and any other value gives obstacles.
   */
  public final int kind;
  /**
   * Copied from the constructor's hasDeck. When true, the description goes on the first mop-edge
   * tile and on the second obstacles tile.
   */
  public final boolean showMop;
  /**
   * store and prefix are both passed into each TimerAndFilterAction and both act as remember keys,
   * so a change to either rebuilds the handlers on the next composition.
   */
  public final ActionViewModel store;
  public final String prefix;

  public EdgeHelpContent(LabelResolver labelResolver,
      boolean hasDeck, ActionViewModel store,
      String prefix, int kind) {
    this.kind = kind;
    this.showMop = hasDeck;
    this.store = store;
    this.prefix = prefix;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    switch (this.kind) {
      case 0:
        // MopEdge help content
        {
          Composer composer = (Composer) composerObj;
          int flags = ((Number) flagsObj).intValue();
          // Composition is skipped only when the low two flag bits equal 2 and the Composer
          // reports that it may skip; skipToGroupEnd then keeps the previous output. Any other
          // value, for example flags 0, forces both tiles to compose.
          int mask = flags & 0x3;
          if (mask != 2 || !composer.getSkipping()) {
            // Tile 1: "MopEdges_Header" title + description "MopEdges_Desc" only if showMop
            ItemTitle item1Title = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("MopEdges_Header")));
            ItemDescription item1Desc = this.showMop
                ? new ItemDescription(ResourceStrings.getString2(Keys.keyOf("MopEdges_Desc")))
                : null;
            ListItemData item1Opts = new ListItemData(null, this.showMop, 6);
            // The replace group scopes the remembered slot read below. start and end must stay
            // paired, and the two groups must run in the same order on every pass because
            // remembered values are matched by position.
            composer.startReplaceGroup(-1059696058);
            boolean chk1 = composer.changedInstance(this.store);
            boolean chk2 = composer.changed(this.prefix);
            Object rememberedHandlerObj = composer.rememberedValue();
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            boolean needsNewHandler = chk1 | chk2;
            Function0 handlerObj;
            // The handler is rebuilt when store or prefix has changed, or when nothing has been
            // remembered yet, which shows up as the Empty sentinel on first composition. Otherwise
            // the cached instance is reused, so the tile receives the same Function0 across
            // recompositions.
            if (needsNewHandler || rememberedHandlerObj == emptyMarker) {
              // Selector 11 is fixed for this tile; the second tile uses 12, and the obstacles
              // tiles use 16 and 17.
              rememberedHandlerObj = new TimerAndFilterAction(this.store, this.prefix, 11);
              composer.updateRememberedValue(rememberedHandlerObj);
            }
            handlerObj = (Function0) rememberedHandlerObj;
            composer.endReplaceGroup();
            // A non-null description is wrapped in SupportingText with a fresh SupportingStyle;
            // when the description is null, null is passed instead.
            ContentRendererKt.renderTile(null, false, null, item1Title, item1Desc != null ? new SupportingText(item1Desc.getText(), new SupportingStyle()) : null,
                null, null, null, null, item1Opts, true, null, handlerObj, composer, 0, 6, 2535);

            // Tile 2: "MopEdges_Avoid" title + description "AvoidEdges_Desc" only if !showMop
            ItemTitle item2Title = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("MopEdges_Avoid")));
            ItemDescription item2Desc = !this.showMop
                ? new ItemDescription(ResourceStrings.getString2(Keys.keyOf("AvoidEdges_Desc")))
                : null;
            ListItemData item2Opts = new ListItemData(null, !this.showMop, 6);
            composer.startReplaceGroup(-1059669209);
            // Uses | rather than ||, so changed(prefix) is called and its slot is recorded even
            // when store has already changed.
            boolean chk3 = composer.changedInstance(this.store) | composer.changed(this.prefix);
            Object rememberedHandler2 = composer.rememberedValue();
            if (chk3 || rememberedHandler2 == emptyMarker) {
              rememberedHandler2 = new TimerAndFilterAction(this.store, this.prefix, 12);
              composer.updateRememberedValue(rememberedHandler2);
            }
            handlerObj = (Function0) rememberedHandler2;
            composer.endReplaceGroup();
            ContentRendererKt.renderTile(null, false, null, item2Title, item2Desc != null ? new SupportingText(item2Desc.getText(), new SupportingStyle()) : null,
                null, null, null, null, item2Opts, false, null, handlerObj, composer, 0, 0, 3559);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      // Any kind other than 0, including negative values, lands here.
      default:
        // Obstacles help content
        {
          Composer composer = (Composer) composerObj;
          int flags = ((Number) flagsObj).intValue();
          int mask = flags & 0x3;
          if (mask != 2 || !composer.getSkipping()) {
            // Tile 1: "Obstacles_Large" title + description "Obstacles_Large_Body" only if !showMop
            ItemTitle item1Title = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Obstacles_Large")));
            // The flag works the other way round from the mop-edge branch: false puts text on this
            // first tile, and true puts it on the second.
            ItemDescription item1Desc = !this.showMop
                ? new ItemDescription(ResourceStrings.getString2(Keys.keyOf("Obstacles_Large_Body")))
                : null;
            ListItemData item1Opts = new ListItemData(null, !this.showMop, 6);
            // Its group keys differ from the mop-edge branch, so each panel keeps its remembered
            // handlers in its own groups.
            composer.startReplaceGroup(380482156);
            boolean chk1 = composer.changedInstance(this.store);
            boolean chk2 = composer.changed(this.prefix);
            Object rememberedHandlerObj = composer.rememberedValue();
            Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            boolean needsNewHandler = chk1 | chk2;
            Function0 handlerObj;
            if (needsNewHandler || rememberedHandlerObj == emptyMarker) {
              rememberedHandlerObj = new TimerAndFilterAction(this.store, this.prefix, 16);
              composer.updateRememberedValue(rememberedHandlerObj);
            }
            handlerObj = (Function0) rememberedHandlerObj;
            composer.endReplaceGroup();
            ContentRendererKt.renderTile(null, false, null, item1Title, item1Desc != null ? new SupportingText(item1Desc.getText(), new SupportingStyle()) : null,
                null, null, null, null, item1Opts, true, null, handlerObj, composer, 0, 6, 2535);

            // Tile 2: "Obstacles_LargeSmall" title + description "Obstacles_LargeSmall_Body" only if showMop
            ItemTitle item2Title = new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Obstacles_LargeSmall")));
            ItemDescription item2Desc = this.showMop
                ? new ItemDescription(ResourceStrings.getString2(Keys.keyOf("Obstacles_LargeSmall_Body")))
                : null;
            ListItemData item2Opts = new ListItemData(null, this.showMop, 6);
            composer.startReplaceGroup(380509771);
            boolean chk3 = composer.changedInstance(this.store) | composer.changed(this.prefix);
            Object rememberedHandler2 = composer.rememberedValue();
            if (chk3 || rememberedHandler2 == emptyMarker) {
              rememberedHandler2 = new TimerAndFilterAction(this.store, this.prefix, 17);
              composer.updateRememberedValue(rememberedHandler2);
            }
            handlerObj = (Function0) rememberedHandler2;
            composer.endReplaceGroup();
            ContentRendererKt.renderTile(null, false, null, item2Title, item2Desc != null ? new SupportingText(item2Desc.getText(), new SupportingStyle()) : null,
                null, null, null, null, item2Opts, false, null, handlerObj, composer, 0, 0, 3559);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
    }
  }
}
