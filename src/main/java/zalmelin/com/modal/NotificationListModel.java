/*
 * Carries one notification entry mapped by Gson from JSON keys. It has read-only getters and a
 * toString that prints every field.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class NotificationListModel {

    @SerializedName("notificationid")
    String notificationid;
    @SerializedName("title")
    String title;
    /**
     * The JSON key is spelled cotent, so the incoming data must use that exact name for this value
     * to be filled.
     */
    @SerializedName("cotent")
    String cotent;
    @SerializedName("profile_picture")
    String profile_picture;
    @SerializedName("created_time")
    String created_time;
    @SerializedName("seen_status")
    String seen_status;

    public String getNotificationid() {
        return notificationid;
    }

    public String getTitle() {
        return title;
    }

    public String getCotent() {
        return cotent;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getSeen_status() {
        return seen_status;
    }

    @Override
    public String toString() {
        return "NotificationListModel{" +
                "cotent='" + cotent + '\'' +
                ", created_time='" + created_time + '\'' +
                ", notificationid='" + notificationid + '\'' +
                ", profile_picture='" + profile_picture + '\'' +
                ", seen_status='" + seen_status + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * Sets only the title. Every other field stays null, and toString prints those fields as the
     * text null.
     */
    public NotificationListModel(String title) {
        this.title = title;
    }
}
