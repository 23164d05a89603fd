/*
 * Holds a member's name, username, wallet balance and bank and payment-app details, all bound by
 * Gson as strings. These entries arrive in DataResponse's MemberDetailList and are exposed only
 * through getters. A field whose key is missing stays null, so callers showing these values should
 * handle that case.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

public class MemberDetailModel {

    @SerializedName("member_name")
    String member_name;
    @SerializedName("member_username")
    String member_username;
    /**
     * The balance is text, for example "250.50". It must be parsed before any arithmetic.
     */
    @SerializedName("member_wallet_balance")
    String member_wallet_balance;
    /**
     * The account number stays a String, so leading zeros are kept as sent.
     */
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
    /**
     * The three payment-app numbers are separate optional fields, and any of them may be null.
     */
    @SerializedName("paytm_no")
    String paytmNum;
    @SerializedName("google_pay_no")
    String googlePayNum;
    @SerializedName("phone_pay_no")
    String phonePayNum;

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

    public String getMember_name() {
        return member_name;
    }

    public String getMember_username() {
        return member_username;
    }

    public String getMember_wallet_balance() {
        return member_wallet_balance;
    }
}
