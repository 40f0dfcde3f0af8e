/*
 * Serves bundled assets through content URIs: openAssetFile treats the URI's last path segment as
 * an asset name and opens a descriptor for it, while query, insert, update, delete and getType do
 * nothing and return null or 0.
 */
package com.ixretra.oneapp.android.common.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import java.io.FileNotFoundException

class VideoProvider : ContentProvider() {
    override fun onCreate(): Boolean = false

    override fun query(
        p0: Uri,
        projection: Array<out String?>?,
        selection: String?,
        selectionArgs: Array<out String?>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(p0: Uri): String? = null

    override fun insert(
        p0: Uri,
        values: ContentValues?,
    ): Uri? = null

    override fun delete(
        p0: Uri,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int = 0

    override fun update(
        p0: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String?>?,
    ): Int = 0

    override fun openAssetFile(
        uri: Uri,
        mode: String,
    ): AssetFileDescriptor? {
        val fileName: String? = uri.lastPathSegment
        if (fileName == null) throw FileNotFoundException()
        return context?.assets?.openFd(fileName)
    }
}
