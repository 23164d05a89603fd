/*
 * Holds one market entry from marketList, bound by Gson from server keys to fields with different
 * names. For example, "marketId" fills game_market_id, "marketOpenTime" fills game_time, and
 * "delhiNumber" fills game_status_txt. Every value, including bet limits and the overnight flag,
 * is a String, so callers parse or compare the text.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class GameModal {
    @SerializedName("marketId")
    String game_market_id;
    @SerializedName("marketName")
    String game_name;
    @SerializedName("marketOpenTime")
    String game_time;
    /**
     * getGame_status_txt therefore returns the "delhiNumber" value, while "marketActiveStatus" is
     * what fills game_status.
     */
    @SerializedName("delhiNumber")
    String game_status_txt;
    @SerializedName("marketActiveStatus")
    String game_status;
    @SerializedName("market_type")
    String game_type;

    @SerializedName("delhiNumberYesterday")
    String delhiNumberYesterday;
    /**
     * The overnight flag is kept as text. Nothing here turns it into a boolean.
     */
    @SerializedName("is_overnight_game")
    String is_overnight_game;

    /**
     * minimum_bet and maximum_bet are strings and can be null when the key is missing. Callers
     * parse them before comparing.
     */
    @SerializedName("minimum_bet")
    String minimum_bet;

    public String getMinimum_bet() {
        return minimum_bet;
    }

    public String getMaximum_bet() {
        return maximum_bet;
    }

    @SerializedName("maximum_bet")
    String maximum_bet;

    public String getGame_status_txt() {
        return game_status_txt;
    }

    public String getGame_market_id() {
        return game_market_id;
    }

    public String getGame_type() {
        return game_type;
    }

    public String getGame_name() {
        return game_name;
    }

    public String getGame_time() {
        return game_time;
    }

    public String getGame_status() {
        return game_status;
    }

    public String getDelhiNumberYesterday() {
        return delhiNumberYesterday;
    }

    public String getIs_overnight_game() {
        return is_overnight_game;
    }
}
