package com.baidu.che.codriverlauncher.standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * Stand-in for the voice-assistant app's upgrade provider (authority com.baidu.che.codriver), in a
 * program that can't be had here. It answers upgrade/new_version with the version it was given.
 */
public class UpgradeProvider extends ContentProvider {
    public String newVersion;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"/upgrade/new_version".equals(uri.getPath()) || newVersion == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"version"});
        cursor.addRow(new Object[]{newVersion});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
