/*
 * Holds a game name paired with its amount. Both are text and both can be changed through setters.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class GameRateModel {
    @SerializedName("gameName")
    String gameName;
    /**
     * The amount is stored as text, for example "95". Callers must parse it before doing
     * arithmetic.
     */
    @SerializedName("gameAmount")
    String gameAmount;

    public String getGameName() {
        return gameName;
    }
    public String getGameAmount() {
        return gameAmount;
    }

    public void setGameAmount(String gameAmount) {
        this.gameAmount = gameAmount;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }
}
