/*
 * Maps one tab entry from JSON, pairing market_game_id with the game_name key, whose value is
 * stored in the field tab_game_name.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class TabGameList {
    @SerializedName("market_game_id")
    String market_game_id;

    @SerializedName("game_name")
    String tab_game_name;


    public String getMarket_game_id() {
        return market_game_id;
    }

    public String getTab_game_name() {
        return tab_game_name;
    }
}
