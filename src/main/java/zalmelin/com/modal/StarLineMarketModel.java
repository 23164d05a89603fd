/*
 * Describes one market mapped by Gson from JSON: its name, a numeric id, time, date, winning
 * number, an active-status string and a duration. The id and Duration are read as long, so a
 * non-numeric value under those keys makes Gson throw. The other fields are kept as text.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class StarLineMarketModel {
    @SerializedName("market_name")
    String market_name;

    @SerializedName("market_id")
    long market_id;

    @SerializedName("market_time")
    String market_time;

    @SerializedName("market_date")
    String market_date;

    @SerializedName("winningNumberStarLine")
    String winningNumberStarLine;

    @SerializedName("active_status")
    String active_status;

    @SerializedName("Duration")
    long Duration;

    public String getMarket_name() {
        return market_name;
    }

    public long getMarket_id() {
        return market_id;
    }

    public String getMarket_time() {
        return market_time;
    }

    public String getMarket_date() {
        return market_date;
    }

    public String getWinningNumberStarLine() {
        return winningNumberStarLine;
    }

    public String getActive_status() {
        return active_status;
    }

    public long getDuration() {
        return Duration;
    }
}
