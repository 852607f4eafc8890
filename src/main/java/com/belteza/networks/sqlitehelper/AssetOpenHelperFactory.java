package com.belteza.networks.sqlitehelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public class AssetOpenHelperFactory implements SupportSQLiteOpenHelper.Factory
{

	private boolean writeAheadLogging;
	private String databaseName;

	/**
	 * The asset name is passed on as the asset directory. The database file name comes from the
	 * configuration instead.
	 */
	public AssetOpenHelperFactory(String assetName, boolean writeAheadLogging)
	{
		this.databaseName = assetName;
		this.writeAheadLogging = writeAheadLogging;
	}

	@Override
	public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration)
	{
		// The version is taken from the callback. Corruption is handed to the callback, which by
		// default deletes the corrupt file.
		return new AssetSqliteOpenHelper(configuration.context, configuration.name, databaseName, null, configuration.callback.version,
																		 writeAheadLogging, db -> configuration.callback.onCorruption(new SqliteDatabaseWrapper(db)), configuration.callback);
	}
}
