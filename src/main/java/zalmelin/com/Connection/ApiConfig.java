/*
 * Declares the app's HTTP API as a Retrofit service interface, with each method mapped to one PHP
 * script path. Paths have no leading slash, so they resolve against the base URL of the Retrofit
 * instance that builds the implementation. Each method returns a Call whose body the instance's
 * converter turns into a DataResponse. Most methods send form-encoded fields, parameterless ones
 * send an empty POST, two use GET and one uploads multipart. Nothing is shared between calls; each
 * Call runs once through execute or enqueue, and a retry needs clone.
 */
package zalmelin.com.Connection;

import zalmelin.com.modal.DataResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ApiConfig {

    /**
     * With no parameters, Retrofit sends this POST with an empty body, so the script can choose
     * its reply only from the request path.
     */
    @POST("GetRoulettBet.php")
    Call<DataResponse> GetRoulettBet();

    /**
     * Only member_id is posted, and Retrofit omits a form field whose argument is null, so a null
     * id reaches the script as a missing key.
     */
    @FormUrlEncoded
    @POST("GetWalletTransactionHistory.php")
    Call<DataResponse> GetTransactionHistory(@Field("member_id") String memberId);

    /**
     * Posts the same script and the same three keys as getDelhiWinningHistory, so both methods
     * build identical requests. The date strings are sent exactly as the caller formats them.
     */
    @FormUrlEncoded
    @POST("getDelhiWinningHistory.php")
    Call<DataResponse> GetWinningTransactionDetails(@Field("member_id") String memberId, @Field("date_from") String dateFrom, @Field("date_to") String dateTo);

    /**
     * Because the image part has no name in its annotation, the caller must build the
     * MultipartBody.Part with its own form-data name and filename. member_id goes as a separate
     * named part whose RequestBody carries its own content type.
     */
    @Multipart
    @POST("UploadMessageImage.php")
    Call<DataResponse> UploadMessageImage(@Part MultipartBody.Part image, @Part("member_id") RequestBody memberId);

    /**
     * The amount and transaction id travel as plain strings, so any parsing or range checks must
     * happen before the call. The keys transection_id and PaymentType must keep the spelling and
     * case used here.
     */
    @FormUrlEncoded
    @POST("addMoney.php")
    Call<DataResponse> addMoneyInfo(@Field("member_id") String memberId, @Field("amount") String amount, @Field("transection_id") String transectionId, @Field("PaymentType") String paymentType);

    /**
     * One of the two GET methods; it has no parameters, so the request carries no query string.
     */
    @GET("fetchAppDetails.php")
    Call<DataResponse> appUpdateDetails();

    @FormUrlEncoded
    @POST("change_password.php")
    Call<DataResponse> changePassword(@Field("member_id") String memberId, @Field("member_password_old") String oldPassword, @Field("new_password") String newPassword);

    /**
     * Sends the stored password together with the passcode under memberPassword and
     * member_passcode, keys spelled differently from those in changePassword.
     */
    @FormUrlEncoded
    @POST("forgatePasscode.php")
    Call<DataResponse> forgatePasscode(@Field("member_id") String memberId, @Field("memberPassword") String memberPassword, @Field("member_passcode") String memberPasscode);

    @FormUrlEncoded
    @POST("forgatePassword.php")
    Call<DataResponse> forgatePassword(@Field("mobileNum") String mobileNum, @Field("password") String password);

    @POST("admin_details.php")
    Call<DataResponse> getAdminDetails();

    /**
     * Hits the same script as getMarketDetails, but with POST rather than GET.
     */
    @POST("getDelhiMarket.php")
    Call<DataResponse> getDelhiMarket();

    @FormUrlEncoded
    @POST("getDelhiWinningHistory.php")
    Call<DataResponse> getDelhiWinningHistory(@Field("member_id") String memberId, @Field("date_from") String dateFrom, @Field("date_to") String dateTo);

    @POST("game.php")
    Call<DataResponse> getGameDetails();

    @POST("bat_number_game.php")
    Call<DataResponse> getGameNumber();

    @POST("getDelhiGamePrice.php")
    Call<DataResponse> getGameRateList();

    /**
     * Credentials are sent form-encoded in the request body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("userLogin.php")
    Call<DataResponse> getLoginDetails(@Field("mobileNum") String mobileNum, @Field("password") String password);

    @FormUrlEncoded
    @POST("getMarketChartList.php")
    Call<DataResponse> getMarketChartList(@Field("market_id") String marketId);

    /**
     * Same path as getDelhiMarket, fetched with GET instead of POST.
     */
    @GET("getDelhiMarket.php")
    Call<DataResponse> getMarketDetails();

    @POST("getMarketDetails.php")
    Call<DataResponse> getMarketDetailsList();

    @FormUrlEncoded
    @POST("getMemberDetail.php")
    Call<DataResponse> getMemberDetail(@Field("member_id") String memberId);

    /**
     * Uses the key memberid, while other scripts expect member_id or memberId, so each key must be
     * copied exactly as written.
     */
    @FormUrlEncoded
    @POST("getMessages.php")
    Call<DataResponse> getMessages(@Field("memberid") String memberId);

    @FormUrlEncoded
    @POST("getNotificationList.php")
    Call<DataResponse> getNotificationList(@Field("memberid") String memberId);

    @POST("offers.php")
    Call<DataResponse> getOffersTitle();

    /**
     * Uses camel-case memberId, unlike the member_id used by most scripts.
     */
    @FormUrlEncoded
    @POST("passcode.php")
    Call<DataResponse> getPasscode(@Field("memberId") String memberId, @Field("passcode") String passcode);

    @FormUrlEncoded
    @POST("fetchMemberPaymentDetails.php")
    Call<DataResponse> getPaymentDetaislList(@Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("membeProfileDetails.php")
    Call<DataResponse> getProfileDetails(@Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("getReferEarnDetail.php")
    Call<DataResponse> getReferEarnDetail(@Field("memberId") String memberId);

    @FormUrlEncoded
    @POST("rouletteTrasectionHistory.php")
    Call<DataResponse> getRouletteHistory(@Field("member_id") String memberId);

    @POST("rouletteGameList.php")
    Call<DataResponse> getRouttetGameList();

    @POST("starLineChart.php")
    Call<DataResponse> getStarLineChart();

    @FormUrlEncoded
    @POST("starLineTrasectionHistory.php")
    Call<DataResponse> getStarLineHistory(@Field("member_id") String memberId);

    @POST("starLineMarketList.php")
    Call<DataResponse> getStarLineMarket();

    @POST("starLineRate.php")
    Call<DataResponse> getStarLineRate();

    /**
     * Sends both market_id and market_name, so the caller must pass a matching pair.
     */
    @FormUrlEncoded
    @POST("selectGame.php")
    Call<DataResponse> getTabGameList(@Field("market_id") String marketId, @Field("market_name") String marketName);

    @FormUrlEncoded
    @POST("transectionHistory.php")
    Call<DataResponse> getTransectionHistory(@Field("member_id") String memberId, @Field("date_from") String dateFrom, @Field("date_to") String dateTo);

    @FormUrlEncoded
    @POST("transectionId.php")
    Call<DataResponse> getTransectionId(@Field("member_id") String memberId);

    @POST("roulettewinnumber.php")
    Call<DataResponse> getWinningNumberRoulette();

    @FormUrlEncoded
    @POST("getdelhiBidHistory.php")
    Call<DataResponse> getdelhiBidHistory(@Field("member_id") String memberId, @Field("date_from") String dateFrom, @Field("date_to") String dateTo);

    @FormUrlEncoded
    @POST("moneytransfer.php")
    Call<DataResponse> moneyTransfer(@Field("member_id") String memberId, @Field("mobile") String mobile, @Field("amount") String amount);

    @POST("offerTable.php")
    Call<DataResponse> offerTable();

    /**
     * All ten values are posted as named fields, so their order in the body has no effect. Any
     * null argument is dropped from the form.
     */
    @FormUrlEncoded
    @POST("sangamBat.php")
    Call<DataResponse> sangamBat(@Field("member_id") String memberId, @Field("market_id") String marketId, @Field("market_name") String marketName, @Field("game_name") String gameName, @Field("game_id") String gameId, @Field("choice_id") String choiceId, @Field("bat_number_sangam_one") String sangamFirstNumber, @Field("bat_number_sangam_second") String sangamSecondNumber, @Field("bet_type") String betType, @Field("bat_amount") String betAmount);

    @FormUrlEncoded
    @POST("sendMessage.php")
    Call<DataResponse> sendMessage(@Field("member_id") String memberId, @Field("message") String message);

    @FormUrlEncoded
    @POST("sendNotficationDetails.php")
    Call<DataResponse> sendNotificationDetails(@Field("member_id") String memberId, @Field("token") String token);

    /**
     * Shares its script with verifyOtp; this call omits the otp field, and the caller sets status.
     */
    @FormUrlEncoded
    @POST("otpVerificationRegistration.php")
    Call<DataResponse> sendOtp(@Field("username") String username, @Field("mobileNum") String mobileNum, @Field("status") String status);

    /**
     * Shares its script with verifyForgatePass; only the otp field is absent here.
     */
    @FormUrlEncoded
    @POST("otpVerificationForgatePass.php")
    Call<DataResponse> sendOtpForgatePass(@Field("mobileNum") String mobileNum, @Field("status") String status);

    @FormUrlEncoded
    @POST("rouletteBat.php")
    Call<DataResponse> setBatRoulette(@Field("member_id") String memberId, @Field("bat_number") String betNumber, @Field("bat_amount") String betAmount, @Field("bat_open_time") String betOpenTime, @Field("bat_close_time") String betCloseTime, @Field("gameid") String gameId);

    /**
     * The whole bet is one pre-serialized string in a single field, and the caller builds its
     * format. setOpenGameDetails posts the same key to a different script.
     */
    @FormUrlEncoded
    @POST("delhiGame.php")
    Call<DataResponse> setDelhiGameDetails(@Field("openGame_bet_datails") String betDetails);

    /**
     * Like setDelhiGameDetails, all bet data travels as one caller-built string under a single
     * key.
     */
    @FormUrlEncoded
    @POST("jantari_betting.php")
    Call<DataResponse> setJantariBettingDetails(@Field("jantari_bet_details") String betDetails);

    @FormUrlEncoded
    @POST("openGame.php")
    Call<DataResponse> setOpenGameDetails(@Field("openGame_bet_datails") String betDetails);

    /**
     * Sends one pre-built string under star_line_bid and nothing else.
     */
    @FormUrlEncoded
    @POST("starLineBid.php")
    Call<DataResponse> setStarLineBid(@Field("star_line_bid") String starLineBid);

    /**
     * The four update methods post to the same script. They differ only in the fields sent
     * alongside member_id and status, and this one sends the full set of bank fields.
     */
    @FormUrlEncoded
    @POST("updateMemberPaymentDetails.php")
    Call<DataResponse> updateBankDetails(@Field("member_id") String memberId, @Field("status") String status, @Field("ac_holder_name") String accountHolderName, @Field("account_no") String accountNo, @Field("ifsc_code") String ifscCode, @Field("bank_name") String bankName, @Field("branch_name") String branchName);

    /**
     * Sends the same three keys as updatePaytmDetails and updatePhonepeDetails, so only the status
     * value the caller passes distinguishes these requests.
     */
    @FormUrlEncoded
    @POST("updateMemberPaymentDetails.php")
    Call<DataResponse> updateGooglePayDetails(@Field("member_id") String memberId, @Field("status") String status, @Field("mobileno") String mobileNo);

    @FormUrlEncoded
    @POST("updateMemberPaymentDetails.php")
    Call<DataResponse> updatePaytmDetails(@Field("member_id") String memberId, @Field("status") String status, @Field("mobileno") String mobileNo);

    @FormUrlEncoded
    @POST("updateMemberPaymentDetails.php")
    Call<DataResponse> updatePhonepeDetails(@Field("member_id") String memberId, @Field("status") String status, @Field("mobileno") String mobileNo);

    /**
     * referid is sent even when empty, but it is omitted from the form if the caller passes null.
     */
    @FormUrlEncoded
    @POST("userRegistration.php")
    Call<DataResponse> userRegistration(@Field("name") String name, @Field("mobileNum") String mobileNum, @Field("password") String password, @Field("member_passcode") String memberPasscode, @Field("email") String email, @Field("referid") String referId);

    @FormUrlEncoded
    @POST("otpVerificationForgatePass.php")
    Call<DataResponse> verifyForgatePass(@Field("mobileNum") String mobileNum, @Field("otp") String otp, @Field("status") String status);

    @FormUrlEncoded
    @POST("otpVerificationRegistration.php")
    Call<DataResponse> verifyOtp(@Field("username") String username, @Field("mobileNum") String mobileNum, @Field("otp") String otp, @Field("status") String status);

    /**
     * The amount is a string, so numeric checks against the wallet balance must happen before this
     * call.
     */
    @FormUrlEncoded
    @POST("withdrawalrequest.php")
    Call<DataResponse> withdrawPointRequest(@Field("member_id") String memberId, @Field("amount") String amount);

}
