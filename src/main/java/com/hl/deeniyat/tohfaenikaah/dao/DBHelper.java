/*
 * Opens the app's database, which SQLiteAssetHelper copies from the bundled assets, at version 1.
 * The forced upgrade replaces the on-device copy with the asset when the version rises.
 */
package com.hl.deeniyat.tohfaenikaah.dao;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DBHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "tohfaenikaah.db";
    private static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        setForcedUpgrade();
    }
}
