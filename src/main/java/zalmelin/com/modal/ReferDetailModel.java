/*
 * Holds referral and offer details mapped by Gson from JSON: a status, an app link, an offer
 * title, description and image, a video link and a play description. The keys mix cases, such as
 * OfferTitle and Offerimage. Gson matches keys exactly, so each key must appear in the JSON as
 * written.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class ReferDetailModel {

    @SerializedName("status")
    String status;

    @SerializedName("appurl")
    String appurl;

    @SerializedName("OfferTitle")
    String OfferTitle;

    @SerializedName("OfferDescription")
    String OfferDescription;

    @SerializedName("Offerimage")
    String Offerimage;

    @SerializedName("youtubelink")
    String youtubelink;

    @SerializedName("playdescription")
    String playdescription;

    public String getStatus() {
        return status;
    }

    public String getAppurl() {
        return appurl;
    }

    public String getOfferTitle() {
        return OfferTitle;
    }

    public String getOfferDescription() {
        return OfferDescription;
    }

    public String getOfferimage() {
        return Offerimage;
    }

    public String getYoutubelink() {
        return youtubelink;
    }

    public String getPlaydescription() {
        return playdescription;
    }
}
