/*
 * Implements UserService by forwarding each call to the API returned by mNZSService.getApi().
 * Every argument is passed unchanged and in the same order, and
 * observeOn(AndroidSchedulers.mainThread()) is applied so subscribers receive responses and errors
 * on the Android main thread. The injected NZSService is the only state. No method calls another,
 * so any order, such as logging in before calling getMyDetailService, is left to callers.
 */
package com.galrivex.nzs.domain;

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
import com.galrivex.nzs.model.rest.NZSService;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UserServiceImpl implements UserService {

    /**
     * getApi() is looked up on each call rather than stored, so every request uses the API the
     * NZSService returns at that time.
     */
    private final NZSService mNZSService;

    /**
     * Not null-checked, so a null argument surfaces as a NullPointerException on the first service
     * call.
     */
    public UserServiceImpl(NZSService mNZSService) {
        this.mNZSService = mNZSService;
    }

    @Override
    public Observable<LoginResponse> doLoginService(String deviceId, LoginRequest request) {
        // The request object goes to the API as given, and no field of it is checked or filled in
        // here.
        return mNZSService.getApi().doLoginAPI(deviceId, request)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RegisterResponse> doRegisterService(String deviceId, RegistrationRequest request) {
        return mNZSService.getApi().doRegisterAPI(deviceId, request)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResetPasswordMailResponse> doResetPasswordMailService(String deviceId, ResetPasswordMailRequest request) {
        // Forwards to doResetAPI. As with getTradeAreasService, the API call name differs from the
        // service method name.
        return mNZSService.getApi().doResetAPI(deviceId, request)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResetPasswordWithResetKeyResponse> doResetPasswordWithResetKeyService(String deviceId, ResetPasswordWithResetKeyRequest request) {
        return mNZSService.getApi().doResetPasswordWithResetKeyAPI(deviceId, request)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResendConfirmResponse> doResendConfirmService(String deviceId, String email) {
        // The email is passed as a bare String rather than inside a request object.
        return mNZSService.getApi().doResendConfirmAPI(deviceId, email)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ConfigResponse> getConfigService(String apiKey, String deviceId) {
        return mNZSService.getApi().getConfigAPI(apiKey, deviceId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<TradeAreaLevel>> getTradeAreasService(String deviceId, String countyCode) {
        // Calls getTradeAreaLevelOneAPI with countyCode as given, and emits the List it returns as
        // a single item.
        return mNZSService.getApi().getTradeAreaLevelOneAPI(deviceId, countyCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GuestUserResponse> getGuestUserService(String deviceId) {
        return mNZSService.getApi().getGuestUserAPI(deviceId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LoginResponse> getMyDetailService(String apiKey, String deviceId) {
        return mNZSService.getApi().getMyDetailAPI(apiKey, deviceId)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LoginResponse> doUpdateMyDetailService(String apiKey, String deviceId, UpdateMyDetailRequest updateMyDetailRequest) {
        // Only the parameter name differs from the interface's request. The value goes through
        // unchanged as the third argument.
        return mNZSService.getApi().doUpdateMyDetailAPI(apiKey, deviceId, updateMyDetailRequest)
                .observeOn(AndroidSchedulers.mainThread());
    }


}
