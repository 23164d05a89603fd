package zalmelin.com.RoomDatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

import zalmelin.com.modal.ProfileDetailsModal;

/**
 * One stored copy of the member's profile list, kept as JSON text in the LiverService column.
 */
@Entity
public class ProfileDetailListTable {
    /**
     * Room assigns the id on insert, and an id of 0 counts as not yet set.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "LiverService")
    private List<ProfileDetailsModal> profileDetailsModals;

    /**
     * Room builds rows through this constructor and fills the id through setId.
     */
    public ProfileDetailListTable(List<ProfileDetailsModal> profileDetailsModals) {
        this.profileDetailsModals = profileDetailsModals;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ProfileDetailsModal> getProfileDetailsModals() {
        return profileDetailsModals;
    }
}
