/*
 * Holds one chat message read from JSON through Gson keys and passed between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel must handle the seven strings in the same
 * order, because a Parcel stores values by position, not by name. getTime turns the stored
 * timestamp into a short clock time for display.
 */
package zalmelin.com.modal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class Message implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("room_id")
    private String roomId;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("user_name")
    private String username;

    @SerializedName("type")
    private String type;

    @SerializedName("content")
    private String content;

    @SerializedName("timestamp")
    private String timestamp;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side alone shifts
     * values into the wrong fields.
     */
    protected Message(Parcel in) {
        id = in.readString();
        roomId = in.readString();
        userId = in.readString();
        username = in.readString();
        type = in.readString();
        content = in.readString();
        timestamp = in.readString();
    }

    public Message() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Parses the timestamp as yyyy-MM-dd HH:mm:ss in the default zone, adds that zone's raw
     * offset, and formats the result as hh:mm a. Example: "2020-01-01 13:05:00" with a raw offset
     * of +5:30 (19,800,000 ms) parses to 13:05, shifts to 18:35 and returns "06:35 PM".
     */
    public String getTime() {
        // A null timestamp shows as the word now.
        if (timestamp == null)
            return "now";


        SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = null;
        try {
            date = sdfSource.parse(timestamp);
        } catch (ParseException e) {
            // A parse failure is only printed; date stays null and is handled below.
            e.printStackTrace();
        }
        int rawoffset = TimeZone.getDefault().getRawOffset();

        // An unparseable timestamp falls back to the epoch
        if (date == null) {
            date = new Date(0L);
        } else {
            date = new Date(date.getTime() + rawoffset);
        }

        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(date.getTime());

        // Locale.ENGLISH keeps the AM/PM marker in English whatever the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(roomId);
        dest.writeString(userId);
        dest.writeString(username);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(timestamp);
    }

    /**
     * Android looks up this CREATOR field by name to rebuild Message objects and arrays from a
     * Parcel.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
