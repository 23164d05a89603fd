package zalmelin.com.RoomDatabase;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The app's local database. Room finds its implementation, TitanRoomDatabase_Impl, by name.
 */
@Database(entities = {ProfileDetailListTable.class}, version = 1)
public abstract class TitanRoomDatabase extends RoomDatabase {
    // Room implements this, and the one DAO reads ProfileDetailListTable.
    public abstract NoteDao noteDao();
}
