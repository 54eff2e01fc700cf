/*
 * Shows the plans returned by the Despatcher, or an empty view when the device is offline or the
 * reply holds no plans. onViewCreated sets up the list, clears stored plans and starts the fetch.
 * The reply is posted to the main thread and passed to loadData, which fills the adapter, records
 * eligibility and a provider image hash in Constant, and lets showPlan open a preselected plan.
 * Tapping a plan opens DetailPlanActivity with its id and name. The redeem view starts
 * RedeemPlanFigoActivity for a result delivered to the host activity.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;
import com.garranex.dataxlibrary.model.rest.PlansAndTopUps;
import com.welvolin.goru.R;
import com.welvolin.goru.common.util.DeviceUtils;
import com.welvolin.goru.ui.base.BaseFragment;
import com.welvolin.goru.ui.custom.DividerItemDecoration;
import com.welvolin.goru.ui.figo.detail.DetailPlanActivity;
import com.welvolin.goru.ui.figo.redeem.RedeemPlanFigoActivity;

import hugo.weaving.DebugLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends BaseFragment {

    @Bind(R.id.list_plan)
    RecyclerView planListListView;
    @Bind(R.id.view_empty)
    View emptyView;
    @Bind(R.id.view_redeem_plan)
    View redeemPlanView;

    /**
     * Built in onViewCreated only when the device is online, so it stays null in the offline
     * branch.
     */
    private UICallbackInterface<PlansAndTopUps> plansForCountryCallback;
    private PlanAdapter planAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Plan to open automatically once plans arrive. Only newInstanceWithPlan sets it, and it lives
     * in this field rather than in the arguments Bundle. showPlan clears it after its first match.
     */
    private String plan_id;

    public static ExploreFragment newInstance() {
        ExploreFragment fragment = new ExploreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newInstance, but remembers plan_id so that plan's detail screen opens once the list
     * loads.
     */
    public static ExploreFragment newInstanceWithPlan(String plan_id) {
        ExploreFragment fragment = new ExploreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        fragment.plan_id = plan_id;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Returns a fresh empty list, so this fragment names no modules of its own.
     */
    @Override
    public List<Object> getModules() {
        return new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_explore, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts from the eligibility left in Constant by the last loadData, so the redeem entry
        // reflects the previous result until the new reply arrives.
        if (Constant.isEligibleTelco) {
            redeemPlanView.setVisibility(View.VISIBLE);
        } else {
            redeemPlanView.setVisibility(View.GONE);
        }
        if (DeviceUtils.isInternetAvailable(getActivity())) {
            initUi();
            // The callback may run off the main thread, so it posts to the main looper before
            // touching views; a reply that comes after the view is gone is dropped.
            plansForCountryCallback = (responseCode, type, text, code, list) -> {
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(() -> {
                    if (getView() == null) {
                        return;
                    }
                    Log.v(TAG, "response : " + responseCode);
                    // Any response other than HTTP 200 is only logged and the progress indicator
                    // is hidden; neither content nor the empty view is shown.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        loadData(list);
                    } else {
                        hideProgressIndicator();
                    }
                });
            };
            // Both branches of the reply handler hide this indicator, whether or not the status is
            // 200.
            showProgressIndicator();
            // Stored plans are cleared before the fetch starts, and both calls use the application
            // context rather than the activity.
            Despatcher.getmDespatcher(getActivity().getApplicationContext()).clearPlansFromDb();
            Despatcher.getmDespatcher(getActivity().getApplicationContext()).fetchDataXExtraPlans(plansForCountryCallback, "SG",
                    "SINGAPORE",
                    "true",
                    "true", "", "", "SG", "SGD");
        }else {
            // Offline path: list setup and the fetch are skipped, and the empty view shows the
            // no-internet text with a button that finishes the host activity.
            planListListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            redeemPlanView.setVisibility(View.GONE);
            TextView textView = (TextView) emptyView.findViewById(R.id.text_empty);
            textView.setText(R.string.no_internet);
            View btnBackToHome = emptyView.findViewById(R.id.btn_back_to_home);
            btnBackToHome.setOnClickListener(arg0 -> getActivity().finish());
        }
    }

    /**
     * Reached only after a 200 reply, on the main thread and while the view still exists.
     */
    @DebugLog
    private void loadData(List<PlansAndTopUps> list) {
        Log.v(TAG, "Size " + list.size());
        hideProgressIndicator();
        // A non-empty reply sets Constant.isEligibleTelco to true and an empty one sets it to
        // false, so the next onViewCreated shows or hides the redeem entry from the latest reply.
        if (list.size() > 0) {
            showContent();
            Constant.isEligibleTelco = true;
            redeemPlanView.setVisibility(View.VISIBLE);
            // The image hash is taken from the first plan only.
            Constant.imageHash = list.get(0).getProviderImageHash();
            // Item taps put the plan id under "id" and the title under "name", the same extras
            // that showPlan sends.
            planAdapter = new PlanAdapter(list, getContext(), plan -> {
                Log.v(TAG, plan.getTitle() + " is choose");
                Log.v(TAG, plan.getId() + " is choose");
                Intent intent = new Intent(getActivity(), DetailPlanActivity.class);
                intent.putExtra("id", plan.getId());
                intent.putExtra("name", plan.getTitle());
                startActivity(intent);
            });
            planListListView.setAdapter(planAdapter);
            // Runs after the adapter is set, so the list is already filled behind any detail
            // screen that showPlan opens.
            showPlan(list);
        } else {
            Constant.isEligibleTelco = false;
            showEmptyView();
        }
    }

    /**
     * Opens the detail screen for plan_id at most once. For example, with plan_id "p2" and ids p1,
     * p2, p3, the loop matches at index 1, clears plan_id, starts DetailPlanActivity and stops.
     * With no match, plan_id stays set and nothing opens.
     */
    private void showPlan(List<PlansAndTopUps> list) {
        if (plan_id == null || list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            PlansAndTopUps plan = list.get(i);
            if (plan.getId().equals(plan_id)) {
                plan_id = null;
                Intent intent = new Intent(getActivity(), DetailPlanActivity.class);
                intent.putExtra("id", plan.getId());
                intent.putExtra("name", plan.getTitle());
                startActivity(intent);
                break;
            }
        }
    }

    private void showContent() {
        planListListView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        redeemPlanView.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as the offline case, but with the eligibility message; its button also finishes
     * the host activity.
     */
    private void showEmptyView() {
        planListListView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        redeemPlanView.setVisibility(View.GONE);
        TextView textView = (TextView) emptyView.findViewById(R.id.text_empty);
        textView.setText(R.string.alert_msg_telco_eligible);
        View btnBackToHome = emptyView.findViewById(R.id.btn_back_to_home);
        btnBackToHome.setOnClickListener(arg0 -> getActivity().finish());
    }

    /**
     * Uses a vertical linear layout with the plan divider. Turning clipToPadding off lets rows
     * scroll into the list's padding instead of being cut at its edge.
     */
    private void initUi() {
        layoutManager = new LinearLayoutManager(getContext());
        planListListView.setLayoutManager(layoutManager);
        Drawable mDivider = ContextCompat.getDrawable(getContext(), R.drawable.divider_plan);
        DividerItemDecoration mItemDecoration = new DividerItemDecoration(mDivider);
        planListListView.addItemDecoration(mItemDecoration);
        planListListView.setClipToPadding(false);
    }

    /**
     * The request goes through the host activity, so the result arrives in that activity's
     * onActivityResult under ExploreFigoActivity.request_id, not in this fragment.
     */
    @OnClick(R.id.view_redeem_plan)
    void onRedeemPlanClick() {
        getActivity().startActivityForResult(new Intent(getActivity(), RedeemPlanFigoActivity.class), ExploreFigoActivity.request_id);
    }
}
