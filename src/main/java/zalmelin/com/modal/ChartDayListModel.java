/*
 * Holds one chart row with three panel values and a date. DataResponse keeps these rows grouped as
 * a list of lists.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class ChartDayListModel {
    @SerializedName("panelfirst")
    String panelfirst;
    @SerializedName("panelsecond")
    String panelsecond;
    @SerializedName("panelthird")
    String panelthird;

    public String getPanelfirst() {
        return panelfirst;
    }

    public String getPanelsecond() {
        return panelsecond;
    }

    public String getPanelthird() {
        return panelthird;
    }

    /**
     * The JSON key is capitalised "Date". The field keeps that exact name.
     */
    @SerializedName("Date")
    String Date;

    public String getDate() {
        return Date;
    }
}
