/*
 * Maps an integer API id and an HTTP method to a new RestMethod object that the caller then
 * executes. One shared instance holds the application context; it is created on the first
 * getInstance call and reused afterwards. getRestMethod passes that context, together with the
 * caller's body, headers and url, to the constructor of the class chosen for the id. Only GET
 * produces an object; any other method, a null method, or an id without a case returns null, so
 * callers must check the result.
 */
package com.garranex.dataxlibrary.model.rest;

import android.content.Context;

import com.garranex.dataxlibrary.model.RestAPI.ActivateRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.AppUsageRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.BuyDataXExtraPlanRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.BuyDataXPlanWithVoucherCodeRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.BuyExtraPlanOneClickRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.BuyPlanOneClickRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.BuyPlanRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.BuyTopupOneClickRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.BuyTopupRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.ChangeEmailRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.VerifyChangeEmailRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.ChangePasswordRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.CheckUserRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.ConfirmGatwayPurchaseRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.DisableNetworkRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.EnableNetworkRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.ExpiredPlansRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.FetchDataXExtraPlansRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.FetchUserPendingPurchasesRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.ForGotPasswordRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetCountriesForRegistrationRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetCountriesRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetCountryCurrencyConfigRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetCurrencyConfigRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetDeviceInfoRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetEmailRecieptRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetItemisedBillRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetPlansRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetSupportedCurrenciesRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetTopUpsRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetUserPayAgreementRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.GetUserTransactionRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.InitiateGatewayPurchaseRestMthod;
import com.garranex.dataxlibrary.model.RestAPI.LoginRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.LogoutRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.MyPlanUsageRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.NetworkRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.OTPRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.RedeemDataPlanVoucherRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.RedeemDataXExtraPlanVoucherRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.RedeemDataXVoucherCodeRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.RedeemPromoVoucherRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.RegistrationRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.SendInvitationRequestRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.UpdateUserAddressRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.UpdateUserCurrencyRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.UpdateUserDataRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.UserNotificationRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.ValidatePromoCodeRestMethod;
import com.garranex.dataxlibrary.model.RestAPI.VerifyRestMethod;

import java.util.List;
import java.util.Map;

/*
 * This is a singleton factory class that creates the API method for a given API id.
 */
public class RestMethodFactory {

	/**
	 * Keeps the application context rather than the caller's context, so the long-lived singleton
	 * does not hold an Activity or another short-lived context in memory.
	 */
	private Context mContext; // global application context
	/**
	 * Set once by getInstance and never cleared, so every later call returns the same factory.
	 */
	private static RestMethodFactory instance = null;
	/**
	 * Private lock guarding the creation of instance, so two threads calling getInstance at the
	 * same moment cannot build two factories.
	 */
	private static final Object lock = new Object();

	/**
	 * Private, so objects come only from getInstance; the context must be non-null because
	 * getApplicationContext is called on it.
	 */
	private RestMethodFactory(Context context) {
		this.mContext = context.getApplicationContext();
	}

	/**
	 * Only the first call's context is used. Later calls return the factory built earlier,
	 * whatever context they pass, because the null check runs under the lock and finds instance
	 * already set.
	 */
	public static RestMethodFactory getInstance(Context context) {
		synchronized (lock) {
			if (instance == null) {
				instance = new RestMethodFactory(context);
			}
		}
		return instance;
	}

	/**
	 * The raw RestMethod return type lets one method hand back classes whose Resource type
	 * parameter may differ from id to id. The annotation silences the raw-type warning, and
	 * callers have to cast what execute returns to the result type they expect.
	 */
	@SuppressWarnings("rawtypes")
	public RestMethod getRestMethod(int API, Method method, Map<String, List<String>> headers, byte[] body,
			String url) {

		// only GET methods are supported
		if (method == null) {
			// Returning before the switch matters, because switching on a null enum throws
			// NullPointerException.
			return null;
		}

		// The ids have gaps, for example 16, 28 to 30, 47, 50, 51, 53 and 59 to 66; any id
		// without a case returns null. A new API needs its own case here, or callers get null.
		switch (API) {
			// Every case has the same shape: an inner switch on the method builds one class for
			// GET and returns null for anything else, so from the result alone a caller cannot
			// tell an unknown id from an unsupported method.
			case 1:
				switch (method) {
					case GET:
						// Constructors take the arguments as context, body, headers, url, which
						// puts body before headers, unlike this method's own parameter order.
						return new LoginRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			case 2:
				switch (method) {
					case GET:
						return new VerifyRestMethod(mContext, body, headers, url);
					default:
						// The inner default returns, so no case falls through into the next id
						// even though none of the cases ends with break.
						return null;
				}
			case 3:
				switch (method) {
					case GET:
						return new GetPlansRestMethod(mContext, body, headers, url);

					default:
						return null;
				}
			case 4:
				switch (method) {
					case GET:
						return new OTPRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 5:
				switch (method) {
					case GET:
						// A new object is built on every call and never cached, so two calls with
						// the same id give two distinct RestMethod instances.
						return new GetCountriesRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 6:
				switch (method) {
					case GET:
						return new RegistrationRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 7:

				switch (method) {
					case GET:
						return new GetDeviceInfoRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 8:
				switch (method) {
					case GET:
						return new ForGotPasswordRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 9:
				switch (method) {
					case GET:
						return new LogoutRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 10:
				switch (method) {
					case GET:
						return new CheckUserRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 11:
				switch (method) {
					case GET:
						return new UpdateUserDataRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 12:
				switch (method) {
					case GET:
						return new UserNotificationRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 13:
				switch (method) {
					case GET:
						return new UpdateUserAddressRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 14:
				switch (method) {
					case GET:
						return new NetworkRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 15:
				switch (method) {
					case GET:
						return new ActivateRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 17:
				switch (method) {
					case GET:
						// GetImageRestMethod needs no import because it lives in this package; the
						// other classes come from the RestAPI package.
						return new GetImageRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 18:
				switch (method) {
					case GET:
						return new GetTopUpsRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			case 19:
				switch (method) {
					case GET:
						return new ChangePasswordRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 20:
				switch (method) {
					case GET:
						// Nothing here checks whether body, headers or url suit the chosen class;
						// they are passed on unchanged to whichever class the id selects.
						return new BuyPlanRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 21:
				switch (method) {
					case GET:
						return new BuyTopupRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 22:
				switch (method) {
					case GET:
						return new BuyPlanOneClickRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 23:
				switch (method) {
					case GET:
						return new BuyTopupOneClickRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 24:
				switch (method) {
					case GET:
						return new EnableNetworkRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 25:
				switch (method) {
					case GET:
						return new DisableNetworkRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 26:
				switch (method) {
					case GET:
						return new ChangeEmailRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			case 27:
				switch (method) {
					case GET:
						return new VerifyChangeEmailRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			// Ids jump from 27 to 31 here. Callers pass fixed numbers, so renumbering the cases to
			// close the gap would send their requests to different classes.
			case 31:
				switch (method) {
					case GET:
						return new MyPlanUsageRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 32:
				switch (method) {
					case GET:
						return new GetCountriesForRegistrationRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 33:
				switch (method) {
					case GET:
						return new GetUserPayAgreementRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 34:
				switch (method) {
					case GET:
						return new GetUserTransactionRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 35:
				switch (method) {
					case GET:
						return new AppUsageRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 36:
				switch (method) {
					case GET:
						return new GetItemisedBillRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 37:
				switch (method) {
					case GET:
						return new GetEmailRecieptRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 38:
				switch (method) {
					case GET:
						return new ValidatePromoCodeRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			case 39:
				switch (method) {
					case GET:
						return new RedeemPromoVoucherRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			case 40:
				switch (method) {
					case GET:
						return new RedeemDataPlanVoucherRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 41:
				switch (method) {
					case GET:
						return new BuyDataXPlanWithVoucherCodeRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 42:
				switch (method) {
					case GET:
						return new GetSupportedCurrenciesRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 43:
				switch (method) {
					case GET:
						return new UpdateUserCurrencyRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 44:
				switch (method) {
					case GET:
						return new GetCountryCurrencyConfigRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 45:
				switch (method) {
					case GET:
						return new RedeemDataXVoucherCodeRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 46:
				switch (method) {
					case GET:
						return new ExpiredPlansRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 48:
				switch (method) {
					case GET:
						return new InitiateGatewayPurchaseRestMthod(mContext, body, headers, url);
					default:
						return null;
				}

			case 49:
				switch (method) {
					case GET:
						return new ConfirmGatwayPurchaseRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			case 52:
				switch (method) {
					case GET:
						return new FetchUserPendingPurchasesRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 54:
				switch (method) {
					case GET:
						return new FetchDataXExtraPlansRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 55:
				switch (method) {
					case GET:
						return new BuyDataXExtraPlanRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 56:
				switch (method) {
					case GET:
						return new BuyExtraPlanOneClickRestMethod(mContext, body, headers, url);
					default:
						return null;
				}

			case 57:
				switch (method) {
					case GET:
						return new RedeemDataXExtraPlanVoucherRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			case 58:
				switch (method) {
					case GET:
						// A new id needs a class for it, and a class from another package, like
						// the RestAPI ones here, must also be imported at the top or the build
						// fails.
						return new GetCurrencyConfigRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			// 67 is the highest id with a case; any id above it, as well as 0 or any negative id,
			// reaches the default below.
			case 67:
				switch (method) {
					case GET:
						return new SendInvitationRequestRestMethod(mContext, body, headers, url);
					default:
						return null;
				}
			// Because of the null returned here and in each inner default, a caller that calls
			// execute on the result without checking gets NullPointerException for any id or
			// method this switch does not cover.
			default:
				return null;
		}
	}
}
