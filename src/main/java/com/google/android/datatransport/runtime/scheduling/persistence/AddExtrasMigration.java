/*
 * Schema migration that adds a nullable extras BLOB column to transport_contexts and changes the
 * unique key on contexts from (backend_name, priority) to (backend_name, priority, extras), shared
 * through the singleton INSTANCE.
 */
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.sqlite.SQLiteDatabase;

public final class AddExtrasMigration implements SchemaManager.Migration {
    public static final AddExtrasMigration INSTANCE = new AddExtrasMigration();

    @Override
    public final void upgrade(SQLiteDatabase database) {
        String schema = SchemaManager.DB_NAME;
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The new unique index is created before the old one is dropped, so the table always has a
        // uniqueness rule on backend_name and priority.
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
