/*
 * Loads the JSON asset named by the argument plus ".json" and returns its whole text decoded as
 * UTF-8. It returns null when there is no app context, when there is no AssetManager, or when
 * opening or reading the asset throws IOException.
 */
package app.connectivity2;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.ui10.AppContextHolder;

public final class AssetJsonReader {

    public static String readAssetJson(String data) {
        try {
            Context context = AppContextHolder.context;
            AssetManager assets = context != null ? context.getAssets() : null;
            BufferedReader reader = null;
            // A null name throws NullPointerException here, and nothing catches it. For the name
            // "config", the asset opened is "config.json".
            InputStream inputStream = assets != null ? assets.open(data.concat(".json")) : null;
            if (inputStream != null) {
                reader = new BufferedReader(new InputStreamReader(inputStream, kotlin.text.Charsets.UTF_8), 8192);
            }
            Throwable cause = null;
            try {
                return reader != null ? kotlin.io.TextStreamsKt.readText(reader) : null;
            } catch (Throwable t) {
                cause = t;
                // Only IOException is turned into null, by the outer catch. Every other failure is
                // rethrown after the reader is closed.
                throw t;
            } finally {
                // Closes the reader, attaching any close failure to the read failure
                kotlin.io.CloseableKt.closeFinally(reader, cause);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
