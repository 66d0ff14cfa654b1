/*
 * Schema migration that adds a nullable payload_encoding TEXT column to the events table, so rows
 * that already exist read back NULL in that column.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements SchemaManager.Migration {
    public static final AddPayloadEncodingMigration INSTANCE = new AddPayloadEncodingMigration();

    @Override
    public final void upgrade(SQLiteDatabase database) {
        String schema = SchemaManager.DB_NAME;
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
