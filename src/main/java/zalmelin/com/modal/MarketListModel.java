/*
 * Holds a market's id, name, open and close times, status, today's number, duration and type, all
 * bound by Gson. Duration is the only numeric field. Every other value is a String that callers
 * must interpret themselves.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class MarketListModel {

    @SerializedName("marketId")
    String marketId;
    @SerializedName("marketName")
    String marketName;
    @SerializedName("marketOpenTime")
    String marketOpenTime;
    @SerializedName("marketCloseTime")
    String marketCloseTime;
    @SerializedName("marketActiveStatus")
    String marketActiveStatus;
    /**
     * Today's number is kept as text, so any formatting the server applies is preserved.
     */
    @SerializedName("marketTodayOpenNumber")
    String marketTodayOpenNumber;
    /**
     * A primitive long, so a missing "Duration" key leaves 0 rather than null.
     */
    @SerializedName("Duration")
    long Duration;
    @SerializedName("market_type")
    String market_type;
    /**
     * This is the same "delhiNumber" key that GameModal binds to game_status_txt.
     */
    @SerializedName("delhiNumber")
    String delhiNumber;

    public String getMarketId() {
        return marketId;
    }

    public String getMarketName() {
        return marketName;
    }

    public String getMarketOpenTime() {
        return marketOpenTime;
    }

    public String getMarketCloseTime() {
        return marketCloseTime;
    }

    public String getMarketActiveStatus() {
        return marketActiveStatus;
    }

    public String getMarketTodayOpenNumber() {
        return marketTodayOpenNumber;
    }

    public long getDuration() {
        return Duration;
    }

    public String getMarket_type() {
        return market_type;
    }

    public String getDelhiNumber() {
        return delhiNumber;
    }
}
