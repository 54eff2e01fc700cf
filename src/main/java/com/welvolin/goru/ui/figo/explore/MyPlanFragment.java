/*
 * Shows the user's purchased plans as a list, switching among list, loading and empty states.
 * After the view is created, initUi sets up the RecyclerView and adapter. With no user or figo
 * user the empty state is shown; otherwise loadMyPlan shows loading and fills the list from the
 * local database. When online, it then clears that database and asks the server for fresh plans.
 * Both sources pass through loadData, which moves to the main thread, reorders the plans with
 * convertData and swaps them into the adapter. The static Constant.needToReloadListMyPlan flag,
 * checked in onResume, triggers another load, and clicking a row opens the detail screen for that
 * plan.
 */
package com.welvolin.goru.ui.figo.explore;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.rest.UserPurchaseItems;
import com.welvolin.goru.R;
import com.welvolin.goru.data.model.User;
import com.welvolin.goru.ui.base.BaseFragment;
import com.welvolin.goru.ui.custom.DividerItemDecoration;
import com.welvolin.goru.ui.figo.detail.DetailMyPlanActivity;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class MyPlanFragment extends BaseFragment {

    @Bind(R.id.list_plan)
    RecyclerView planListListView;

    @Bind(R.id.view_empty)
    View emptyView;

    @Bind(R.id.layout_loading)
    View loadingView;

    /**
     * Set through setUser; it must be set before onViewCreated, or the empty state is shown
     * instead of loading.
     */
    User user;
    private LinearLayoutManager layoutManager;
    MyPlanAdapter myPlanAdapter;

    public void setUser(User user) {
        this.user = user;
    }

    public static MyPlanFragment newInstance() {
        MyPlanFragment fragment = new MyPlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public List<Object> getModules() {
        return new ArrayList<>();
    }

    @DebugLog
    @Override
    public void onResume() {
        super.onResume();
        // Loads again only when the flag has been set elsewhere; loadMyPlan clears it, so each
        // setting causes one reload.
        if (Constant.needToReloadListMyPlan) {
            loadMyPlan();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_plan, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
        if (user == null || user.getFigoUser() == null) {
            showEmptyView();
        } else {
            loadMyPlan();
        }
    }

    private void loadMyPlan() {
        Constant.needToReloadListMyPlan = false;
        showLoading();
        // Cached plans are posted to the screen first; the server reply, if any, arrives later
        // through the callback and replaces them.
        loadFromLocalCache();
        if (Utils.isConnectedToInternet(getActivity())) {
            loadFromFigoServer();
        }
    }

    private void loadFromFigoServer() {
        UICallbackInterface<UserPurchaseItems> userPurchaseItemsUICallbackInterface = new UICallbackInterface() {
            @Override
            public void responseRecieved(int i, String s, String s1, int i1, ArrayList arrayList) {
                // A null list is ignored, leaving the cached rows on screen.
                if (arrayList != null) {
                    loadData(arrayList);
                }
            }
        };
        // The cached plans are deleted before the request; if no reply arrives, the database stays
        // empty until a later load.
        Despatcher.getmDespatcher(getActivity().getApplicationContext()).clearMyPlansFromDb();
        Despatcher.getmDespatcher(getActivity().getApplicationContext())
                .getMyPlans(userPurchaseItemsUICallbackInterface, "", "");
    }

    private void loadFromLocalCache() {
        List<UserPurchaseItems> cacheData = Despatcher.getmDespatcher(getActivity().getApplicationContext())
                .getMyPlanPurchasefromDb();
        loadData(cacheData);
    }

    @DebugLog
    private void loadData(final List<UserPurchaseItems> data) {
        // Callbacks may arrive off the main thread, so the views are changed on the UI thread; a
        // reply that comes after the view is gone is dropped.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) {
                    return;
                }
                hideProgressIndicator();
                // A null or empty list leads to the empty state.
                if (data != null && data.size() > 0) {
                    List<UserPurchaseItems> userPurchaseItemsList = convertData(data);
                    myPlanAdapter.addAllItem(userPurchaseItemsList);
                    showContent();
                } else {
                    showEmptyView();
                }
            }
        });
    }

    // Puts the first active plan on top, followed by the remaining plans in reverse order
    private List<UserPurchaseItems> convertData(List<UserPurchaseItems> data) {
        // Example: [A inactive, B active, C active, D] becomes [B, D, C, A]. Only the first
        // enabled item moves to the top. It is also removed from the caller's list, and the loop
        // breaks right after that removal so iteration never continues over the changed list.
        List<UserPurchaseItems> userPurchaseItemsList = new ArrayList<>();
        for (UserPurchaseItems userPurchaseItems : data) {
            if (userPurchaseItems.isCheckEnabled()) {
                userPurchaseItemsList.add(userPurchaseItems);
                data.remove(userPurchaseItems);
                break;
            }
        }
        // Walks from the end down to index 0, reversing whatever is left.
        for (int i = data.size(); i > 0; i--) {
            userPurchaseItemsList.add(data.get(i - 1));
        }
        return userPurchaseItemsList;
    }

    private void initUi() {
        layoutManager = new LinearLayoutManager(getContext());
        planListListView.setLayoutManager(layoutManager);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.divider_plan);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(divider);
        planListListView.addItemDecoration(dividerItemDecoration);
        // Lets rows scroll through the list's padding instead of being clipped at it.
        planListListView.setClipToPadding(false);
        // Starts empty; loadData later fills this list through addAllItem.
        myPlanAdapter = new MyPlanAdapter(new ArrayList<UserPurchaseItems>(), getContext());
        myPlanAdapter.setMyPlanOnClickListener(new MyPlanAdapter.MyPlanOnClickListener() {
            @Override
            public void onClicked(UserPurchaseItems userPurchaseItems) {
                handleUserPurchaseItemClick(userPurchaseItems);
            }
        });
        planListListView.setAdapter(myPlanAdapter);
    }

    final void handleUserPurchaseItemClick(UserPurchaseItems userPurchaseItems) {

        Intent intent = new Intent(getActivity(), DetailMyPlanActivity.class);
        // Passes only the plan's id under the key "id", not the whole object.
        intent.putExtra("id", userPurchaseItems.getId());
        startActivity(intent);
    }

    @DebugLog
    private void showContent(){
        planListListView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    @DebugLog
    private void showLoading() {
        planListListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    @DebugLog
    private void showEmptyView() {
        planListListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.text_empty)).setText(R.string.no_my_plan);
        Button emptyBtn = (Button) emptyView.findViewById(R.id.btn_back_to_home);
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // ExploreFigoActivity.
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ExploreFigoActivity) getActivity()).switchToScreenExplore();
            }
        });
        emptyBtn.setText(R.string.explore_now);
    }
}
