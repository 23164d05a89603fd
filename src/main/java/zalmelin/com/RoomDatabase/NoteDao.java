/*
 * Declares the single Room query, which reads every stored profile row as LiveData that updates on
 * change.
 */
package zalmelin.com.RoomDatabase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface NoteDao {
    @Query("SELECT * FROM ProfileDetailListTable")
    LiveData<List<ProfileDetailListTable>> getProfileDetailsList();
}
