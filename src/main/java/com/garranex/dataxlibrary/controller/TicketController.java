/*
 * Singleton front for raising a support ticket: it flattens the caller's key-value map into one
 * parameter string with Utils and hands it to a new GTServiceHelper, whose long result is returned
 * while the response goes to the caller's handler.
 */
package com.garranex.dataxlibrary.controller;

import android.content.Context;

import com.garranex.dataxlibrary.controller.servicehelper.GTServiceHelper;
import com.garranex.dataxlibrary.controller.utility.Utils;
import com.garranex.dataxlibrary.model.sharedpreferences.DataXSharedPreferences;

import java.util.HashMap;

public class TicketController {

    private Context mContext = null;
    /**
     * Created once by getTicketController; later calls reuse it and ignore the context they pass.
     */
    private static TicketController ticketController = null;

    private TicketController(Context context) {
        this.mContext = context;
    }

    public static TicketController getTicketController(Context context) {
        if (ticketController == null) {
            ticketController = new TicketController(context);
        }
        return ticketController;
    }

    public long raiseTicket(HashMap<String, String> hmap, HandleResponseRecieved handleResponseRecieved){
        DataXSharedPreferences.getDataXSharedPreferences(mContext);
        GTServiceHelper serviceHelper = new GTServiceHelper(mContext, handleResponseRecieved);
        return serviceHelper.raiseTicket(Utils.getParamsStringFromMap(hmap));
    }
}
