/*
 * Adapts a framework SQLiteProgram to SupportSQLiteProgram by passing each bind, clear and close
 * call straight to the held program with the same arguments.
 */
package com.belteza.networks.sqlitehelper;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

class SqliteProgramBinder implements SupportSQLiteProgram {

	private final SQLiteProgram program;

	SqliteProgramBinder(SQLiteProgram delegate) {
		this.program = delegate;
	}

	/**
	 * Indices follow the framework's binding rule, so parameters are numbered from 1.
	 */
	@Override
	public void bindBlob(int index, byte[] value) {
		program.bindBlob(index, value);
	}

	@Override
	public void bindDouble(int index, double value) {
		program.bindDouble(index, value);
	}

	@Override
	public void bindLong(int index, long value) {
		program.bindLong(index, value);
	}

	@Override
	public void bindString(int index, String value) {
		program.bindString(index, value);
	}

	@Override
	public void bindNull(int index) {
		program.bindNull(index);
	}

	@Override
	public void clearBindings() {
		program.clearBindings();
	}

	@Override
	public void close() {
		program.close();
	}
}
