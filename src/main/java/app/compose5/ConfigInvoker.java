/*
 * Captures the arguments of RemoteScreens.showRemoteScaffold and, when invoked with a Composer and
 * an Integer, calls that function again with them and returns Unit. The constructor copies its
 * arguments into fields, and invoke forwards the first thirteen in the same order. The two
 * trailing ints are change-flag words. The first of them gets bit 0 set, and both pass through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.compose5;

import language.LanguageService;
import remotecontrol.RemoteControlState;
import remotecontrol.RemoteControlViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screens2.RemoteScreens;
import snackbar.SnackbarPresenter;

public final class ConfigInvoker implements Function2 {
   public final RemoteControlViewModel cameraRollViewModel;
   public final RemoteControlState mowerState;
   public final boolean mowerStateChanged;
   public final LanguageService onAddPhotoToCollectionLabelResolver;
   public final Function0 onAddPhotoToCollectionOnPhotoClick;
   public final String onCollectionClickCollectionId;
   public final Function1 onCollectionClickOnCollectionClick;
   public final boolean onCollectionClickPhotoCollectionSuggestionsFeature;
   public final Function1 onCollectionClickOnPhotoReview;
   public final Function0 onCollectionClickOnUpdateDataSource;
   public Function0 onCollectionClickOnUserInteraction;
   public final Function0 onCollectionClickOnUserInteractionOnFullscreenDialog;
   public final SnackbarPresenter onCollectionClickSnackbarController;
   public final int targetVersion;
   public final int targetVersion2;
   public final NavController userSession;

   /**
    * Parameter names do not match the fields they fill; what holds is position. For example, the
    * second argument, a boolean, lands in mowerStateChanged, and the third, a
    * RemoteControlViewModel, lands in cameraRollViewModel, and both are passed on in those
    * positions. Several neighbouring arguments share a type: two booleans, three Function0 values
    * and two Function1 values. Reordering them would still compile but would swap callbacks.
    */
   public ConfigInvoker(
      NavController userSession,
      boolean mowerState,
      RemoteControlViewModel applianceState,
      RemoteControlState collectionId,
      LanguageService cameraRollViewModel,
      String onCollectionClickCollectionId,
      Function1 onCollectionClickOnCollectionClick,
      boolean onCollectionClickOnUpdateDataSource,
      Function1 onCollectionClickOnUserInteraction,
      Function0 onCollectionClickOnUserInteractionOnFullscreenDialog,
      Function0 onCollectionClickSnackbarController,
      Function0 onCollectionClickPhotoCollectionSuggestionsFeature,
      SnackbarPresenter offset,
      int where,
      int dest
   ) {
      this.userSession = userSession;
      this.mowerStateChanged = mowerState;
      this.cameraRollViewModel = applianceState;
      this.mowerState = collectionId;
      this.onAddPhotoToCollectionLabelResolver = cameraRollViewModel;
      this.onCollectionClickCollectionId = onCollectionClickCollectionId;
      this.onCollectionClickOnCollectionClick = onCollectionClickOnCollectionClick;
      this.onCollectionClickPhotoCollectionSuggestionsFeature = onCollectionClickOnUpdateDataSource;
      this.onCollectionClickOnPhotoReview = onCollectionClickOnUserInteraction;
      this.onAddPhotoToCollectionOnPhotoClick = onCollectionClickOnUserInteractionOnFullscreenDialog;
      this.onCollectionClickOnUpdateDataSource = onCollectionClickSnackbarController;
      this.onCollectionClickOnUserInteractionOnFullscreenDialog = onCollectionClickPhotoCollectionSuggestionsFeature;
      this.onCollectionClickSnackbarController = offset;
      // The where value becomes the first flag word with bit 0 set, and dest becomes the second,
      // left as is. For example, where = 4 is passed to updateChangedFlags as 5, while dest = 4
      // stays 4.
      this.targetVersion = dest;
      this.targetVersion2 = where;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // The Integer argument is only type-checked by the cast on the next line. A non-Integer
      // throws ClassCastException and null throws NullPointerException; otherwise its value is
      // ignored.
      Composer composer = (Composer)p1;
      ((Integer)p2).getClass();
      // Each call rereads the same fields, so repeated invocations recompose the scaffold with
      // identical captured values.
      RemoteScreens.showRemoteScaffold(
         this.userSession,
         this.mowerStateChanged,
         this.cameraRollViewModel,
         this.mowerState,
         this.onAddPhotoToCollectionLabelResolver,
         this.onCollectionClickCollectionId,
         this.onCollectionClickOnCollectionClick,
         this.onCollectionClickPhotoCollectionSuggestionsFeature,
         this.onCollectionClickOnPhotoReview,
         this.onAddPhotoToCollectionOnPhotoClick,
         this.onCollectionClickOnUpdateDataSource,
         this.onCollectionClickOnUserInteractionOnFullscreenDialog,
         this.onCollectionClickSnackbarController,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(this.targetVersion2 | 1),
         RecomposeScopeImplKt.updateChangedFlags(this.targetVersion)
      );
      return Unit.INSTANCE;
   }
}
