/*
 * Holds a number together with a mutable checked flag, either bound from JSON or built in code.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class GameNumberModel {
    @SerializedName("number")
    String number;
    /**
     * The flag is a boxed Boolean. It is null when absent, and unboxing getCheck() into a boolean
     * would then throw.
     */
    @SerializedName("isCheck")
    Boolean isCheck;

    public GameNumberModel(String number, Boolean isCheck) {
        this.number = number;
        this.isCheck = isCheck;
    }

    public String getNumber() {
        return number;
    }

    public Boolean getCheck() {
        return isCheck;
    }

    /**
     * Lets the checked state change after construction or parsing.
     */
    public void setCheck(Boolean check) {
        isCheck = check;
    }
}
