/*
 * A non-cancelable progress dialog with a transparent window background. Both the public factory
 * and onCreateView call the static dispatcher getSDKReferenceNumber, which computes a check from
 * its integer inputs and the result of j0_2.e picks one of two branches. One branch inflates the
 * progress layout from the values packed in args, and the other returns a new instance. Each
 * branch also rewrites one of the two static ints.
 */
package com.adyen.threeds2.internal.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.j0_2;

import atd.bb.ChallengeResultCancelled;
import atd.bb.ChallengeStatusHandler;
import atd.bb.CompletionEvent;
import atd.seeds.cancelled;
import atd.seeds.protocolError;
import atd.seeds.runtimeError;
import atd.seeds.timedout;

import com.adyen.threeds2.R;

public final class AuthenticationRequestParameters extends DialogFragment {
    private static int getSDKReferenceNumber;
    private static int getSDKTransactionID = 1;

    /**
     * Returns a new fragment and sets getSDKTransactionID to (getSDKReferenceNumber + 61) % 128.
     */
    private static Object getSDKTransactionID(Object[] args) {
        AuthenticationRequestParameters parameters = new AuthenticationRequestParameters();
        int current = AuthenticationRequestParameters.getSDKReferenceNumber;
        int flipped = current ^ 0x3d;
        // (a | b) * 2 - (a ^ b) equals a + b, so sum is current + 61; for current 0, flipped is
        // 61, (0 | 61) << 1 is 122, and 122 - 61 gives 61.
        int sum = ((current & 0x3d | flipped) << 1) - flipped;
        getSDKTransactionID = sum % 128;
        if (sum % 2 == 0) {
            int unused = 97 / 0;
        }
        return parameters;
    }

    /**
     * The args array is empty, so this factory depends on the dispatcher taking the creating
     * branch, because the inflating branch reads args[0] to args[3].
     */
    public static AuthenticationRequestParameters getSDKTransactionID() {
        Object[] args = new Object[0];
        int sdkReferenceNumber = runtimeError.getSDKReferenceNumber();
        int sdkTransactionID = protocolError.getSDKTransactionID();
        return (AuthenticationRequestParameters) getSDKReferenceNumber(timedout.getSDKTransactionID(),
                sdkReferenceNumber, sdkTransactionID, -189509642, cancelled.AuthenticationRequestParameters(),
                189509643, args);
    }

    /**
     * Depending on a check computed from the given values, either inflates the progress
     * dialog view for the fragment passed in {@code args} or creates a new instance.
     */
    public static Object getSDKReferenceNumber(int selector, int left, int right, int key, int salt,
            int keyComplement, Object[] args) {
        int notKey = ~key;
        int notLeft = ~left;
        int neither = ~(left | (keyComplement | key));
        int mixed = ~(~keyComplement | notKey) | ~(notKey | notLeft) | neither;
        int combined = notLeft | keyComplement;
        int check = j0_2.c(salt, -1891258303, 112060874 * selector + (keyComplement + key + right));
        Object result;
        // Only a result of exactly 1 from j0_2.e leads to the creating branch; any other value
        // inflates the view.
        if (j0_2.e(check, -203030528,
                salt * -198941581 + (selector * -1582645698 + (right * -1669306445
                + (combined * 564 + (neither * -1128 + (mixed * 564 + (key * -1669307009 + (keyComplement * -1669307009 - 1771304782))))))),
                -2008154112,
                159514624 * check + (1712848896 * salt + (-1427111936 * selector + (-535298048 * right + (-1821943044 * combined
                + (-651081208 * neither + (mixed * -1821943044 + (1286644997 * key + (keyComplement * 1286644997 + 1783103488))))))))) != 1) {
            // args must hold the fragment, inflater, container and saved state in that order,
            // which is how onCreateView packs them.
            DialogFragment fragment = (AuthenticationRequestParameters) args[0];
            LayoutInflater inflater = (LayoutInflater) args[1];
            ViewGroup group = (ViewGroup) args[2];
            Bundle bundle = (Bundle) args[3];
            // Color 0 is fully transparent, so only the inflated layout is visible.
            fragment.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            fragment.setCancelable(false);
            // attachToRoot is false, so the caller attaches the returned view.
            result = inflater.inflate(R.layout.a3ds2_widget_progress_dialog, group, false);
            getSDKReferenceNumber = (getSDKTransactionID + 117) % 128;
        } else {
            result = getSDKTransactionID(args);
        }
        return result;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The order here must match the casts in the inflating branch.
        Object[] args = {this, inflater, container, savedInstanceState};
        int deviceData = ChallengeResultCancelled.getDeviceData();
        int sdkAppID = ChallengeStatusHandler.getSDKAppID();
        return (View) getSDKReferenceNumber(CompletionEvent.getSDKAppID(), deviceData, sdkAppID, -718253007,
                cancelled.AuthenticationRequestParameters(), 718253007, args);
    }
}
