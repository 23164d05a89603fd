/*
 * Keeps app-wide LiveData holders for server data and fills them from asynchronous Retrofit
 * requests. Every holder, the customer id and the context are static, so all screens observe the
 * same holders no matter which FetchDataRepository instance created them. Constructing an instance
 * reads the stored customer id, creates each holder that is still null and starts the first fetch
 * of admin details, game numbers, markets and banners. The static fetch methods write into these
 * holders, so they expect a constructor call to have happened first. A fetch calls setValue only
 * when the HTTP call succeeds and, in most cases, when the body's status equals "success" ignoring
 * case.
 */
package zalmelin.com.Mvvm;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import es.dmoral.toasty.Toasty;

import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.modal.AdminDetaisModel;
import zalmelin.com.modal.BannerModel;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.GameModal;
import zalmelin.com.modal.GameNumberModel;
import zalmelin.com.modal.MemberDetailModel;
import zalmelin.com.modal.Message;
import zalmelin.com.modal.PaymentDetailsModel;
import zalmelin.com.modal.ProfileDetailsModal;
import zalmelin.com.modal.ReferDetailModel;
import zalmelin.com.modal.StarLineMarketModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FetchDataRepository {

    /**
     * Each holder stays null until the first constructor call creates it, so that call has to come
     * before any fetch method that writes to the holder.
     */
    public static MutableLiveData<List<ProfileDetailsModal>> profiledetailmodel;
    public static MutableLiveData<List<PaymentDetailsModel>> paymentdetailmodel;
    public static MutableLiveData<List<ReferDetailModel>> referdetailmodel;
    public static MutableLiveData<List<AdminDetaisModel>> admindetailmodel;
    public static MutableLiveData<List<GameNumberModel>> singledigitmodel;
    public static MutableLiveData<List<GameNumberModel>> doubledigitmodel;
    public static MutableLiveData<List<GameNumberModel>> singlepanamdoel;
    /**
     * Nested form of the single-pana numbers, filled by getGameNumber from the same response as
     * the flat singlepanamdoel list.
     */
    public static MutableLiveData<List<List<GameNumberModel>>> singlepanamdoel_indexed;
    public static MutableLiveData<List<GameNumberModel>> doublepanamodel;
    public static MutableLiveData<List<List<GameNumberModel>>> doublepanamodel_indexed;
    public static MutableLiveData<List<GameNumberModel>> triplepanamodel;
    public static MutableLiveData<List<List<GameNumberModel>>> triplepanamodel_indexed;
    public static MutableLiveData<List<GameNumberModel>> sangamModel;
    public static MutableLiveData<List<GameModal>> marketlistmodel;
    public static MutableLiveData<List<BannerModel>> bannermodel;
    public static MutableLiveData<List<MemberDetailModel>> memberdetailmodel;
    public static MutableLiveData<List<Message>> message;
    public static MutableLiveData<List<GameModal>> delhimarketlistmodel;
    public static MutableLiveData<List<StarLineMarketModel>> starlinemarketlist;
    public static MutableLiveData<String> whatspno;
    public static MutableLiveData<String> centerstatus;
    public static MutableLiveData<String> delhirate;
    public static MutableLiveData<String> walletbalance;
    public static MutableLiveData<String> appUpdateData;
    public static MutableLiveData<String> appUpdateUrl;
    public static MutableLiveData<String> depositNotice;
    public static MutableLiveData<String> Latitude;

    /**
     * Customer id from the "CustomerDetails" preferences, or an empty string when none is stored.
     * It is shared by all instances and overwritten by each constructor call and by getMessages.
     */
    public static String customerid;

    /**
     * Context from the most recent constructor call; the static callbacks use it to show Toasty
     * error messages.
     */
    public static Context context;
    public FetchDataRepository(Context context) {
        // The field is static, so this assignment replaces the context used by every callback,
        // including callbacks for requests that are still in flight.
        this.context=context;
        SharedPreferences details=context.getSharedPreferences("CustomerDetails",Context.MODE_PRIVATE);
        customerid=details.getString("CustomerId","");


        // Each holder is created only when it is null, so it outlives the instance that made it
        // and observers attached earlier keep receiving updates.
        if (profiledetailmodel==null){
            profiledetailmodel=new MutableLiveData<>();
        }

        if (paymentdetailmodel==null){
            paymentdetailmodel=new MutableLiveData<>();
        }

        if (whatspno==null){
            whatspno=new MutableLiveData<>();
        }

        if (referdetailmodel==null){
            referdetailmodel=new MutableLiveData<>();
        }

        if (admindetailmodel==null){
            admindetailmodel=new MutableLiveData<>();
            // Only the construction that creates this holder starts the fetch. Later instances
            // find the holder set and skip it, and the same applies to the game-number, market and
            // banner fetches below.
            getAdminDetailsall();
        }

        if (singledigitmodel==null){
            singledigitmodel=new MutableLiveData<>();
            // getGameNumber fills nine holders, and most of them are created further down. This
            // relies on the enqueued response arriving after this constructor has finished.
            getGameNumber();
        }

        if (doubledigitmodel==null){
            doubledigitmodel=new MutableLiveData<>();
        }

        if (singlepanamdoel==null){
            singlepanamdoel=new MutableLiveData<>();
        }
        if (singlepanamdoel_indexed==null){
            singlepanamdoel_indexed=new MutableLiveData<>();

        }


        if (doublepanamodel==null){
            doublepanamodel=new MutableLiveData<>();
        }

        if (doublepanamodel_indexed==null){
            doublepanamodel_indexed=new MutableLiveData<>();
        }

        if (triplepanamodel==null){
            triplepanamodel=new MutableLiveData<>();
        }
        if (triplepanamodel_indexed==null){
            triplepanamodel_indexed=new MutableLiveData<>();
        }

        if (marketlistmodel==null){
            marketlistmodel=new MutableLiveData<>();
            marketListModel();
        }

        if (bannermodel==null){
            bannermodel=new MutableLiveData<>();
            getsliderimages();
        }


        if (memberdetailmodel==null){
            memberdetailmodel=new MutableLiveData<>();
        }


        if (message==null){
            message=new MutableLiveData<>();
        }

        if (delhimarketlistmodel==null){
            delhimarketlistmodel=new MutableLiveData<>();
        }

        if (starlinemarketlist==null){
            starlinemarketlist=new MutableLiveData<>();
        }

        if (delhirate==null){
            delhirate=new MutableLiveData<>();
        }


        if (walletbalance==null){
            walletbalance=new MutableLiveData<>();
        }
        if (appUpdateData==null){
            appUpdateData=new MutableLiveData<>();
        }

        if (appUpdateUrl==null){
            appUpdateUrl=new MutableLiveData<>();
        }
        if (sangamModel==null){
            sangamModel=new MutableLiveData<>();
        }


    }


    /**
     * Notifies the callback before the shared holders are updated, so the callback cannot read the
     * new values from appUpdateData or appUpdateUrl. On a network failure, an unsuccessful HTTP
     * code or a non-"success" status onFailure and then onComplete are called.
     */
    public static void appUpdateDetails(final AppUpdateCallback callback){
        // Unlike the other fetches, this one reports its outcome to the caller. onComplete follows
        // in every branch, so a caller can end a loading state there.
        AppConfig.getRetrofit().create(ApiConfig.class).appUpdateDetails().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // A 2xx response still counts as a failure unless its status is "success" ignoring
                // case. For example, "SUCCESS" passes but "ok" goes to onFailure.
                if (response.isSuccessful()&&response.body().getStatus().equalsIgnoreCase("success")){
                    callback.onSuccess(response.body().getAppUpdateDetails(),response.body().getAppUpdateUrl());
                    appUpdateData.setValue(response.body().getAppUpdateDetails());
                    appUpdateUrl.setValue(response.body().getAppUpdateUrl());
                    callback.onComplete();
                } else {
                    callback.onFailure();
                    callback.onComplete();
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                callback.onFailure();
                callback.onComplete();
            }
        });
    }

    /**
     * Sends the customerid cached by the last constructor or getMessages call. Errors and failures
     * are ignored, so the holder keeps its previous value.
     */
    public static void profileDetails(){
        AppConfig.getRetrofit().create(ApiConfig.class).getProfileDetails(customerid).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()&&response.body().getStatus().equalsIgnoreCase("success")){
                    profiledetailmodel.setValue(response.body().getProfileDetailsModals());
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

            }
        });
    }

    /**
     * A non-success status shows an error toast and leaves the holder unchanged. A non-2xx
     * response does nothing at all, and a network failure shows a toast.
     */
    public static void fetchSavePaymentList(){
        AppConfig.getRetrofit().create(ApiConfig.class).getPaymentDetaislList(customerid).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        paymentdetailmodel.setValue(response.body().getMemberPaymentList());
                    }else {
                        Toasty.error(context,"List Can't Fetch",Toasty.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toasty.error(context,"Network Connection Failure",Toasty.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * The holder gets the body's admin list in both status branches, so a non-success response
     * still replaces the current value.
     */
    public static void getAdminDetailsall(){
        AppConfig.getRetrofit().create(ApiConfig.class).getAdminDetails().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        admindetailmodel.setValue(response.body().getAdminDetaisModels());
                    }else {
                        admindetailmodel.setValue(response.body().getAdminDetaisModels());
                    }

                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Same request and handling as getAdminDetailsall. Both write to admindetailmodel, so either
     * one refreshes its observers.
     */
    public static void getAdminDetails(){
        AppConfig.getRetrofit().create(ApiConfig.class).getAdminDetails().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        admindetailmodel.setValue(response.body().getAdminDetaisModels());
                    }else {
                        admindetailmodel.setValue(response.body().getAdminDetaisModels());
                    }

                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

            }
        });
    }

    /**
     * As with the admin fetches, both status branches write the body's list, so a non-success
     * response replaces any earlier referral details.
     */
    public static void getReferEarnDetail(){
        AppConfig.getRetrofit().create(ApiConfig.class).getReferEarnDetail(customerid).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        referdetailmodel.setValue(response.body().getReferDetailModels());
                    }else {
                        referdetailmodel.setValue(response.body().getReferDetailModels());
                    }
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
            }
        });
    }

    /**
     * One request supplies every number table: flat lists for single and double digits, the three
     * pana kinds and sangam, plus the three indexed pana lists. All nine are written only on
     * success and all come from the same response.
     */
    public static void getGameNumber(){
        AppConfig.getRetrofit().create(ApiConfig.class).getGameNumber().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        singledigitmodel.setValue(response.body().getSingledigitlist());
                        doubledigitmodel.setValue(response.body().getDoubledigitlist());
                        singlepanamdoel.setValue(response.body().getSinglepanalist());
                        doublepanamodel.setValue(response.body().getDoublepanalist());
                        triplepanamodel.setValue(response.body().getTriplepanalist());
                        sangamModel.setValue(response.body().getSangamList());
                        // The indexed lists are set after the flat ones, so an observer of a flat
                        // list may run before its indexed counterpart is updated.
                        singlepanamdoel_indexed.setValue(response.body().getSinglepanalistIndexed());
                        doublepanamodel_indexed.setValue(response.body().getDoublepanamodelIndexed());
                        triplepanamodel_indexed.setValue(response.body().getTriplepanamodelIndexed());
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

            }
        });

    }

    /**
     * A non-success status shows a "No Any Market" toast and keeps the old list. Network failures
     * are silent here, unlike in the banner and member fetches.
     */
    public static void marketListModel(){
        AppConfig.getRetrofit().create(ApiConfig.class).getMarketDetailsList().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        marketlistmodel.setValue(response.body().getMarketList());
                    }else {
                        Toasty.error(context,"No Any Market",Toasty.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Loads banner entries from the offer-table endpoint. A non-success status leaves bannermodel
     * as it was, and only network failures show a toast.
     */
    public static void getsliderimages(){
        AppConfig.getRetrofit().create(ApiConfig.class).offerTable().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        bannermodel.setValue(response.body().getBannerModels());

                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toasty.error(context,"Network Connection Error",Toasty.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches the member details for the cached customerid. Only a network failure shows a toast,
     * and a non-success status leaves the holder unchanged.
     */
    public static void getMemberDetail(){
        AppConfig.getRetrofit().create(ApiConfig.class).getMemberDetail(customerid).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        memberdetailmodel.setValue(response.body().getMemberDetailModels());
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                Toasty.error(context,"Network Connection Error",Toasty.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes its own context and re-reads the customer id before the request, so it sends the id
     * that is stored now even if it changed since construction. The new id also replaces the
     * shared static value used by the other fetches.
     */
    public static void getMessages(Context context){
        SharedPreferences userDetails=context.getSharedPreferences("CustomerDetails",Context.MODE_PRIVATE);
        customerid=userDetails.getString("CustomerId","");

        AppConfig.getRetrofit().create(ApiConfig.class).getMessages(customerid).enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        message.setValue(response.body().getMessages());
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                // Inside this method the context parameter shadows the static field, so the toast
                // uses the context passed to getMessages.
                Toasty.error(context,"Network Connection Error",Toasty.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * The constructor does not call this fetch, so starlinemarketlist has no value until a caller
     * runs it.
     */
    public static void getStarLineMarket(){
        AppConfig.getRetrofit().create(ApiConfig.class).getStarLineMarket().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        starlinemarketlist.setValue(response.body().getStarLineMarketList());
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Reads the same market-list field of the response as marketListModel, but stores it in
     * delhimarketlistmodel and stores the rate string in delhirate. Both are set only when the
     * status is "success".
     */
    public static void getDelhiMarket(){
        AppConfig.getRetrofit().create(ApiConfig.class).getDelhiMarket().enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        delhimarketlistmodel.setValue(response.body().getMarketList());
                        delhirate.setValue(response.body().getDelhiRate());
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Result hooks for appUpdateDetails. Each request calls exactly one of onSuccess or onFailure,
     * and then onComplete.
     */
    public interface AppUpdateCallback{
        /**
         * Receives the update details and URL strings taken directly from the response body.
         */
        void onSuccess(String updateDetails,String url);
        void onFailure();
        void onComplete();
    }

}
