package app.compose5;

import app.connectivity2.LabelResolver;
import app.control.ApplianceState;
import app.control.SaveViewModel;
import app.function.ClickAction;
import app.function.Function1;
import app.function.SuspendAction;
import app.kotlin.Unit;
import app.navcontroller.NavController;
import app.runtime.Composer;
import app.runtime.StateFactory;
import app.screens2.RemoteScreens;
import app.snackbar.SnackbarController;

/**
 * Calls showRemoteSheet again with thirteen captured values and two sets of flags.
 */
public final class ConfigInvoker implements SuspendAction {
   public final SaveViewModel cameraRollViewModel;
   public final ApplianceState mowerState;
   public final boolean mowerStateChanged;
   public final LabelResolver onAddPhotoToCollectionLabelResolver;
   public final ClickAction onAddPhotoToCollectionOnPhotoClick;
   public final String onCollectionClickCollectionId;
   public final Function1 onCollectionClickOnCollectionClick;
   public final boolean onCollectionClickPhotoCollectionSuggestionsFeature;
   public final Function1 onCollectionClickOnPhotoReview;
   public final ClickAction onCollectionClickOnUpdateDataSource;
   public ClickAction onCollectionClickOnUserInteraction;
   public final ClickAction onCollectionClickOnUserInteractionOnFullscreenDialog;
   public final SnackbarController onCollectionClickSnackbarController;
   public final int targetVersion;
   public final int targetVersion2;
   public final NavController userSession;

   /**
    * Parameter names do not match the fields they fill; go by the assignments below. where becomes
    * targetVersion2 and dest becomes targetVersion.
    */
   public ConfigInvoker(
      NavController userSession,
      boolean mowerState,
      SaveViewModel applianceState,
      ApplianceState collectionId,
      LabelResolver cameraRollViewModel,
      String onCollectionClickCollectionId,
      Function1 onCollectionClickOnCollectionClick,
      boolean onCollectionClickOnUpdateDataSource,
      Function1 onCollectionClickOnUserInteraction,
      ClickAction onCollectionClickOnUserInteractionOnFullscreenDialog,
      ClickAction onCollectionClickSnackbarController,
      ClickAction onCollectionClickPhotoCollectionSuggestionsFeature,
      SnackbarController offset,
      int where,
      int dest
   ) {
      // Fields are assigned across by position, so this constructor's parameter order must stay in
      // step with the order of the call's arguments.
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
      this.targetVersion = dest;
      this.targetVersion2 = where;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).getClass();
      // The first flags word, targetVersion2, gets bit 0 set; the second, targetVersion, is passed
      // on unchanged. Swapping them changes which arguments count as changed.
      RemoteScreens.showRemoteSheet(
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
         StateFactory.updateChangedFlags(this.targetVersion2 | 1),
         StateFactory.updateChangedFlags(this.targetVersion)
      );
      return Unit.INSTANCE;
   }
}
