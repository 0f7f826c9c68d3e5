/*
 * Declares ten callbacks for user account flows: login, registration, confirmation resend,
 * password reset by mail or by reset key, trade areas, reading and updating own details, config
 * and guest users.
 */
package com.galrivex.nzs.mvp.views;

import com.galrivex.nzs.model.entities.response.ConfigResponse;
import com.galrivex.nzs.model.entities.response.GuestUserResponse;
import com.galrivex.nzs.model.entities.response.LoginResponse;
import com.galrivex.nzs.model.entities.response.RegisterResponse;
import com.galrivex.nzs.model.entities.response.ResendConfirmResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordMailResponse;
import com.galrivex.nzs.model.entities.response.ResetPasswordWithResetKeyResponse;

/**
 * User Screen interface.
 */

public interface UserView extends View {

    void showLoginResponse(LoginResponse loginResponse);

    void showRegisterResponse(RegisterResponse registerResponse);

    void showResendConfirmResponse(ResendConfirmResponse resendConfirmResponse);

    void showResetPasswordMailResponse(ResetPasswordMailResponse resetPasswordMailResponse);

    void showResetPasswordWithResetKeyResponse(ResetPasswordWithResetKeyResponse resetPasswordWithResetKeyResponse);

    /**
     * The parameter is typed Object, so the implementer must check or cast it before reading
     * fields.
     */
    void showTradeAreasResponse(Object tradeAreasResponse);

    /**
     * Login, my details and update my details all receive LoginResponse, so only the method called
     * tells them apart.
     */
    void showMyDetailsResponse(LoginResponse myDetailsResponse);

    void showUpdateMyDetailsResponse(LoginResponse updateMyDetailsResponse);

    void showConfigResponse(ConfigResponse configResponse);

    void showGusetUserResponse(GuestUserResponse guestUserResponse);
}
