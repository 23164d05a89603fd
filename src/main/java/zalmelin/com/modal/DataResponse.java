/*
 * Acts as one response envelope that Gson fills for many different server replies. Only the keys
 * present in a given reply are set, and every other field stays null. Scalars are kept as strings.
 * The getters hand back the deserialized lists directly. getTriplepanamodelIndexed is the one
 * method that builds a new value instead of returning a field.
 */
package zalmelin.com.modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DataResponse {

    @SerializedName("member_id")
    String memberId;
    @SerializedName("name")
    String name;
    @SerializedName("mobile")
    String mobile;
    @SerializedName("status")
    String status;
    /**
     * The key "padding_ac_txt" is bound to panddingUserText.
     */
    @SerializedName("padding_ac_txt")
    String panddingUserText;
    /**
     * The wallet balance after an operation arrives under "newbalance" and is kept as text.
     */
    @SerializedName("newbalance")
    String newWalletAmount;

    @SerializedName("transection_id")
    private String transection_id;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String sub_title;

    @SerializedName("Message")
    String Message;
    @SerializedName("roulettwinningbat")
    String roulettwinningbat;
    @SerializedName("MemberStatus")
    String MemberStatus;
    /**
     * LastId and TotalRemainingrows are strings. A caller comparing or counting with them must
     * parse them first.
     */
    @SerializedName("LastId")
    String LastId;
    @SerializedName("TotalRemainingrows")
    String TotalRemainingrows;
    @SerializedName("DelhiRate")
    private String DelhiRate;

    /**
     * Entries in marketList are GameModal objects, not MarketListModel, even though both bind the
     * same market keys.
     */
    @SerializedName("marketList")
    private List<GameModal> marketList;
    @SerializedName("game_number_list")
    private List<GameNumberModel> numberList;
    @SerializedName("delhigamePriceList")
    private List<GameRateModel> gameRateList;
    @SerializedName("member_payment_details")
    private List<PaymentDetailsModel> memberPaymentList;
    @SerializedName("profile_details")
    private List<ProfileDetailsModal> profileDetailsModals;
    @SerializedName("tab_game_list")
    private List<TabGameList> tabGameLists;
    @SerializedName("MessageList")
    private List<Message> messages;
    @SerializedName("gameList")
    private List<GameListModel> gameList;
    @SerializedName("TransectionHistoryList")
    private List<TransectionHistoryModel> transectionHistoryList;
    @SerializedName("routtetGameList")
    private List<RouttetGameModel> routtetGameModels;
    @SerializedName("rouletteTransectionHistory")
    private List<RouletteTransactionHistoryModel> rouletteTransactionHistoryModels;
    /**
     * Uses a nested list. Each inner list is one group of ChartDayListModel rows, and the outer
     * list orders the groups.
     */
    @SerializedName("MarketChartList")
    private List<List<ChartDayListModel>> chartdaylistmodel;
    @SerializedName("starLineRateList")
    private List<StarLineRateModel> starLineRateModels;
    @SerializedName("star_line_winning_date")
    private List<StarLineChartModel> starLineChartModels;
    /**
     * Despite its name, this field holds star line transaction history. It is read through
     * getStarLineTransactionHistory and is separate from starLineMarketList.
     */
    @SerializedName("starLineTransectionHistory")
    private List<StarLineTrasactionHistoryModel> starLineMarketModels;

    @SerializedName("winningNumber")
    private List<WinningNumberModelRoulette> RouletteWinningNumber;
    /**
     * This JSON key contains a space. The server must send exactly "admin Details" or the list
     * stays null.
     */
    @SerializedName("admin Details")
    private List<AdminDetaisModel> adminDetaisModels;
    @SerializedName("Alloffercode")
    private List<BannerModel> bannerModels;

    @SerializedName("app_home_notice")
    private String homeNotice;

    @SerializedName("app_deposit_notice")
    private String depositNotice;

    /**
     * appUpdateDetails and appUpdateUrl are the only fields with setters, so they can be
     * overwritten after parsing.
     */
    @SerializedName("appUpdateDetails")
    private String appUpdateDetails;

    @SerializedName("appUpdateUrl")
    private String appUpdateUrl;

    @SerializedName("Notificationlist")
    private List<NotificationListModel> notificationListModels;

    @SerializedName("ReferDetailList")
    private List<ReferDetailModel> referDetailModels;

    @SerializedName("MemberDetailList")
    private List<MemberDetailModel> memberDetailModels;

    @SerializedName("starLineMarketList")
    private List<StarLineMarketModel> starLineMarketList;

    /**
     * Each of these lists holds GameNumberModel entries. A list is null when its key is absent
     * from the reply.
     */
    @SerializedName("doubledigitlist")
    private List<GameNumberModel> doubledigitlist;
    @SerializedName("doublepanalist")
    private List<GameNumberModel> doublepanalist;
    @SerializedName("singledigitlist")
    private List<GameNumberModel> singledigitlist;
    @SerializedName("singlepanalist")
    private List<GameNumberModel> singlepanalist;
    @SerializedName("triplepanalist")
    private List<GameNumberModel> triplepanalist;
    @SerializedName("sangam")
    private List<GameNumberModel> sangamList;
    /**
     * The key "singledigitlist_indexed" is bound to a field and getter named singlepana. The JSON
     * key is what decides which data lands here.
     */
    @SerializedName("singledigitlist_indexed")
    private List<List<GameNumberModel>> singlepanalistIndexed;
    @SerializedName("doublepanalist_indexed")
    private List<List<GameNumberModel>> doublepanamodelIndexed;

    public String getDepositNotice() {
        return depositNotice;
    }

    public String getHomeNotice() {
        return homeNotice;
    }

    public String getAppUpdateUrl() {
        return appUpdateUrl;
    }

    public void setAppUpdateUrl(String appUpdateUrl) {
        this.appUpdateUrl = appUpdateUrl;
    }

    public String getAppUpdateDetails() {
        return appUpdateDetails;
    }

    public void setAppUpdateDetails(String appUpdateDetails) {
        this.appUpdateDetails = appUpdateDetails;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewWalletAmount() {
        return newWalletAmount;
    }

    public String getTransection_id() {
        return transection_id;
    }

    public List<GameModal> getMarketList() {
        return marketList;
    }

    public List<GameRateModel> getGameRateList() {
        return gameRateList;
    }

    public List<PaymentDetailsModel> getMemberPaymentList() {
        return memberPaymentList;
    }

    public List<ProfileDetailsModal> getProfileDetailsModals() {
        return profileDetailsModals;
    }

    public List<TabGameList> getTabGameLists() {
        return tabGameLists;
    }

    public List<GameListModel> getGameList() {
        return gameList;
    }

    public List<GameNumberModel> getNumberList() {
        return numberList;
    }


    public List<TransectionHistoryModel> getTransectionHistoryList() {
        return transectionHistoryList;
    }

    /**
     * Returns the same list as getRouttetGameModels. Both getters read routtetGameModels.
     */
    public List<RouttetGameModel> getRouttetGameList() {
        return routtetGameModels;
    }

    public List<StarLineMarketModel> getStarLineMarketList() {
        return starLineMarketList;
    }

    public List<List<ChartDayListModel>> getChartdaylistmodel() {
        return chartdaylistmodel;
    }

    /**
     * Reads the field starLineMarketModels, which holds transaction history entries.
     */
    public List<StarLineTrasactionHistoryModel> getStarLineTransactionHistory() {
        return starLineMarketModels;
    }

    public List<RouletteTransactionHistoryModel> getRouletteTransactionHistoryModels() {
        return rouletteTransactionHistoryModels;
    }

    public List<StarLineRateModel> getStarLineRateModels() {
        return starLineRateModels;
    }

    public List<WinningNumberModelRoulette> getRouletteWinningNumber() {
        return RouletteWinningNumber;
    }

    public List<StarLineChartModel> getStarLineChartModels() {
        return starLineChartModels;
    }

    public List<AdminDetaisModel> getAdminDetaisModels() {
        return adminDetaisModels;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public List<RouttetGameModel> getRouttetGameModels() {
        return routtetGameModels;
    }

    public String getPanddingUserText() {
        return panddingUserText;
    }

    public String getMessage() {
        return Message;
    }

    public String getRoulettwinningbat() {
        return roulettwinningbat;
    }

    public String getMemberStatus() {
        return MemberStatus;
    }

    public List<NotificationListModel> getNotificationListModels() {
        return notificationListModels;
    }

    public String getLastId() {
        return LastId;
    }

    public String getTotalRemainingrows() {
        return TotalRemainingrows;
    }

    public List<ReferDetailModel> getReferDetailModels() {
        return referDetailModels;
    }

    public String getDelhiRate() {
        return DelhiRate;
    }

    public List<GameNumberModel> getDoubledigitlist() {
        return doubledigitlist;
    }

    public List<GameNumberModel> getDoublepanalist() {
        return doublepanalist;
    }

    public List<GameNumberModel> getSingledigitlist() {
        return singledigitlist;
    }

    public List<GameNumberModel> getSinglepanalist() {
        return singlepanalist;
    }

    public List<GameNumberModel> getTriplepanalist() {
        return triplepanalist;
    }

    public List<GameNumberModel> getSangamList() {
        return sangamList;
    }

    public List<BannerModel> getBannerModels() {
        return bannerModels;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public List<MemberDetailModel> getMemberDetailModels() {
        return memberDetailModels;
    }

    public List<List<GameNumberModel>> getSinglepanalistIndexed() {
        return singlepanalistIndexed;
    }

    public List<List<GameNumberModel>> getDoublepanamodelIndexed() {
        return doublepanamodelIndexed;
    }

    // Wraps the flat triple pana list as a single group.
    public List<List<GameNumberModel>> getTriplepanamodelIndexed() {
        // A fresh outer list is built on every call, so changes to it are lost. Example: a
        // triplepanalist of 10 entries gives an outer list of size 1 whose get(0) has size 10. If
        // the key was absent, the result is still size 1, with a null element.
        List<List<GameNumberModel>>list =  new ArrayList<>();
        list.add(triplepanalist);
        return list;
    }
}
