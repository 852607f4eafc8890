/*
 * Exposes a database opened from an asset directory through the SupportSQLiteOpenHelper interface.
 * The constructor builds an anonymous AssetHelperDelegate whose lifecycle hooks forward to the
 * supplied Callback, each passing a SqliteDatabaseWrapper, and the public methods route to that
 * delegate. The delegate caches one wrapper in wrappedDatabase: onCreate replaces it, the other
 * hooks and the get methods reuse it, and close clears it.
 */
package com.belteza.networks.sqlitehelper;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

class AssetSqliteOpenHelper implements SupportSQLiteOpenHelper
{

	private final AssetHelperDelegate delegate;

	AssetSqliteOpenHelper(
			Context context, String name,
			String assetDir, SQLiteDatabase.CursorFactory factory, int version,
			boolean writeAheadLogging, DatabaseErrorHandler errorHandler,
			final SupportSQLiteOpenHelper.Callback callback)
	{
		this.delegate = createDelegate(context, name, assetDir, factory, version, errorHandler, callback);
		// Write-ahead logging can only be switched on once the delegate exists, because the call
		// goes to the delegate itself.
		if (writeAheadLogging) {
			this.delegate.enableWriteAheadLogging();
		}
	}

	private AssetHelperDelegate createDelegate(
			final Context context, final String name,
			final String assetDir, final SQLiteDatabase.CursorFactory factory, final int version,
			final DatabaseErrorHandler errorHandler, final SupportSQLiteOpenHelper.Callback callback)
	{
		return new AssetHelperDelegate(context, name, assetDir, factory, version, errorHandler)
		{
			@Override
			public final void onCreate(SQLiteDatabase db)
			{
				// onCreate always builds a fresh wrapper instead of reusing the cached one, so the
				// callback gets the database that was just created.
				wrappedDatabase = new SqliteDatabaseWrapper(db);
				callback.onCreate(wrappedDatabase);
			}

			@Override
			public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
			{
				callback.onUpgrade(getOrCreateWrapper(db), oldVersion, newVersion);
			}

			@Override
			public void onOpen(SQLiteDatabase db)
			{
				callback.onOpen(getOrCreateWrapper(db));
			}

			@Override
			public final void onConfigure(SQLiteDatabase db)
			{
				callback.onConfigure(getOrCreateWrapper(db));
			}

			@Override
			public final void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
			{
				callback.onDowngrade(getOrCreateWrapper(db), oldVersion, newVersion);
			}
		};
	}

	@Override
	public void close()
	{
		delegate.close();
	}

	@Override
	public String getDatabaseName()
	{
		return delegate.getDatabaseName();
	}

	@Override
	public void setWriteAheadLoggingEnabled(boolean enabled)
	{
		delegate.setWriteAheadLoggingEnabled(enabled);
	}

	@Override
	public SupportSQLiteDatabase getWritableDatabase()
	{
		return delegate.getWritableWrapper();
	}

	@Override
	public SupportSQLiteDatabase getReadableDatabase()
	{
		// The readable handle is obtained first and then wrapped. If a wrapper is already cached,
		// that cached wrapper is returned instead.
		return delegate.getOrCreateWrapper(delegate.getReadableDatabase());
	}

	static abstract class AssetHelperDelegate extends SQLiteAssetHelper
	{
		SqliteDatabaseWrapper wrappedDatabase;

		AssetHelperDelegate(
				Context context, String name, String assetDir, SQLiteDatabase.CursorFactory factory,
				int version, DatabaseErrorHandler errorHandler)
		{
			super(context, name, assetDir, null,
					factory, version, errorHandler);
		}

		SqliteDatabaseWrapper getOrCreateWrapper(SQLiteDatabase db)
		{
			// The first handle seen is wrapped lazily. Later calls ignore their argument and
			// return the cached wrapper until close clears it.
			if (wrappedDatabase == null) {
				this.wrappedDatabase = new SqliteDatabaseWrapper(db);
			}
			return wrappedDatabase;
		}

		SupportSQLiteDatabase getWritableWrapper()
		{
			return getOrCreateWrapper(super.getWritableDatabase());
		}

		@Override
		public synchronized void close()
		{
			super.close();
			// Clearing after super.close makes the next open wrap the new handle rather than the
			// closed one.
			wrappedDatabase = null;
		}
	}
}
