/*
 * Holds one chart row mapped by Gson from JSON: a date under key BatDate and thirteen numbered
 * pairs of digit and pana values, keyed digit1 to digit13 and pana1 to pana13. Each pair has its
 * own getters, so a caller that shows a row calls getDigitN and getPanaN for N from 1 to 13. All
 * values are strings and stay null when the JSON omits a key.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class StarLineChartModel {

    @SerializedName("BatDate")
    String BatDate;

    @SerializedName("digit1")
    String digit1;

    @SerializedName("pana1")
    String pana1;


    @SerializedName("digit2")
    String digit2;

    @SerializedName("pana2")
    String pana2;


    @SerializedName("digit3")
    String digit3;

    @SerializedName("pana3")
    String pana3;

    @SerializedName("digit4")
    String digit4;

    @SerializedName("pana4")
    String pana4;


    @SerializedName("digit5")
    String digit5;

    @SerializedName("pana5")
    String pana5;


    @SerializedName("digit6")
    String digit6;

    @SerializedName("pana6")
    String pana6;

    @SerializedName("digit7")
    String digit7;

    @SerializedName("pana7")
    String pana7;

    /**
     * The field is named digit18, but it is bound to JSON key digit8 and returned by getDigit8, so
     * it holds the eighth digit. Renaming the field alone keeps the mapping, because Gson reads
     * the annotation.
     */
    @SerializedName("digit8")
    String digit18;

    @SerializedName("pana8")
    String pana8;


    @SerializedName("digit9")
    String digit9;

    @SerializedName("pana9")
    String pana9;

    @SerializedName("digit10")
    String digit10;

    @SerializedName("pana10")
    String pana10;

    @SerializedName("digit11")
    String digit11;

    @SerializedName("pana11")
    String pana11;

    @SerializedName("digit12")
    String digit12;

    @SerializedName("pana12")
    String pana12;

    @SerializedName("digit13")
    String digit13;

    @SerializedName("pana13")
    String pana13;

    /**
     * Within each index the getters come in key order: the digit first, then the pana.
     */
    public String getDigit1() {
        return digit1;
    }

    public String getPana1() {
        return pana1;
    }

    public String getDigit2() {
        return digit2;
    }

    public String getPana2() {
        return pana2;
    }

    public String getDigit3() {
        return digit3;
    }

    public String getPana3() {
        return pana3;
    }

    public String getDigit4() {
        return digit4;
    }

    public String getPana4() {
        return pana4;
    }

    public String getDigit5() {
        return digit5;
    }

    public String getPana5() {
        return pana5;
    }

    public String getDigit6() {
        return digit6;
    }

    public String getPana6() {
        return pana6;
    }

    public String getDigit7() {
        return digit7;
    }

    public String getPana7() {
        return pana7;
    }

    /**
     * Returns digit18, the field filled from key digit8.
     */
    public String getDigit8() {
        return digit18;
    }

    public String getPana8() {
        return pana8;
    }

    public String getDigit9() {
        return digit9;
    }

    public String getPana9() {
        return pana9;
    }

    public String getDigit10() {
        return digit10;
    }

    public String getPana10() {
        return pana10;
    }

    public String getDigit11() {
        return digit11;
    }

    public String getPana11() {
        return pana11;
    }

    public String getDigit12() {
        return digit12;
    }

    public String getPana12() {
        return pana12;
    }

    public String getDigit13() {
        return digit13;
    }

    public String getPana13() {
        return pana13;
    }

    /**
     * BatDate is a plain string, so any date parsing happens in the caller.
     */
    public String getBatDate() {
        return BatDate;
    }
}
