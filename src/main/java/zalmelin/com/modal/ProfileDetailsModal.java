/*
 * Holds a member profile as Gson maps it from JSON: wallet balance, name, mobile number and status
 * flags, plus the same bank and wallet payout fields that PaymentDetailsModel reads under
 * identical keys. Every value, including the balance, is kept as a string, so callers must parse
 * numbers themselves. Only the balance has a setter, which lets the shown balance change without
 * rebuilding the object.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class ProfileDetailsModal {
    @SerializedName("member_wallet_balance")
    String member_wallet_balance;

    @SerializedName("member_name")
    String member_name;

    @SerializedName("member_mobile")
    String member_mobile;

    @SerializedName("member_status")
    String memberStatus;

    @SerializedName("account_no")
    String accountNum;

    @SerializedName("bank_name")
    String bankName;

    @SerializedName("ifsc_code")
    String ifscCode;

    @SerializedName("ac_holder_name")
    String accountHolderName;

    @SerializedName("branch_name")
    String branchName;

    @SerializedName("paytm_no")
    String paytmNum;

    @SerializedName("google_pay_no")
    String googlePayNum;

    @SerializedName("phone_pay_no")
    String phonePayNum;

    /**
     * Transfer and betting status are raw strings that are not checked here; whatever value the
     * JSON carries is kept as is.
     */
    @SerializedName("member_transferstatus")
    String member_transferstatus;

    @SerializedName("member_bettingstatus")
    String member_bettingstatus;

    public String getMember_wallet_balance() {
        return member_wallet_balance;
    }

    /**
     * Changes only this object's balance value.
     */
    public void setMember_wallet_balance(String member_wallet_balance) {
        this.member_wallet_balance = member_wallet_balance;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getPaytmNum() {
        return paytmNum;
    }

    public String getGooglePayNum() {
        return googlePayNum;
    }

    public String getPhonePayNum() {
        return phonePayNum;
    }

    public String getMember_transferstatus() {
        return member_transferstatus;
    }

    public String getMember_bettingstatus() {
        return member_bettingstatus;
    }
}
