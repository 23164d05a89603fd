/*
 * Pairs a game name with its rate, both strings mapped by Gson from the keys gameName and
 * gameRate.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class StarLineRateModel {

    @SerializedName("gameName")
    String GameName;

    @SerializedName("gameRate")
    String GameRate;

    public String getGameName() {
        return GameName;
    }

    public String getGameRate() {
        return GameRate;
    }
}
