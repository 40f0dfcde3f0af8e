/*
 * A coroutine body that closes the bottom sheet and then shows a warning snackbar with a localized
 * error title. It captures the sheet-state callback and the snackbar controller; create copies
 * both into a new instance, and invoke builds that instance and runs it once.
 */
package app.cleaning.ui;

import app.api.Keys;

import app.connectivity2.ResourceStrings;

import app.snackbar.SnackbarController;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.animation.LogLevel2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

import sheets.BottomSheetConfig;
import sheets.SheetVisibility;

public final class ShowErrorSnackbarSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the new sheet configuration; here it is always called with a hidden one.
     */
    public final Function1 $showDialog;
    public final SnackbarController $snackbarState;

    public ShowErrorSnackbarSuspend(Function1 function1, SnackbarController snackbarController, Continuation continuation) {
        // The arity of 2 matches invoke's scope and continuation arguments.
        super(2, continuation);
        this.$showDialog = function1;
        this.$snackbarState = snackbarController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy runs for each call; invoke returns Unit whatever invokeSuspend produces.
        ShowErrorSnackbarSuspend lambda = (ShowErrorSnackbarSuspend) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorSnackbarSuspend(this.$showDialog, this.$snackbarState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through HomeScreenKt.throwIfFailed before the sheet or snackbar is
        // touched.
        HomeScreenKt.throwIfFailed(obj);
        // The sheet is hidden before the snackbar appears, so the message is not shown behind an
        // open sheet.
        BottomSheetConfig sheetState = new BottomSheetConfig(SheetVisibility.Hidden, true);
        this.$showDialog.invoke(sheetState);
        LogLevel2 logLevel2 = LogLevel2.WARNING;
        String string = ResourceStrings.getString2(Keys.keyOf("Error_SomethingWentWrong_Title"));
        // The snackbar uses WARNING level and the error title; the remaining options take the
        // helper's defaults.
        SnackbarController.showSnackbarWithDefaults(this.$snackbarState, logLevel2, string, null, null, null, 60);
        return Unit.INSTANCE;
    }
}
