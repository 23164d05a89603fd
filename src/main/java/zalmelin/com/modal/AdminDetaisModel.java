/*
 * Holds the app settings the server sends, filled in by Gson: contact details, UPI ids and payment
 * notes, deposit, withdrawal, transfer and bid limits, notices, and the offer, referral and
 * welcome texts. Every field is a String, including numeric limits and flags, so callers parse or
 * compare the text themselves. Only two methods read a value as a boolean:
 * show_home_title_message1() compares against "true" and isIswithdrwaltenable() compares against
 * "1". Instances arrive inside DataResponse's "admin Details" list. No setters are declared, so
 * callers only read the values.
 */
package zalmelin.com.modal;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AdminDetaisModel {

    @SerializedName("name")
    String name;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("whatsapp_number")
    String whatsappNumber;
    @SerializedName("upi_id")
    String upi_id;
    /**
     * The JSON key "marchant_code" is bound to the field marchant_conde, and the getter keeps the
     * field's spelling, so searching by key or by getter name gives different results.
     */
    @SerializedName("marchant_code")
    String marchant_conde;
    @SerializedName("app_content")
    String app_content;
    @SerializedName("app_url")
    String app_url;
    @SerializedName("offer_description")
    String offer_description;
    @SerializedName("offerCode")
    String offerCode;
    @SerializedName("offerAmount")
    String offerAmount;
    /**
     * Limits such as min_betting_rate are kept as raw text, for example "100". A caller needs to
     * parse it and handle a missing key, which leaves the field null.
     */
    @SerializedName("min_betting_rate")
    String min_betting_rate;
    @SerializedName("min_deposit_rate")
    String min_deposit_rate;
    @SerializedName("home_title_message1")
    String home_title_message1;
    @SerializedName("home_title_message2")
    String home_title_message2;
    @SerializedName("pending_account_message")
    String pending_account_message;
    @SerializedName("show_home_title_message1")
    String show_home_title_message1;
    /**
     * The same two notice keys also appear at the top level of DataResponse. These fields are
     * filled only when the server nests the keys inside the admin details object.
     */
    @SerializedName("app_home_notice")
    String homeNotice;
    @SerializedName("app_deposit_notice")
    String depositNotice;
    @SerializedName("min_withdreal_rate")
    String min_withdreal_rate;
    @SerializedName("max_deposite_rate")
    String max_deposite_rate;
    @SerializedName("max_withdrawal_rate")
    String max_withdrawal_rate;
    @SerializedName("minimum_transfer")
    String minimum_transfer;
    @SerializedName("maximum_transfer")
    String maximum_transfer;
    @SerializedName("minimum_bid_money")
    String minimum_bid_money;
    @SerializedName("maximum_bid_amount")
    String maximum_bid_amount;
    @SerializedName("upi_qr")
    String upiQR;
    /**
     * The open and close times are stored exactly as sent. Nothing here parses them or checks that
     * open comes before close.
     */
    @SerializedName("WithdrwalOpenTime")
    String WithdrwalOpenTime;
    @SerializedName("WithdrwalCloseTime")
    String WithdrwalCloseTime;
    @SerializedName("youtube_link")
    String youtube_link;
    @SerializedName("youtube_description")
    String youtube_description;
    @SerializedName("refer_description")
    String refer_description;
    @SerializedName("refer_amount")
    String refer_amount;
    @SerializedName("welcome_title")
    String welcome_title;
    @SerializedName("welcome_description")
    String welcome_description;
    @SerializedName("welcome_bonus")
    String welcome_bonus;
    @SerializedName("contact_email")
    String contact_email;
    @SerializedName("withdrawal_message")
    String withdrawal_message;
    /**
     * There are four UPI id fields, three tied to specific apps plus otherupi_id. Each has a
     * matching note field declared below it.
     */
    @SerializedName("paytm_upiid")
    String paytm_upiid;
    @SerializedName("phonpe_upiid")
    String phonpe_upiid;
    @SerializedName("googlepay_upiid")
    String googlepay_upiid;
    @SerializedName("otherupi_id")
    String otherupi_id;
    @SerializedName("paytm_upinote")
    String paytm_upinote;
    @SerializedName("phonepe_upinote")
    String phonepe_upinote;
    @SerializedName("google_paynote")
    String google_paynote;
    @SerializedName("other_paynote")
    String other_paynote;
    /**
     * This flag is also read as text. isIswithdrwaltenable() treats only the exact string "1" as
     * enabled.
     */
    @SerializedName("iswithdrwaltenable")
    String iswithdrwaltenable;

    public String getUpiQR() {
        return upiQR;
    }

    /**
     * Returns the raw flag text. show_home_title_message1() below is the boolean view of the same
     * field.
     */
    public String getShow_home_title_message1() {
        return show_home_title_message1;
    }

    public String getIswithdrwaltenable() {
        return iswithdrwaltenable;
    }

    public String getDepositNotice() {
        return depositNotice;
    }

    public String getHomeNotice() {
        return homeNotice;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWhatsappNumber() {
        return whatsappNumber;
    }

    public String getUpi_id() {
        return upi_id;
    }

    public String getMarchant_conde() {
        return marchant_conde;
    }

    public String getApp_content() {
        return app_content;
    }

    public String getApp_url() {
        return app_url;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public String getOfferCode() {
        return offerCode;
    }

    public String getMin_betting_rate() {
        return min_betting_rate;
    }

    public String getMin_deposit_rate() {
        return min_deposit_rate;
    }

    public String getMin_withdreal_rate() {
        return min_withdreal_rate;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public String getMax_deposite_rate() {
        return max_deposite_rate;
    }

    public String getMax_withdrawal_rate() {
        return max_withdrawal_rate;
    }

    public String getMinimum_transfer() {
        return minimum_transfer;
    }

    public String getMaximum_transfer() {
        return maximum_transfer;
    }

    public String getMinimum_bid_money() {
        return minimum_bid_money;
    }

    public String getWelcome_bonus() {
        return welcome_bonus;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public String getYoutube_description() {
        return youtube_description;
    }

    public String getRefer_description() {
        return refer_description;
    }

    public String getRefer_amount() {
        return refer_amount;
    }

    public String getWelcome_title() {
        return welcome_title;
    }

    public String getWelcome_description() {
        return welcome_description;
    }

    /**
     * Objects.equals is null-safe, so a missing key gives false instead of throwing. The match is
     * exact and case-sensitive, so "TRUE" or "1" also give false.
     */
    public boolean show_home_title_message1() {
        return Objects.equals(show_home_title_message1, "true");
    }

    public String getHome_title_message1() {
        return home_title_message1;
    }

    public String getHome_title_message2() {
        return home_title_message2;
    }

    public String getPending_account_message() {
        return pending_account_message;
    }

    public String getMaximum_bid_amount() {
        return maximum_bid_amount;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getPaytm_upiid() {
        return paytm_upiid;
    }

    public String getPhonpe_upiid() {
        return phonpe_upiid;
    }

    public String getGooglepay_upiid() {
        return googlepay_upiid;
    }

    public String getOtherupi_id() {
        return otherupi_id;
    }

    public String getPaytm_upinote() {
        return paytm_upinote;
    }

    public String getPhonepe_upinote() {
        return phonepe_upinote;
    }

    public String getGoogle_paynote() {
        return google_paynote;
    }

    public String getOther_paynote() {
        return other_paynote;
    }

    public String getWithdrwalCloseTime() {
        return WithdrwalCloseTime;
    }

    public String getWithdrwalOpenTime() {
        return WithdrwalOpenTime;
    }

    /**
     * Writes the raw value to the error log on every call, then compares it with "1". For example,
     * "1" returns true, while "0", "true" or " 1" return false. Calling equals on the field
     * requires the key to have been present, because a null value throws NullPointerException.
     */
    public boolean isIswithdrwaltenable() {
        Log.e("AdminDetailsModel", "isIswithdrwaltenable: "+iswithdrwaltenable);
        return iswithdrwaltenable.equals("1");
    }

    public String getWithdrawal_message() {
        return withdrawal_message;
    }
}
