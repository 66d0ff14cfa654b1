package datatransport.store;

import android.database.sqlite.SQLiteDatabase;

public final class AddPayloadEncodingMigration implements EventDatabaseHelper.Migration {
    public static final AddPayloadEncodingMigration INSTANCE = new AddPayloadEncodingMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        String schema = EventDatabaseHelper.SCHEMA;
        // Rows already stored get NULL here, since the column has no default.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
