/*
 * Connects user-account screens to a UserService. Each public request method builds an RxJava
 * Observable for one service call, runs it on the scheduler's background thread with delivery on
 * its main thread, and subscribes a matching subscriber that hands the result to the attached
 * UserView. attachView must receive a UserView before any request, because every subscriber
 * reports through mUserView and is built with mView. Each request overwrites the inherited
 * subscription field, so that field holds only the latest call. Failures are turned into response
 * objects flagged by success, tokenExpired and APIError, so the view gets an object rather than an
 * exception.
 */
package com.galrivex.nzs.mvp.presenters;

import android.app.Activity;
import android.util.Log;

import com.galrivex.nzs.BaseApplication;
import com.galrivex.nzs.domain.Service;
import com.galrivex.nzs.domain.UserService;
import com.galrivex.nzs.dto.TradeAreaLevel;
import com.galrivex.nzs.model.entities.request.LoginRequest;
import com.galrivex.nzs.model.entities.request.RegistrationRequest;
import com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest;
import com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest;
import com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest;
import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;
import com.galrivex.nzs.model.entities.response.TradeAreaLevelResponse;
import com.galrivex.nzs.model.rest.exception.RetrofitException;
import com.galrivex.nzs.mvp.views.UserView;
import com.galrivex.nzs.mvp.views.View;
import com.galrivex.nzs.utils.IScheduler;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UserPresenterImpl extends BasePresenter implements UserPresenter
{
    /**
     * Log tag used by the observable builders when building a service call throws.
     */
    private static final String TAG = "UserPresenterImpl";
    /**
     * The attached view narrowed to UserView. attachView sets it together with the inherited
     * mView, so both refer to the same object. It stays null until a UserView is attached, and
     * every subscriber callback dereferences it.
     */
    private UserView mUserView;

    /**
     * Passes everything to BasePresenter. The service must be a UserService, because getService
     * casts the inherited mService to that type for every call.
     */
    public UserPresenterImpl(Activity activity, Service service, IScheduler scheduler)
    {
        super(activity, service, scheduler);
    }

    @Override
    public void doLogin(LoginRequest loginRequest)
    {
        // Builds the call and subscribes in one step. The returned Subscription replaces whatever
        // the inherited subscription field held, so an earlier request still in flight is no
        // longer referenced from here.
        subscription = doLoginObservable(loginRequest).subscribe(doLoginSubscriber());
    }

    @Override
    public void doRegister(RegistrationRequest registrationRequest)
    {
        // Registration follows the same build-then-subscribe path as login, but its subscriber
        // leaves the stored access token untouched.
        subscription = doRegisterObservable(registrationRequest).subscribe(doRegisterSubscriber());
    }

    @Override
    public void doResetPasswordMail(ResetPasswordMailRequest resetPasswordMailRequest)
    {
        // Requests a password reset mail. The outcome arrives at showResetPasswordMailResponse on
        // the main thread, whether it succeeded or failed.
        subscription = doResetPasswordMailObservable(resetPasswordMailRequest).subscribe(doResetPasswordMailSubscriber());
    }

    @Override
    public void doResetPasswordWithResetKey(ResetPasswordWithResetKeyRequest resetPasswordWithResetKeyRequest)
    {
        // Completes a reset with the key from the mail. The outcome is delivered to
        // showResetPasswordWithResetKeyResponse.
        subscription = doResetPasswordWithResetKeyObservable(resetPasswordWithResetKeyRequest).subscribe(doResetPasswordWithResetKeySubscriber());
    }

    @Override
    public void doResendConfirm(String email)
    {
        // The email is passed unchanged to the service along with the device ID.
        subscription = doResendConfirmObservable(email).subscribe(doResendConfirmSubscriber());
    }

    @Override
    public void getTradeAreas(String countyCode)
    {
        // The county code is forwarded as given. On success the view gets the raw trade-area list
        // rather than a response wrapper.
        subscription = doTradeAreasObservable(countyCode).subscribe(doTradeAreasSubscriber());
    }

    @Override
    public void getMyDetails()
    {
        // Takes no arguments because the call is identified by the stored access token and device
        // ID.
        subscription = doMyDetailsObservable().subscribe(doMyDetailsSubscriber());
    }

    @Override
    public void doUpdateMyDetails(UpdateMyDetailRequest updateMyDetailRequest)
    {
        // Sends the updated details along with the access token. The server reply is read as a
        // LoginResponse.
        subscription = doUpdateMyDetailsObservable(updateMyDetailRequest).subscribe(doUpdateMyDetailsSubscriber());
    }

    @Override
    public void getGuestUser()
    {
        // Fetches a guest user. No access token is sent for this call.
        subscription = doGuestUserObservable().subscribe(doGuestUserSubscriber());
    }

    @Override
    public void getConfig()
    {
        // Loads configuration with the access token and device ID. The result goes to
        // showConfigResponse.
        subscription = doConfigObservable().subscribe(doConfigSubscriber());
    }

    @Override
    public void attachView(View v)
    {
        // Views of any other type are ignored, leaving mView and mUserView as they were.
        if (v instanceof UserView)
        {
            // The chained assignment stores the same reference in the base-class field and in the
            // typed field.
            mView = mUserView = (UserView) v;
        }
    }

    /**
     * Builds the login subscriber. mView is captured when the subscriber is created, so attachView
     * must already have run. onError turns every handled failure into a LoginResponse with success
     * false, and onNext marks success and persists the returned token.
     */
    public Subscriber<LoginResponse> doLoginSubscriber()
    {
        return new DefaultSubscriber<LoginResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    // The error is treated as a RetrofitException so that its kind and error body
                    // can be read.
                    RetrofitException ex = (RetrofitException) e;
                    // An EXPIRED kind is answered locally: no error body is read, and the view
                    // receives a response flagged tokenExpired with a fixed denial message.
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        LoginResponse response = new LoginResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showLoginResponse(response);
                    }
                    else
                    {
                        // Tries to parse the server's error body into the same response type.
                        // Reading the body can throw IOException, which is handled below. A null
                        // result means there was no body to use.
                        LoginResponse loginResponse = ex.getErrorBodyAs(LoginResponse.class);
                        // Example: a rejected login whose body parses keeps the server's message
                        // and gets APIError true. A failure with no usable body gets its text from
                        // getExceptionMessage and APIError false. Both then get success false.
                        if (loginResponse == null)
                        {
                            loginResponse = new LoginResponse();
                            loginResponse.setMessage(getExceptionMessage(e));
                            // APIError false marks a local or transport failure whose text comes
                            // from the exception.
                            loginResponse.setAPIError(false);
                        }
                        else
                        {
                            // APIError true tells the view that the message on this object came
                            // from the server.
                            loginResponse.setAPIError(true);
                        }

                        // Set after both branches so the parsed response and the built one report
                        // failure alike.
                        loginResponse.setSuccess(false);
                        mUserView.showLoginResponse(loginResponse);
                    }
                }
                catch (IOException ioError)
                {
                    // Reading the error body failed, so a generic message is shown with APIError
                    // false. The stack trace is printed only after the view has been updated.
                    LoginResponse response = new LoginResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showLoginResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(LoginResponse loginResponse)
            {
                // A null emission is skipped, and the view hears nothing for it.
                if (loginResponse != null)
                {
                    // Overrides any success value the server may have sent: an emitted reply
                    // always counts as success.
                    loginResponse.setSuccess(true);
                    // clearData runs before the token is written, so the write comes after
                    // whatever that call resets.
                    BaseApplication.getBaseApplication().clearData();
                    // Stores the token under the access_token key of the inherited preferences.
                    // apply updates the in-memory value at once and writes it to disk in the
                    // background.
                    preferences.edit().putString("access_token", loginResponse.getToken()).apply();
                    // The view is told only after the token has been stored.
                    mUserView.showLoginResponse(loginResponse);
                }
            }
        };
    }

    /**
     * Login sends the device ID and the request but no access token. subscribeOn moves the network
     * work to the scheduler's background thread, and observeOn brings callbacks back to its main
     * thread.
     */
    public Observable<LoginResponse> doLoginObservable(LoginRequest loginRequest)
    {
        try
        {
            return getService().doLoginService(getDeviceID(), loginRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            // Any exception while building the call, including the cast in getService, is only
            // logged. The method then returns null instead of an Observable.
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Uses the same failure handling as login, reporting to showRegisterResponse. A successful
     * reply is only marked as a success and passed on, with no data cleared and no token stored.
     */
    public Subscriber<RegisterResponse> doRegisterSubscriber()
    {
        return new DefaultSubscriber<RegisterResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        RegisterResponse response = new RegisterResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showRegisterResponse(response);
                    }
                    else
                    {
                        // Parses the error body as a RegisterResponse, so the server's own message
                        // reaches the view when one can be read.
                        RegisterResponse registerResponse = ex.getErrorBodyAs(RegisterResponse.class);
                        if (registerResponse == null)
                        {
                            registerResponse = new RegisterResponse();
                            registerResponse.setMessage(getExceptionMessage(e));
                            registerResponse.setAPIError(false);
                        }
                        else
                        {
                            registerResponse.setAPIError(true);
                        }

                        registerResponse.setSuccess(false);
                        mUserView.showRegisterResponse(registerResponse);
                    }
                }
                catch (IOException ioError)
                {
                    // Generic fallback used when the error body cannot be read, with both success
                    // and APIError false.
                    RegisterResponse response = new RegisterResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showRegisterResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(RegisterResponse registerResponse)
            {
                if (registerResponse != null)
                {
                    registerResponse.setSuccess(true);
                    mUserView.showRegisterResponse(registerResponse);
                }
            }
        };
    }

    public Observable<RegisterResponse> doRegisterObservable(RegistrationRequest registrationRequest)
    {
        try
        {
            // Registration, like login, carries only the device ID and the request.
            return getService().doRegisterService(getDeviceID(), registrationRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the reset-mail request, with the same shape as the login one. Every handled
     * outcome reaches showResetPasswordMailResponse.
     */
    public Subscriber<ResetPasswordMailResponse> doResetPasswordMailSubscriber()
    {
        return new DefaultSubscriber<ResetPasswordMailResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        ResetPasswordMailResponse response = new ResetPasswordMailResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showResetPasswordMailResponse(response);
                    }
                    else
                    {
                        // The server's error body for a rejected reset request, read as a
                        // ResetPasswordMailResponse.
                        ResetPasswordMailResponse resetPasswordMailResponse = ex.getErrorBodyAs(ResetPasswordMailResponse.class);
                        if (resetPasswordMailResponse == null)
                        {
                            resetPasswordMailResponse = new ResetPasswordMailResponse();
                            resetPasswordMailResponse.setMessage(getExceptionMessage(e));
                            resetPasswordMailResponse.setAPIError(false);
                        }
                        else
                        {
                            resetPasswordMailResponse.setAPIError(true);
                        }

                        resetPasswordMailResponse.setSuccess(false);
                        mUserView.showResetPasswordMailResponse(resetPasswordMailResponse);
                    }
                }
                catch (IOException ioError)
                {
                    ResetPasswordMailResponse response = new ResetPasswordMailResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showResetPasswordMailResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(ResetPasswordMailResponse resetPasswordMailResponse)
            {
                if (resetPasswordMailResponse != null)
                {
                    resetPasswordMailResponse.setSuccess(true);
                    mUserView.showResetPasswordMailResponse(resetPasswordMailResponse);
                }
            }
        };
    }

    public Observable<ResetPasswordMailResponse> doResetPasswordMailObservable(ResetPasswordMailRequest resetPasswordMailRequest)
    {
        try
        {
            // No access token: the reset mail is requested with only the device ID and the
            // request.
            return getService().doResetPasswordMailService(getDeviceID(), resetPasswordMailRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the reset-with-key step. It follows the same three error paths: expired,
     * parsed body or exception text, and unreadable body.
     */
    public Subscriber<ResetPasswordWithResetKeyResponse> doResetPasswordWithResetKeySubscriber()
    {
        return new DefaultSubscriber<ResetPasswordWithResetKeyResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        ResetPasswordWithResetKeyResponse response = new ResetPasswordWithResetKeyResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showResetPasswordWithResetKeyResponse(response);
                    }
                    else
                    {
                        // The error body is read as the same type the successful reply uses, so
                        // the view handles both with one callback.
                        ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse = ex.getErrorBodyAs(ResetPasswordWithResetKeyResponse.class);
                        if (resetPasswordWithResetKeyResponse == null)
                        {
                            resetPasswordWithResetKeyResponse = new ResetPasswordWithResetKeyResponse();
                            resetPasswordWithResetKeyResponse.setMessage(getExceptionMessage(e));
                            resetPasswordWithResetKeyResponse.setAPIError(false);
                        }
                        else
                        {
                            resetPasswordWithResetKeyResponse.setAPIError(true);
                        }

                        resetPasswordWithResetKeyResponse.setSuccess(false);
                        mUserView.showResetPasswordWithResetKeyResponse(resetPasswordWithResetKeyResponse);
                    }
                }
                catch (IOException ioError)
                {
                    ResetPasswordWithResetKeyResponse response = new ResetPasswordWithResetKeyResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showResetPasswordWithResetKeyResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse)
            {
                if (resetPasswordWithResetKeyResponse != null)
                {
                    resetPasswordWithResetKeyResponse.setSuccess(true);
                    mUserView.showResetPasswordWithResetKeyResponse(resetPasswordWithResetKeyResponse);
                }
            }
        };
    }

    public Observable<ResetPasswordWithResetKeyResponse> doResetPasswordWithResetKeyObservable(ResetPasswordWithResetKeyRequest resetPasswordWithResetKeyRequest)
    {
        try
        {
            // Sends the device ID plus the request holding the reset key, with no access token.
            return getService().doResetPasswordWithResetKeyService(getDeviceID(), resetPasswordWithResetKeyRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Subscriber for resending the confirmation. All handled outcomes go to
     * showResendConfirmResponse.
     */
    public Subscriber<ResendConfirmResponse> doResendConfirmSubscriber()
    {
        return new DefaultSubscriber<ResendConfirmResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        ResendConfirmResponse response = new ResendConfirmResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showResendConfirmResponse(response);
                    }
                    else
                    {
                        // A parsed error body keeps the server's fields. Only APIError and success
                        // are changed before it is shown.
                        ResendConfirmResponse resendConfirmResponse = ex.getErrorBodyAs(ResendConfirmResponse.class);
                        if (resendConfirmResponse == null)
                        {
                            resendConfirmResponse = new ResendConfirmResponse();
                            resendConfirmResponse.setMessage(getExceptionMessage(e));
                            resendConfirmResponse.setAPIError(false);
                        }
                        else
                        {
                            resendConfirmResponse.setAPIError(true);
                        }

                        resendConfirmResponse.setSuccess(false);
                        mUserView.showResendConfirmResponse(resendConfirmResponse);
                    }
                }
                catch (IOException ioError)
                {
                    ResendConfirmResponse response = new ResendConfirmResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showResendConfirmResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(ResendConfirmResponse resendConfirmResponse)
            {
                if (resendConfirmResponse != null)
                {
                    resendConfirmResponse.setSuccess(true);
                    mUserView.showResendConfirmResponse(resendConfirmResponse);
                }
            }
        };
    }

    public Observable<ResendConfirmResponse> doResendConfirmObservable(String email)
    {
        try
        {
            // The arguments go in this order: device ID, then email.
            return getService().doResendConfirmService(getDeviceID(), email)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the config call. Failures become ConfigResponse objects, so the view checks
     * success, tokenExpired and APIError rather than catching an exception.
     */
    public Subscriber<ConfigResponse> doConfigSubscriber()
    {
        return new DefaultSubscriber<ConfigResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    // tokenExpired is set only on this branch, so the view can tell it apart from
                    // a parsed server error or a local failure.
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        ConfigResponse response = new ConfigResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showConfigResponse(response);
                    }
                    else
                    {
                        ConfigResponse configResponse = ex.getErrorBodyAs(ConfigResponse.class);
                        if (configResponse == null)
                        {
                            configResponse = new ConfigResponse();
                            configResponse.setMessage(getExceptionMessage(e));
                            configResponse.setAPIError(false);
                        }
                        else
                        {
                            configResponse.setAPIError(true);
                        }

                        configResponse.setSuccess(false);
                        mUserView.showConfigResponse(configResponse);
                    }
                }
                catch (IOException ioError)
                {
                    ConfigResponse response = new ConfigResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showConfigResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(ConfigResponse configResponse)
            {
                if (configResponse != null)
                {
                    configResponse.setSuccess(true);
                    mUserView.showConfigResponse(configResponse);
                }
            }
        };
    }

    public Observable<ConfigResponse> doConfigObservable()
    {
        try
        {
            // The access token comes first, then the device ID. Unlike login and registration,
            // this call sends the stored access token.
            return getService().getConfigService(getAccessToken(), getDeviceID())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Subscriber for trade areas. Success and failure carry different payloads: a failure is
     * wrapped in a TradeAreaLevelResponse, while success hands over the list itself.
     * showTradeAreasResponse is therefore called with either type.
     */
    public Subscriber<List<TradeAreaLevel>> doTradeAreasSubscriber()
    {
        return new DefaultSubscriber<List<TradeAreaLevel>>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        // An error wrapper is built even though the success payload is a list, so
                        // the view still receives the failure flags.
                        TradeAreaLevelResponse response = new TradeAreaLevelResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showTradeAreasResponse(response);
                    }
                    else
                    {
                        TradeAreaLevelResponse tradeAreaResponse = ex.getErrorBodyAs(TradeAreaLevelResponse.class);
                        if (tradeAreaResponse == null)
                        {
                            tradeAreaResponse = new TradeAreaLevelResponse();
                            tradeAreaResponse.setMessage(getExceptionMessage(e));
                            tradeAreaResponse.setAPIError(false);
                        }
                        else
                        {
                            tradeAreaResponse.setAPIError(true);
                        }

                        tradeAreaResponse.setSuccess(false);
                        mUserView.showTradeAreasResponse(tradeAreaResponse);
                    }
                }
                catch (IOException ioError)
                {
                    TradeAreaLevelResponse response = new TradeAreaLevelResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showTradeAreasResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(List<TradeAreaLevel> tradeAreas)
            {
                // Only a null list is skipped; an empty list is passed through to the view.
                if (tradeAreas != null)
                {
                    // No success flag is set here, because the list itself carries none.
                    mUserView.showTradeAreasResponse(tradeAreas);
                }
            }
        };
    }

    /**
     * Trade areas are requested with the device ID and the given countyCode, without an access token.
     */
    public Observable<List<TradeAreaLevel>> doTradeAreasObservable(String countyCode)
    {
        try
        {
            return getService().getTradeAreasService(getDeviceID(), countyCode)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            // A failure while building the call is logged here, and the method returns null as the
            // other builders do.
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * The my-details subscriber reuses LoginResponse as its payload. Unlike the login subscriber,
     * it neither clears data nor stores a token; it only reports to showMyDetailsResponse.
     */
    public Subscriber<LoginResponse> doMyDetailsSubscriber()
    {
        return new DefaultSubscriber<LoginResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        LoginResponse response = new LoginResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showMyDetailsResponse(response);
                    }
                    else
                    {
                        // The error body is read as a LoginResponse, the same type the successful
                        // reply uses.
                        LoginResponse myDetailResponse = ex.getErrorBodyAs(LoginResponse.class);
                        if (myDetailResponse == null)
                        {
                            myDetailResponse = new LoginResponse();
                            myDetailResponse.setMessage(getExceptionMessage(e));
                            myDetailResponse.setAPIError(false);
                        }
                        else
                        {
                            myDetailResponse.setAPIError(true);
                        }

                        myDetailResponse.setSuccess(false);
                        mUserView.showMyDetailsResponse(myDetailResponse);
                    }
                }
                catch (IOException ioError)
                {
                    LoginResponse response = new LoginResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showMyDetailsResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(LoginResponse myDetailResponse)
            {
                if (myDetailResponse != null)
                {
                    myDetailResponse.setSuccess(true);
                    mUserView.showMyDetailsResponse(myDetailResponse);
                }
            }
        };
    }

    public Observable<LoginResponse> doMyDetailsObservable()
    {
        try
        {
            // Sends the stored access token and the device ID. There is no request body.
            return getService().getMyDetailService(getAccessToken(), getDeviceID())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Subscriber for updating details. It uses the same LoginResponse payload as my-details,
     * reports through showUpdateMyDetailsResponse, and does no token handling on success.
     */
    public Subscriber<LoginResponse> doUpdateMyDetailsSubscriber()
    {
        return new DefaultSubscriber<LoginResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        LoginResponse response = new LoginResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showUpdateMyDetailsResponse(response);
                    }
                    else
                    {
                        // The parsed error body gets APIError true below. When no body is
                        // available, a new object carrying the exception message is built instead.
                        LoginResponse updateMyDetailResponse = ex.getErrorBodyAs(LoginResponse.class);
                        if (updateMyDetailResponse == null)
                        {
                            updateMyDetailResponse = new LoginResponse();
                            updateMyDetailResponse.setMessage(getExceptionMessage(e));
                            updateMyDetailResponse.setAPIError(false);
                        }
                        else
                        {
                            updateMyDetailResponse.setAPIError(true);
                        }

                        updateMyDetailResponse.setSuccess(false);
                        mUserView.showUpdateMyDetailsResponse(updateMyDetailResponse);
                    }
                }
                catch (IOException ioError)
                {
                    LoginResponse response = new LoginResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showUpdateMyDetailsResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(LoginResponse updateMyDetailResponse)
            {
                if (updateMyDetailResponse != null)
                {
                    updateMyDetailResponse.setSuccess(true);
                    mUserView.showUpdateMyDetailsResponse(updateMyDetailResponse);
                }
            }
        };
    }

    public Observable<LoginResponse> doUpdateMyDetailsObservable(UpdateMyDetailRequest updateMyDetailRequest)
    {
        try
        {
            // The arguments go in this order: access token, device ID, then the update request.
            return getService().doUpdateMyDetailService(getAccessToken(), getDeviceID(), updateMyDetailRequest)
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Subscriber for the guest user. All handled outcomes reach showGusetUserResponse, the
     * callback name the UserView declares.
     */
    public Subscriber<GuestUserResponse> doGuestUserSubscriber()
    {
        return new DefaultSubscriber<GuestUserResponse>(mView)
        {
            @Override
            public void onError(Throwable e)
            {
                try
                {
                    RetrofitException ex = (RetrofitException) e;
                    if (ex.getKind() == RetrofitException.Kind.EXPIRED)
                    {
                        GuestUserResponse response = new GuestUserResponse();
                        response.setSuccess(false);
                        response.setTokenExpired(true);
                        response.setMessage("The resource owner or authorization server denied the request.");
                        mUserView.showGusetUserResponse(response);
                    }
                    else
                    {
                        // The error body is read as a GuestUserResponse, so a server message
                        // reaches the view through the same callback as success.
                        GuestUserResponse guestUserResponse = ex.getErrorBodyAs(GuestUserResponse.class);
                        if (guestUserResponse == null)
                        {
                            guestUserResponse = new GuestUserResponse();
                            guestUserResponse.setMessage(getExceptionMessage(e));
                            guestUserResponse.setAPIError(false);
                        }
                        else
                        {
                            guestUserResponse.setAPIError(true);
                        }

                        guestUserResponse.setSuccess(false);
                        mUserView.showGusetUserResponse(guestUserResponse);
                    }
                }
                catch (IOException ioError)
                {
                    GuestUserResponse response = new GuestUserResponse();
                    response.setSuccess(false);
                    response.setAPIError(false);
                    response.setMessage("An error occured. Please try again later.");
                    mUserView.showGusetUserResponse(response);
                    ioError.printStackTrace();
                }
            }

            @Override
            public void onNext(GuestUserResponse guestUserResponse)
            {
                if (guestUserResponse != null)
                {
                    guestUserResponse.setSuccess(true);
                    mUserView.showGusetUserResponse(guestUserResponse);
                }
            }
        };
    }

    public Observable<GuestUserResponse> doGuestUserObservable()
    {
        try
        {
            // Only the device ID is sent.
            return getService().getGuestUserService(getDeviceID())
                    .subscribeOn(scheduler.backgroundThread())
                    .observeOn(scheduler.mainThread());
        }
        catch (Exception e)
        {
            Log.e(TAG, e.toString());
        }
        return null;
    }

    /**
     * Narrows the inherited mService for every call. A Service that is not a UserService makes
     * this cast throw ClassCastException, which the calling observable builder catches and logs.
     */
    private UserService getService()
    {
        return (UserService) mService;
    }
}
