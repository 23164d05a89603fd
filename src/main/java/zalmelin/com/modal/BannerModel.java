/*
 * Holds one banner or offer entry, with an id, an image, a link and a slider image, all bound by
 * Gson.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class BannerModel {

    /**
     * Manual construction sets only sliderimages. offerid, offerimages and url stay null.
     */
    public BannerModel(String sliderimages) {
        this.sliderimages = sliderimages;
    }

    @SerializedName("offerid")
    private String offerid;

    @SerializedName("offerimages")
    private String offerimages;

    @SerializedName("url")
    private String url;

    public String getSliderimages() {
        return sliderimages;
    }

    @SerializedName("sliderimages")
    private String sliderimages;

    public String getOfferid() {
        return offerid;
    }

    public String getOfferimages() {
        return offerimages;
    }

    public String getUrl() {
        return url;
    }
}
