/*
 * Relays a request callback to SyncContentIntentService.handleFigoLogo, passing the response code,
 * message, body, request code and result list through unchanged and in the same order.
 */
package com.welvolin.goru.common.service;

import com.garranex.dataxlibrary.controller.UIInterface1.UICallbackInterface;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.ArrayList;

final class SyncContentIntentServiceLambda21 implements UICallbackInterface {
    private static final SyncContentIntentServiceLambda21 instance = new SyncContentIntentServiceLambda21();

    private SyncContentIntentServiceLambda21() {
    }

    public static UICallbackInterface lambdaFactory$() {
        return instance;
    }

    /**
     * No check of the response code happens here, so successful and failed responses alike reach
     * handleFigoLogo; with no state, one shared instance serves every request.
     */
    @Override
    @LambdaForm$Hidden
    public void responseRecieved(int responseCode, String responseMessage, String responseBody, int requestCode,
            ArrayList results) {
        SyncContentIntentService.handleFigoLogo(responseCode, responseMessage, responseBody, requestCode, results);
    }
}
