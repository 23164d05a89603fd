/*
 * Holds one winning number with its date and time as strings, mapped by Gson from winning_number,
 * winning_date and winning_time.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class WinningNumberModelRoulette {
    @SerializedName("winning_number")
    String winningNumber;

    @SerializedName("winning_date")
    String winnningDate;

    @SerializedName("winning_time")
    String winningTime;

    public String getWinnningDate() {
        return winnningDate;
    }

    public String getWinningTime() {
        return winningTime;
    }

    public String getWinningNumber() {
        return winningNumber;
    }
}
