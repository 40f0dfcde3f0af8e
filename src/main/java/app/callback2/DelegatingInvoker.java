/*
 * Stores the arguments of one of three composables in shared generic fields and replays that call
 * when invoked with a Composer. Each constructor fixes $action and decides which field holds which
 * argument, and invoke casts the fields back using the same mapping. Action 0 calls
 * AppButton.Content, 1 calls RecipeScreenKt.RecipeContentWide and 2 calls
 * SolroNixScreenKt.CommandButtonsRow. Before each call the changed mask gets bit 1 set and passes
 * through updateChangedFlags, and the second invoke argument is ignored.
 */
package app.callback2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.Modifier;

import commands.CommandType;

import androidx.navigation.NavController;

import app.appliance13.ApplianceModel;

import recipe.RecipeViewModel;
import recipe.RecipeUiState;

import localization.Localizer;

import app.internal.MelroZaModel;

import app.progress2.SolroNixState;

import app.screens2.AppButton;

import app.ui11.SolroNixScreenKt;
import app.ui11.RecipeScreenKt;

import androidx.compose.foundation.ScrollState;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class DelegatingInvoker implements Function2 {
   /**
    * Set only by the constructors to 0, 1 or 2; invoke sends any value other than 0 or 1 to the
    * CommandButtonsRow branch.
    */
   public final int $action;
   /**
    * The same field carries a different argument for each action, for example extra holds the item
    * list for 0, the NavController for 1 and the third handler for 2, so a change to a
    * constructor's mapping must be mirrored in invoke.
    */
   public final Object subject;
   public final boolean checked;
   public final Object title;
   public final Object subtitle;
   public final Object extra;
   public final Function0 onClick;
   public final Object info;
   public final Object secondaryInfo;
   public final Object tertiaryInfo;
   public final Object callback;
   /**
    * Changed bitmask from the caller's composition, kept for each replay.
    */
   public final int $changed;

   /**
    * Action 0 mapping: the modifier goes in subject, the items in extra, the three trailing
    * strings in info, secondaryInfo and tertiaryInfo, and the second Function0 in callback.
    */
   public DelegatingInvoker(Modifier modifier, boolean checked, String title, String subtitle, ArrayList items, Function0 onClick,
                            String info, String secondaryInfo, String tertiaryInfo, Function0 callback, int $changed) {
      this.$action = 0;
      this.subject = modifier;
      this.checked = checked;
      this.title = title;
      this.subtitle = subtitle;
      this.extra = items;
      this.onClick = onClick;
      this.info = info;
      this.secondaryInfo = secondaryInfo;
      this.tertiaryInfo = tertiaryInfo;
      this.callback = callback;
      this.$changed = $changed;
   }

   /**
    * Action 1 mapping: the RecipeUiState goes in info, the Localizer in secondaryInfo, the
    * RecipeViewModel in tertiaryInfo and the NavController in extra, and callback holds a
    * Function2.
    */
   public DelegatingInvoker(ScrollState scope, String title, RecipeUiState provisioningState,
                            Localizer labelResolver, RecipeViewModel cookingSession, NavController navController, String subtitle, boolean checked,
                            Function0 onClick, Function2 callback, int $changed) {
      this.$action = 1;
      this.subject = scope;
      this.title = title;
      this.info = provisioningState;
      this.secondaryInfo = labelResolver;
      this.tertiaryInfo = cookingSession;
      this.extra = navController;
      this.subtitle = subtitle;
      this.checked = checked;
      this.onClick = onClick;
      this.callback = callback;
      this.$changed = $changed;
   }

   /**
    * Action 2 mapping: commandType goes in title, the command list in subtitle, the three handlers
    * in secondaryInfo, tertiaryInfo and extra, and the SolroNixState in callback.
    */
   public DelegatingInvoker(ApplianceModel appliance, CommandType commandType, boolean checked,
                            List commands, MelroZaModel status, Function1 handler, Function1 secondHandler,
                            Function1 thirdHandler, SolroNixState careState, Function0 onClick, int $changed) {
      this.$action = 2;
      this.subject = appliance;
      this.title = commandType;
      this.checked = checked;
      this.subtitle = commands;
      this.info = status;
      this.secondaryInfo = handler;
      this.tertiaryInfo = secondHandler;
      this.extra = thirdHandler;
      this.callback = careState;
      this.onClick = onClick;
      this.$changed = $changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer;
      switch ($action) {
         case 0: {
            composer = (Composer)composerArg;
            // Flags are rebuilt on each invocation from the stored $changed, never from
            // changedArg.
            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            AppButton.Content(
                    (Modifier) subject,
                    checked,
                    (String) title,
                    (String) subtitle,
                    (ArrayList) extra,
                    onClick,
                    (String) info,
                    (String) secondaryInfo,
                    (String) tertiaryInfo,
                    (Function0) callback,
                    composer,
                    changedFlags
            );
            return Unit.INSTANCE;
         }

         case 1: {
            composer = (Composer)composerArg;
            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            // The argument order must match the field mapping set by the second constructor, or
            // the casts fail.
            RecipeScreenKt.RecipeContentWide(
                    (ScrollState) subject,
                    (String) title,
                    (RecipeUiState) info,
                    (Localizer) secondaryInfo,
                    (RecipeViewModel) tertiaryInfo,
                    (NavController) extra,
                    (String) subtitle,
                    checked,
                    onClick,
                    (Function2) callback,
                    composer,
                    changedFlags
            );
            return Unit.INSTANCE;
         }

         default: {
            composer = (Composer)composerArg;
            int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
            // Here callback is cast to SolroNixState, not to a function type as in the other two
            // branches.
            SolroNixScreenKt.CommandButtonsRow(
                    (ApplianceModel) subject,
                    (CommandType) title,
                    checked,
                    (List) subtitle,
                    (MelroZaModel) info,
                    (Function1) secondaryInfo,
                    (Function1) tertiaryInfo,
                    (Function1) extra,
                    (SolroNixState) callback,
                    onClick,
                    composer,
                    changedFlags
            );
            return Unit.INSTANCE;
         }
      }
   }
}
