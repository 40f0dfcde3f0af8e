package app.connectivity;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import app.coroutine5.CloudFactory;

/**
 * BleScanCallback extends the ScanCallback and overrides the onScanResult method to handle each BLE scan result.
 */
public final class BleScanCallback extends ScanCallback {
    public final PlatformBluetoothService scanner;

    public BleScanCallback(PlatformBluetoothService scanner) {
        
        this.scanner = scanner;
    }

    /**
     * Each result is processed in its own coroutine in the service scope, so the scan callback
     * returns at once and never blocks.
     */
    @Override
    public final void onScanResult(int callbackType, ScanResult scanResult) {
        PlatformBluetoothService service = this.scanner;
        CloudFactory.launch(service, null, null, new ScanResultProcessor(scanResult, service, null), 3);
    }
}
