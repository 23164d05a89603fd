/*
 * Implements NoteDao by running the profile query through Room's invalidation tracker, so
 * observers get a fresh list whenever ProfileDetailListTable changes. Each run opens a cursor,
 * turns every row's JSON column back into a list of ProfileDetailsModal with Gson, wraps it in a
 * ProfileDetailListTable with its id, and closes the cursor. The prepared statement is shared by
 * every rerun and is released only when the callable is finalized.
 */
package zalmelin.com.RoomDatabase;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import zalmelin.com.modal.ProfileDetailsModal;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDao_Impl implements NoteDao {
  private final RoomDatabase __db;

  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public LiveData<List<ProfileDetailListTable>> getProfileDetailsList() {
    final String _sql = "SELECT * FROM ProfileDetailListTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table's writes rerun the callable; false runs
    // it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProfileDetailListTable"}, false, new Callable<List<ProfileDetailListTable>>() {
      @Override
      public List<ProfileDetailListTable> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once per run and throw if the table lacks the column,
          // rather than reading a wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfProfileDetailsModals = CursorUtil.getColumnIndexOrThrow(_cursor, "LiverService");
          // The list is sized from the row count up front, so a table of 3 rows allocates exactly
          // 3 slots.
          final List<ProfileDetailListTable> _result = new ArrayList<ProfileDetailListTable>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // The column holds the profile list as JSON text, as the type converter writes it.
            final List<ProfileDetailsModal> _tmpProfileDetailsModals = new Gson().fromJson(_cursor.getString(_cursorIndexOfProfileDetailsModals), new TypeToken<List<ProfileDetailsModal>>() {}.getType());
            final ProfileDetailListTable _item = new ProfileDetailListTable(_tmpProfileDetailsModals);
            // The id is set after construction because the constructor takes only the profile
            // list.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when Gson or a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
