/*
 * A provisioning response that holds a list of Wi-Fi scan results. It always reports SUCCESS and
 * is never retryable, and it compares and hashes by the list alone. toLogString rewrites the list
 * part of toString so that each element is shown in its logged form.
 */
package app.provisioning.alljoyn;

import util.DoubleMath;

import kotlin.text.StringsKt;

import app.niu.OcpResponse;

import app.wellbeing.reducer.ProvisioningResponse;

import app.dalvolia.LambdaFunction;

import app.ui9.StringFormat;

import java.util.ArrayList;

import app.ocp.OcpNiuEventType;

import kotlin.collections.CollectionsKt;

public final class WifiScanResult implements OcpResponse, ProvisioningResponse {
    public final ArrayList results;

    public WifiScanResult(ArrayList arrayList) {
        this.results = arrayList;
    }

    // Replaces the raw list in toString() with its elements joined by ", ".
    @Override
    public final String toLogString() {
        ArrayList arrayList = this.results;
        // Joins every element with ", " after mapping each one through LambdaFunction(26); a limit
        // of -1 means there is no cap. The joined text then replaces the exact text "list=" plus
        // the list's own toString. If that text is not found, toString is returned unchanged.
        return StringsKt.replace(toString(), "list=" + arrayList, DoubleMath.concat("list=[", CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", new LambdaFunction(26)), "]"), false);
    }

    @Override
    public final boolean isRetryable() {
        // Fixed at false, so a failed call is never retried on the strength of this response.
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiScanResult)) {
            return false;
        }
        WifiScanResult wifiScanResult = (WifiScanResult) obj;
        // Two results are equal exactly when their lists hold equal elements in the same order.
        return this.results.equals(wifiScanResult.results);
    }

    @Override
    public final int hashCode() {
        return this.results.hashCode();
    }

    @Override
    public final OcpNiuEventType getStatus() {
        return OcpNiuEventType.SUCCESS;
    }

    @Override
    public final String toString() {
        return StringFormat.appendWithSuffix(")", new StringBuilder("AJWifiScanResult(list="), this.results);
    }
}
