/*
 * Starts one of three activities from MainActivity when run, the target picked by kind: kind 0
 * opens AppFlipActivity, kind 1 SecureActivity, and any other kind ProvisioningActivity. Kinds 0
 * and 1 also finish MainActivity after starting the new one. The default branch leaves it running
 * and uses the same flag value as kind 1.
 */
package app.main;

import android.content.Context;
import android.content.Intent;

import com.ixretra.oneapp.android.common.pages.secure.SecureActivity;
import com.ixretra.oneapp.android.common.pages.secure.more.appFlip.AppFlipActivity;
import com.ixretra.oneapp.android.common.pages.secure.provisioningflow.ProvisioningActivity;
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity;

public final class NavigationRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public NavigationRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        switch (kind) {
            case 0:
                Intent intent2 = new Intent((Context) mainActivity, AppFlipActivity.class);
                intent2.setFlags(131072);
                mainActivity.startActivity(intent2);
                // finish follows startActivity, so the next activity is already requested when
                // MainActivity closes.
                mainActivity.finish();
                return;
            case 1:
                Intent intent3 = new Intent((Context) mainActivity, SecureActivity.class);
                intent3.setFlags(335544320);
                mainActivity.startActivity(intent3);
                mainActivity.finish();
                return;
            default:
                Context context = (Context) mainActivity;
                Intent intent = new Intent(context, ProvisioningActivity.class);
                intent.setFlags(335544320);
                // This branch starts through the Context view of the same activity and never calls
                // finish, unlike the other two.
                context.startActivity(intent);
                return;
        }
    }
}
