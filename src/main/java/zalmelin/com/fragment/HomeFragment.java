/*
 * Shows the home screen: a banner slider fed by the DataViewModel, a two-column grid of markets
 * loaded straight from the API through Retrofit, and four shortcut panels that swap other
 * fragments into nav_host_fragment. onCreateView binds the views, configures the slider and wires
 * the clicks. It then calls mutablelivedata, GetMarketData and swaipRefreshMethod in that order,
 * so the slider adapter and the ViewModel exist before any data arrives. A pull-to-refresh repeats
 * both loads and asks FetchDataRepository to run its requests again. The fragment also sets
 * MainActivity.isHomeFragment to true and reads MainActivity.member_status to decide whether
 * lauoutttt is shown.
 */
package zalmelin.com.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import zalmelin.com.Connection.ApiConfig;
import zalmelin.com.Connection.AppConfig;
import zalmelin.com.Mvvm.DataViewModel;
import zalmelin.com.Mvvm.FetchDataRepository;
import zalmelin.com.R;
import zalmelin.com.activity.MainActivity;
import zalmelin.com.adapter.GameListAdapter;
import zalmelin.com.adapter.HomeResultAdapter;
import zalmelin.com.adapter.SliderAdapterExample;
import zalmelin.com.modal.BannerModel;
import zalmelin.com.modal.DataResponse;
import zalmelin.com.modal.GameModal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements GameListAdapter.OnItemClick {
    public static String phonePeNumString;
    public static String googlePayNumString;
    public static String paytmNumberString;
    ImageView call_icon, whatsapp_icon, add_fund_icon, with_icon;
    List<GameModal> gameModals;
    DataViewModel mainViewModel;
    String status;
    RecyclerView game_rv;
    SliderView sliderView;
    GameListAdapter mGameAdapter;
    HomeResultAdapter homeResultAdapter;
    LinearLayout linear_layoutaddfund, linear_layoutwith, result_ch_ly, play_history_ly;
    RelativeLayout lauoutttt;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Holds the banners currently shown; it starts empty and is replaced as a whole, never
     * appended to, whenever a non-empty list arrives.
     */
    public List<BannerModel> imageModelArrayList = new ArrayList<>();
    SliderAdapterExample sliderAdapterExample;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        game_rv = root.findViewById(R.id.game_rv);
        linear_layoutaddfund = root.findViewById(R.id.linear_layoutaddfund);
        linear_layoutwith = root.findViewById(R.id.linear_layoutwith);
        result_ch_ly = root.findViewById(R.id.result_ch_ly);
        play_history_ly = root.findViewById(R.id.play_history_ly);
        lauoutttt = root.findViewById(R.id.lauoutttt);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);

        sliderView = root.findViewById(R.id.imageSlider);
        // The slider adapter is created once per view and kept in a field so mutablelivedata can
        // push new banners into it without rebuilding the slider.
        sliderAdapterExample=new SliderAdapterExample(getActivity());
        sliderView.setSliderAdapter(sliderAdapterExample);
        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(3); //set scroll delay in seconds
        sliderView.startAutoCycle();

        // Static flag shared through MainActivity; ManageAllPaymentFragment sets it back to false
        // when it opens.
        MainActivity.isHomeFragment=true;
        // The comparison ignores case, so "active" or "ACTIVE" also show lauoutttt; any other
        // value hides it with GONE, so it takes no space in the layout.
        if (MainActivity.member_status.equalsIgnoreCase("Active")) {
            lauoutttt.setVisibility(View.VISIBLE);
        } else {
            lauoutttt.setVisibility(View.GONE);
        }
        linear_layoutaddfund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each shortcut replaces the content of nav_host_fragment and records the change
                // on the back stack under "fragBack", so Back returns here and this fragment
                // builds its view again, reloading its data.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new AddFundsFragment()).
                        addToBackStack("fragBack").commit();
            }
        });
        linear_layoutwith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new WithdrawPointsFragment()).
                        addToBackStack("fragBack").commit();
            }
        });

        play_history_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new BidHistoryFragment()).
                        addToBackStack("fragBack").commit();
            }
        });
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("AppData1", Context.MODE_PRIVATE);
        sharedPreferences.getString("whatesappNumber", "9876500000");

        result_ch_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, new WinningHistoryFrgment()).
                        addToBackStack("fragBack").commit();
            }
        });

        // The ViewModel is scoped to this fragment. Its observers are bound to this view's
        // lifecycle.
        mainViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        mutablelivedata();
        GetMarketData();
        swaipRefreshMethod();

        return root;
    }

    private void swaipRefreshMethod() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared right away; the loads below run asynchronously and update
                // the screen whenever each one finishes.
                swipeRefreshLayout.setRefreshing(false);
                // Calling this again is harmless because mutablelivedata first removes the
                // observer added on the previous call.
                mutablelivedata();
                GetMarketData();
                // These static calls ask FetchDataRepository to run its slider, profile, admin and
                // member requests again after the two loads above have been started.
                FetchDataRepository.getsliderimages();
                FetchDataRepository.profileDetails();
                FetchDataRepository.getAdminDetails();
                FetchDataRepository.getAdminDetailsall();
                FetchDataRepository.getMemberDetail();
            }
        });
    }

    /**
     * Fetches the market list with an asynchronous Retrofit call; on Android Retrofit runs the
     * callbacks on the main thread, so they can touch views directly.
     */
    public void GetMarketData() {
        ApiConfig apiInterface = AppConfig.getRetrofit().create(ApiConfig.class);
        Call<DataResponse> call = apiInterface.getMarketDetails();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                // The fragment may have been detached while the request was in flight; without
                // this check getActivity() and getContext() below would be null.
                if (getActivity() == null) return;
                // A non-2xx response falls through here with no message shown to the user.
                if (response.isSuccessful()) {
                    status = response.body().getStatus();
                    // Only a status of "success", in any letter case, fills the grid; any other
                    // status shows the "No Any List" toast and leaves the current grid as it was.
                    if (status.equalsIgnoreCase("success")) {
                        gameModals = response.body().getMarketList();
                        Log.e("TAG", "onResponse: " + response);
                        // A new two-column GridLayoutManager and a new adapter are set on every
                        // successful load, so a refresh replaces the whole grid rather than
                        // updating it.
                        game_rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        // HomeFragment.this is passed as the click listener, so item taps reach
                        // OnClick at the bottom of this class.
                        homeResultAdapter = new HomeResultAdapter(getActivity(), gameModals,HomeFragment.this);
                        game_rv.setAdapter(homeResultAdapter);
                        homeResultAdapter.notifyDataSetChanged();
                    } else {
                        Toasty.error(getContext(), "No Any List", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (getActivity() == null) return;
                Toasty.error(getContext(), "Network Connection Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Registers the banner observer against the view lifecycle, so it stops with the view and is
     * dropped when the view is destroyed.
     */
    public void mutablelivedata() {
        // Removing first keeps a single observer for this owner; without it each pull-to-refresh
        // would add another observer, and every banner update would be applied once per refresh.
        mainViewModel.getsliderimages().removeObservers(getViewLifecycleOwner());
        mainViewModel.getsliderimages().observe(getViewLifecycleOwner(), new Observer<List<BannerModel>>() {
            @Override
            public void onChanged(List<BannerModel> bannerModels) {
                // A null or empty list keeps the banners already in the slider; only a non-empty
                // list replaces them through renewItems.
                if (bannerModels != null) {
                    if (bannerModels.size() > 0) {
                        imageModelArrayList = bannerModels;
                        sliderAdapterExample.renewItems(imageModelArrayList);
                    }
                }
            }
        });

    }

    /**
     * Required by GameListAdapter.OnItemClick; it has no body, so tapping a market in the grid
     * does nothing on this screen.
     */
    @Override
    public void OnClick(String market_id, String market_name) {

    }
}
