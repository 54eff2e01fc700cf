/*
 * Transaction history screen with three mutually exclusive states: loading, list and empty.
 * onCreate sets up the RecyclerView with an empty adapter and then requests transactions from the
 * Despatcher. The callback is routed through handleResponse onto the UI thread. A successful
 * non-empty result is appended to the adapter and the list is shown. A failed status or an empty
 * result shows the empty view, whose button closes the screen. Each show method sets all three
 * views' visibility, so exactly one is visible afterwards.
 */
package com.welvolin.goru.ui.figo.support;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.garranex.dataxlibrary.controller.Despatcher;
import com.garranex.dataxlibrary.model.rest.TransactionHistoryContent;
import com.welvolin.goru.R;
import com.welvolin.goru.ui.base.BaseActivity;
import com.welvolin.goru.ui.custom.DividerItemDecoration;
import com.welvolin.goru.ui.figo.explore.FigoModule;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransactionHistoryActivity extends BaseActivity {

  @Bind(R.id.list_history)
  RecyclerView planListListView;
  @Bind(R.id.view_empty)
  View emptyView;
  @Bind(R.id.layout_loading)
  View loadingView;
  /**
   * Created empty in initListView and filled only by handleData.
   */
  HistoryAdapter historyAdapter;
  private LinearLayoutManager layoutManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transaction_history);
    // The adapter must be attached before the request is issued, because handleData appends to it.
    initListView();
    getListTransactionHistory();
  }

  private void initListView() {
    layoutManager = new LinearLayoutManager(this);
    planListListView.setLayoutManager(layoutManager);

    Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider_plan);
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(divider);
    planListListView.addItemDecoration(dividerItemDecoration);
    // Rows may draw into the list's padding area while scrolling.
    planListListView.setClipToPadding(false);

    historyAdapter = new HistoryAdapter(new ArrayList<>(), this);
    planListListView.setAdapter(historyAdapter);
  }

  @DebugLog
  private void getListTransactionHistory() {
    // Shows the loading state before the request is sent, so the list and empty views stay hidden
    // until a response arrives.
    showLoading();
    // Clears the dispatcher's stored transactions before the fetch is issued.
    Despatcher.getmDespatcher(getApplicationContext()).clearTransactions();
    Despatcher.getmDespatcher(getApplicationContext())
        .getTransactions(
            (ignored, status, message, code, transactionHistoryContentList) ->
                handleResponse(status, message, code, transactionHistoryContentList), 100, 0, 1, 100);
  }

  @DebugLog
  private void handleResponse(String status, String message, int code,
      ArrayList<TransactionHistoryContent> transactionHistoryContentList) {
    // All visibility and adapter changes are posted to the UI thread, since the callback may
    // arrive on another thread.
    runOnUiThread(() -> {
      // Calling equalsIgnoreCase on the literal means a null status takes the failure branch
      // without throwing. For example, status "SUCCESS" with three items appends three rows and
      // shows the list.
      if ("success".equalsIgnoreCase(status)) {
        if (transactionHistoryContentList.size() == 0) {
          showEmptyView();
        } else {
          // The data is added before the list is made visible.
          handleData(transactionHistoryContentList);
          showContent();
        }
      } else {
        // Any non-success status gets the same empty screen and no-history text as an empty
        // result.
        showEmptyView();
      }
    });
  }

  private void handleData(ArrayList<TransactionHistoryContent> transactionHistoryContentList) {
    // addAll appends to the adapter's current contents, which start empty here.
    historyAdapter.addAll(transactionHistoryContentList);
  }

  @Override
  protected String getScreenName() {
    return "Transaction History";
  }

  @Override
  public List<Object> getModules() {
    return Arrays.<Object>asList(new FigoModule());
  }

  @DebugLog
  private void showContent() {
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
    ((TextView) emptyView.findViewById(R.id.text_empty)).setText(R.string.no_history);
    // The back-to-home button ends this activity, returning to whatever screen started it.
    emptyView.findViewById(R.id.btn_back_to_home).setOnClickListener(view -> finish());
  }
}
