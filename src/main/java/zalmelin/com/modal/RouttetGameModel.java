/*
 * Describes one game round mapped by Gson from JSON: an id, open and close times, an active-status
 * string and a duration.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class RouttetGameModel {
    @SerializedName("gameid")
    long gameid;

    @SerializedName("gameOpenTime")
    String gameOpenTime;

    @SerializedName("gameCloseTime")
    String gameCloseTime;

    @SerializedName("gameActiveStatus")
    String gameActiveStatus;

    /**
     * The JSON key Duration is capitalized and is read as a long; this class does not fix its
     * unit.
     */
    @SerializedName("Duration")
    long Duration;

    public String getGameOpenTime() {
        return gameOpenTime;
    }

    public String getGameCloseTime() {
        return gameCloseTime;
    }

    public String getGameActiveStatus() {
        return gameActiveStatus;
    }

    public long getDuration() {
        return Duration;
    }

    public long getGameid() {
        return gameid;
    }
}
