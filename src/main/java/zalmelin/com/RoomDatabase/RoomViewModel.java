/*
 * Gives screens the stored profile rows by opening the local Room database when the view model is
 * built and holding one LiveData query from it. Observers get a new list each time the table
 * changes, for as long as the view model lives.
 */
package zalmelin.com.RoomDatabase;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import java.util.List;

/**
 * Gives screens the stored profile rows of the local database as LiveData.
 */
public class RoomViewModel extends AndroidViewModel {
    private final LiveData<List<ProfileDetailListTable>> profiledetailslist;

    public RoomViewModel(@NonNull Application application) {
        super(application);
        TitanRoomDatabase database = Room.databaseBuilder(application, TitanRoomDatabase.class, "titan_database").build();
        // The LiveData is fetched once here, and the getter returns this same instance.
        profiledetailslist = database.noteDao().getProfileDetailsList();
    }

    public LiveData<List<ProfileDetailListTable>> getprofiledetailslist() {
        return profiledetailslist;
    }
}
