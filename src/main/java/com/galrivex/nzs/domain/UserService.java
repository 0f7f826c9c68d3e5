/*
 * Declares ten account and setup requests, each returning an rx Observable of its response rather
 * than a value, so results reach only subscribers. Every method takes a deviceId.
 * getConfigService, getMyDetailService and doUpdateMyDetailService also take an apiKey ahead of
 * it.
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

import java.util.List;

import rx.Observable;

public interface UserService extends Service {

    /**
     * Login and registration take only deviceId and a request object, with no apiKey.
     */
    Observable<LoginResponse> doLoginService(String deviceId, LoginRequest request);

    Observable<RegisterResponse> doRegisterService(String deviceId, RegistrationRequest request);

    Observable<ResetPasswordMailResponse> doResetPasswordMailService(String deviceId, ResetPasswordMailRequest request);

    Observable<ResetPasswordWithResetKeyResponse> doResetPasswordWithResetKeyService(String deviceId, ResetPasswordWithResetKeyRequest request);

    Observable<ResendConfirmResponse> doResendConfirmService(String deviceId, String email);

    Observable<ConfigResponse> getConfigService(String apiKey, String deviceId);

    /**
     * Emits one whole List of TradeAreaLevel rather than its elements one by one.
     */
    Observable<List<TradeAreaLevel>> getTradeAreasService(String deviceId, String countyCode);

    Observable<GuestUserResponse> getGuestUserService(String deviceId);

    /**
     * Returns LoginResponse, the same type as doLoginService and doUpdateMyDetailService.
     */
    Observable<LoginResponse> getMyDetailService(String apiKey, String deviceId);

    /**
     * deviceId goes before the request body. An implementation must keep the argument order used
     * by its API call.
     */
    Observable<LoginResponse> doUpdateMyDetailService(String apiKey, String deviceId, UpdateMyDetailRequest request);
}
