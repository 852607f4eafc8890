package com.belteza.networks.sqlitehelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class AssetOpenHelperFactory implements SupportSQLiteOpenHelper.Factory
{

	private boolean writeAheadLogging;
	private String assetDir;

	/**
	 * The database file name comes from the configuration, not from here.
	 */
	public AssetOpenHelperFactory(String assetDir, boolean writeAheadLogging)
	{
		this.assetDir = assetDir;
		this.writeAheadLogging = writeAheadLogging;
	}

	@Override
	public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration)
	{
		// The version is taken from the callback. Corruption is handed to the callback, which by
		// default deletes the corrupt file.
		return new AssetSqliteOpenHelper(configuration.context, configuration.name, assetDir, null, configuration.callback.version,
																		 writeAheadLogging, db -> configuration.callback.onCorruption(new SqliteDatabaseWrapper(db)), configuration.callback);
	}
}
