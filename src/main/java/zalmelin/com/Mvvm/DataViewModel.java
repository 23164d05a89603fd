/*
 * Gives screens LiveData from FetchDataRepository, with one getter per data set. Most getters
 * first call a repository method, which starts or repeats a load, and then return the matching
 * repository field. getsliderimages, getMemberDetail, getwalletbalance, getDepositNotice and
 * getdelhirate only return a field, so their data comes from loads started by other calls. Fields
 * read through the class name are static, so their values are shared with every DataViewModel and
 * with any other user of the repository.
 */
package zalmelin.com.Mvvm;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import zalmelin.com.modal.AdminDetaisModel;
import zalmelin.com.modal.BannerModel;
import zalmelin.com.modal.GameModal;
import zalmelin.com.modal.GameNumberModel;
import zalmelin.com.modal.MemberDetailModel;
import zalmelin.com.modal.Message;
import zalmelin.com.modal.PaymentDetailsModel;
import zalmelin.com.modal.ProfileDetailsModal;
import zalmelin.com.modal.ReferDetailModel;
import zalmelin.com.modal.StarLineMarketModel;

// ViewModel which exposes the live data held by the repository
public class DataViewModel extends AndroidViewModel {
    /**
     * One repository is built per view model, from the Application the AndroidViewModel receives,
     * not from an activity.
     */
    FetchDataRepository fetchDataRepository;
    // DataViewModel constructor
    public DataViewModel (Application application) {
        super(application);
        fetchDataRepository = new FetchDataRepository(application);
    }
    // Get storing data of imageUrl of slider show
    public LiveData<List<BannerModel>> getsliderimages() {
        // No load is started here; the list holds whatever the repository last stored.
        return FetchDataRepository.bannermodel;
    }
    // Live data for show the some messages
    public LiveData<List<Message>> getMessages(Context ctx) {
        // getMessages is reached through the class name, so it is static; the Context comes from
        // the caller, not from the application.
        FetchDataRepository.getMessages(ctx);
        return FetchDataRepository.message;
    }
    // live data of the member details
    public LiveData<List<MemberDetailModel>> getMemberDetail() {
        return FetchDataRepository.memberdetailmodel;
    }
// fetch the admin details from the server
    public LiveData<List<AdminDetaisModel>> getAdminDetailsall() {
        // getAdminDetailsall and getAdminDetailswhatsp both call getAdminDetails() but return
        // different fields, admindetailmodel and whatspno.
        fetchDataRepository.getAdminDetails();
        return FetchDataRepository.admindetailmodel;
    }
    public LiveData<List<GameModal>> getMarketlistmodel() {
        fetchDataRepository.marketListModel();
        return FetchDataRepository.marketlistmodel;
    }
    public LiveData<List<GameModal>> getdelhimarket() {
        // Delhi markets use their own repository method and field, separate from marketlistmodel,
        // although both hold GameModal lists.
        fetchDataRepository.getDelhiMarket();
        return FetchDataRepository.delhimarketlistmodel;
    }
    // list of starline market
    public LiveData<List<StarLineMarketModel>> getstarlinemarketlist() {
        fetchDataRepository.getStarLineMarket();
        return FetchDataRepository.starlinemarketlist;
    }
    // live data of the admin's what's app number
    public LiveData<String> getAdminDetailswhatsp() {
        fetchDataRepository.getAdminDetails();
        return FetchDataRepository.whatspno;
    }
    public LiveData<String> getwalletbalance() {
        // Nothing here triggers a balance load; the value is whatever the repository last stored.
        return FetchDataRepository.walletbalance;
    }
    public LiveData<String> getDepositNotice() {
        return FetchDataRepository.depositNotice;
    }
    public LiveData<List<ProfileDetailsModal>> profileDetails() {
        fetchDataRepository.profileDetails();
        // profiledetailmodel is read through the instance reference, unlike the class-name reads
        // in the getters above.
        return fetchDataRepository.profiledetailmodel;
    }
    public LiveData<List<GameNumberModel>> getsingledigit() {
        // All the number list getters call getGameNumber() and then return different fields, so
        // each one repeats the same call.
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.singledigitmodel;
    }
    public LiveData<List<GameNumberModel>> getdoubledigit() {
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.doubledigitmodel;
    }
    public LiveData<List<GameNumberModel>> getsinglepana() {
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.singlepanamdoel;
    }
    public LiveData<List<GameNumberModel>> getdoublepanamodel() {
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.doublepanamodel;
    }
    public LiveData<List<GameNumberModel>> gettriplepanamodel() {
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.triplepanamodel;
    }
    public LiveData<List<GameNumberModel>> getSangam() {
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.sangamModel;
    }
    public LiveData<List<ReferDetailModel>> getReferEarnDetail() {
        fetchDataRepository.getReferEarnDetail();
        return fetchDataRepository.referdetailmodel;
    }
    public LiveData<List<PaymentDetailsModel>> fetchSavePaymentList() {
        // Each call starts another fetch. The ManagePhonePay screens call it both when they begin
        // observing and again after a successful save.
        fetchDataRepository.fetchSavePaymentList();
        return fetchDataRepository.paymentdetailmodel;
    }
    public LiveData<List<AdminDetaisModel>> fetchadmindetailmodel() {
        // This calls the repository's getAdminDetailsall(), a different method from the
        // getAdminDetails() used by getAdminDetailsall above, yet returns the same static
        // admindetailmodel field.
        fetchDataRepository.getAdminDetailsall();
        return fetchDataRepository.admindetailmodel;
    }
    /**
     * The indexed getters return lists of lists, again after calling getGameNumber().
     */
    public LiveData<List<List<GameNumberModel>>> getIndexedsinglepana() {
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.singlepanamdoel_indexed;
    }
    public LiveData<List<List<GameNumberModel>>> getIndexeddoublepana() {
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.doublepanamodel_indexed;
    }
    public LiveData<List<List<GameNumberModel>>> getIndexedtriplepana() {
        fetchDataRepository.getGameNumber();
        return fetchDataRepository.triplepanamodel_indexed;
    }
    public LiveData<String> getdelhirate() {
        // Like getwalletbalance, this returns the field without starting a load.
        return fetchDataRepository.delhirate;
    }

}
