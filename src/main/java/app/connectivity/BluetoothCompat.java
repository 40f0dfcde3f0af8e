/*
 * Static one-line wrappers around Android platform calls: BLE characteristic and descriptor writes
 * that take the value array directly, text-layout helpers for BoringLayout and StaticLayout, an
 * EditorBoundsInfo builder, back-callback casting and registration, a typed bundle lookup and a
 * phone-number read. Each method forwards its arguments to one platform call.
 */
package app.connectivity;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.graphics.text.LineBreakConfig;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.SubscriptionManager;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;


/**
 * Static wrappers around platform API calls.
 */
 public abstract class BluetoothCompat {
    public static int writeCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] value) {
        // Returns the platform status code of the write; write type 2 is
        // BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT.
        return gatt.writeCharacteristic(characteristic, value, 2);
    }

    public static BoringLayout.Metrics isBoring(CharSequence text, TextPaint paint, TextDirectionHeuristic textDirection) {
        // Fallback line spacing is on and no reusable Metrics is given, so a new Metrics comes
        // back when the text fits one line and null otherwise.
        return BoringLayout.isBoring(text, paint, textDirection, true, (BoringLayout.Metrics)null);
    }

    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAddition, BoringLayout.Metrics metrics, boolean includePadding, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The platform constructor takes ellipsize and ellipsizedWidth before
        // useFallbackLineSpacing, so the argument order here differs from this method's signature.
        return new BoringLayout(text, paint, width, alignment, spacingMultiplier, spacingAddition, metrics, includePadding, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static EditorBoundsInfo.Builder createEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        // Plain cast: an object that does not implement OnBackInvokedCallback throws
        // ClassCastException here.
        return (OnBackInvokedCallback)callback;
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // The typed getParcelable overload gives null when the value under this key is missing or
        // is not a Uri.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    public static void writeDescriptor(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, byte[] value) {
        gatt.writeDescriptor(descriptor, value);
    }

    public static void getPhoneNumber(SubscriptionManager manager, int subscriptionId) {
        manager.getPhoneNumber(subscriptionId);
    }

    public static void setLineBreakConfig(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Priority 1000000 is OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is
        // offered back events before default-priority callbacks.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
