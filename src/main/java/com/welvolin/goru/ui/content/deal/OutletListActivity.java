/*
 * Shows, as a popup, the list of outlets passed in the launching intent. onCreate sets the layout
 * and unwraps the outlet list from the extras. It then builds the adapter over that list and sets
 * a title that includes the outlet count. The list has to be read before initOutletList, since
 * both the adapter and the title use it.
 */
package com.welvolin.goru.ui.content.deal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.welvolin.goru.R;
import com.welvolin.goru.data.model.Outlet;
import com.welvolin.goru.ui.base.PopupActivity;

import java.util.List;

import org.parceler.Parcels;

public class OutletListActivity extends PopupActivity{
    /**
     * Extras key under which callers put the Parcels-wrapped list of Outlet.
     */
    public final static String OUTLET_LIST_KEY = "outlet_list";

    @Bind(R.id.list_outlet)
    RecyclerView outletRecyclerView;

    OutletListAdapter adapter;
    List<Outlet> outletList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_list);

        initOutletListFromExtras();

        initOutletList();
    }

    @Override
    protected String getScreenName() {
        return "Outlet List";
    }

    @Override
    public List<Object> getModules() {
        return null;
    }

    private void initOutletList() {
        outletRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OutletListAdapter(this, outletList);
        outletRecyclerView.setAdapter(adapter);

        // The title string is a format pattern that receives the outlet count; with 3 outlets, 3
        // fills the placeholder.
        setTitle(String.format(getString(R.string.outlet_list_title), outletList.size()));
    }

    private void initOutletListFromExtras() {
        Bundle bundle = getIntent().getExtras();
        // The intent must carry extras holding OUTLET_LIST_KEY; Parcels.unwrap restores the list
        // the caller wrapped.
        outletList = Parcels.unwrap(bundle.getParcelable(OUTLET_LIST_KEY));
    }
}
