/*
 * Declares the account operations, all returning void. Most take a request object; doResendConfirm
 * and getTradeAreas take a single String, and getConfig, getGuestUser and getMyDetails take no
 * arguments.
 */
package com.galrivex.nzs.mvp.presenters;

import com.galrivex.nzs.model.entities.request.LoginRequest;
import com.galrivex.nzs.model.entities.request.RegistrationRequest;
import com.galrivex.nzs.model.entities.request.ResetPasswordMailRequest;
import com.galrivex.nzs.model.entities.request.ResetPasswordWithResetKeyRequest;
import com.galrivex.nzs.model.entities.request.UpdateMyDetailRequest;

public interface UserPresenter extends Presenter {
    void doLogin(LoginRequest request);

    void doResendConfirm(String email);

    void doResetPasswordWithResetKey(ResetPasswordWithResetKeyRequest request);

    void doResetPasswordMail(ResetPasswordMailRequest request);

    void doUpdateMyDetails(UpdateMyDetailRequest request);

    void getConfig();

    void doRegister(RegistrationRequest request);

    void getGuestUser();

    void getTradeAreas(String countyCode);

    void getMyDetails();
}
