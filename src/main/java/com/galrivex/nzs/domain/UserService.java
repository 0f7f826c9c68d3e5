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

/**
 * Calls for login, registration, password reset and user details. Each returns an Observable that
 * delivers a single response type.
 */
public interface UserService extends Service {

    Observable<LoginResponse> doLoginService(String token, LoginRequest request);

    Observable<RegisterResponse> doRegisterService(String token, RegistrationRequest request);

    Observable<ResetPasswordMailResponse> doResetPasswordMailService(String token, ResetPasswordMailRequest request);

    Observable<ResetPasswordWithResetKeyResponse> doResetPasswordWithResetKeyService(String token, ResetPasswordWithResetKeyRequest request);

    Observable<ResendConfirmResponse> doResendConfirmService(String token, String email);

    Observable<ConfigResponse> getConfigService(String token, String outlet_id);

    Observable<List<TradeAreaLevel>> getTradeAreasService(String token, String outlet_id);

    Observable<GuestUserResponse> getGuestUserService(String token);

    /**
     * Reading the details and updating them both return LoginResponse, the same type that login
     * returns.
     */
    Observable<LoginResponse> getMyDetailService(String token, String outlet_id);

    /**
     * outlet_id goes before the request body. An implementation must keep the argument order used
     * by its API call.
     */
    Observable<LoginResponse> doUpdateMyDetailService(String token, String outlet_id, UpdateMyDetailRequest request);
}
