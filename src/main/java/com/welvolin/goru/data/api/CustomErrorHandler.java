/*
 * Turns Retrofit failures into the exceptions the rest of the app receives. A network failure
 * becomes a plain exception with a localized message. Any other failure that has an HTTP response
 * is parsed as the server's error body. A 401 status also posts an unauthorized event on the bus.
 */
package com.welvolin.goru.data.api;

import android.content.Context;

import com.welvolin.goru.R;
import com.welvolin.goru.common.eventbus.RxBus;
import com.welvolin.goru.common.eventbus.UnauthorizedRequestEvent;
import com.welvolin.goru.common.exception.RedemptionNotVerifiedException;
import com.welvolin.goru.data.api.response.GoruError;
import com.welvolin.goru.data.model.RedemptionDataError;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CustomErrorHandler implements ErrorHandler {

    /**
     * Error code in the server's error body that selects the redemption-specific exception instead
     * of a plain one.
     */
    public static final int ERROR_REDEMPTION_NOT_VERIFIED = 51;

    private RxBus rxBus;
    private Context context;

    public CustomErrorHandler(Context context, RxBus rxBus) {
        this.context = context;
        this.rxBus = rxBus;
    }

    @Override
    public Throwable handleError(RetrofitError retrofitError) {
        // Default result: the original RetrofitError is returned when no branch replaces it, for
        // example a non-network failure with no response, or a body that cannot be parsed.
        Exception ex = retrofitError;
        if (retrofitError.getKind() == RetrofitError.Kind.NETWORK) {
            ex = new Exception(context.getString(R.string.error_network));
        } else {
            Response r = retrofitError.getResponse();
            if (r != null) {
                if (r.getStatus() == 401) {
                    // The event is sent before the body is read, so it fires even when parsing
                    // fails below.
                    rxBus.send(new UnauthorizedRequestEvent());
                }
                // Any exception while reading either body is swallowed and leaves ex as the
                // RetrofitError, because the assignments come after the reads.
                try {
                    GoruError goruError = (GoruError) retrofitError.getBodyAs(GoruError.class);
                    if (goruError.getErrorCode() == ERROR_REDEMPTION_NOT_VERIFIED) {
                        // The same body is read a second time as a different type to get the extra
                        // data carried only by code 51.
                        RedemptionDataError redemptionError = (RedemptionDataError) retrofitError.getBodyAs(RedemptionDataError.class);
                        ex = new RedemptionNotVerifiedException(goruError.getMessage(), redemptionError.getData());
                    } else {
                        ex = new Exception(goruError.getMessage());
                    }

                } catch (Exception ignore){}
            }
        }

        return ex;
    }
}
