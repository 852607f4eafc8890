/*
 * Adapts a framework SQLiteStatement to SupportSQLiteStatement by forwarding every bind and
 * execute call unchanged. Results and exceptions come straight from the framework statement.
 */
package com.belteza.networks.sqlitehelper;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

class SqliteStatementWrapper implements SupportSQLiteStatement {

	private final SQLiteStatement statement;

	public SqliteStatementWrapper(SQLiteStatement statement) {
		this.statement = statement;
	}

	@Override
	public void bindBlob(int index, byte[] value) {
		statement.bindBlob(index, value);
	}

	@Override
	public void bindDouble(int index, double value) {
		statement.bindDouble(index, value);
	}

	@Override
	public void bindLong(int index, long value) {
		statement.bindLong(index, value);
	}

	@Override
	public void bindString(int index, String value) {
		statement.bindString(index, value);
	}

	@Override
	public void bindNull(int index) {
		statement.bindNull(index);
	}

	@Override
	public void clearBindings() {
		statement.clearBindings();
	}

	@Override
	public void close() {
		statement.close();
	}

	@Override
	public void execute() {
		statement.execute();
	}

	/**
	 * Returns the value in the first column of the first result row.
	 */
	@Override
	public long simpleQueryForLong() {
		return statement.simpleQueryForLong();
	}

	@Override
	public String simpleQueryForString() {
		return statement.simpleQueryForString();
	}

	/**
	 * Returns the number of rows the statement changed.
	 */
	@Override
	public int executeUpdateDelete() {
		return statement.executeUpdateDelete();
	}

	/**
	 * The framework returns the new row ID, or -1 if the insert failed.
	 */
	@Override
	public long executeInsert() {
		return statement.executeInsert();
	}
}
