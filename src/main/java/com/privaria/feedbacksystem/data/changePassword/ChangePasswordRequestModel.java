/*
 * Wraps one ChangePasswordRequestParamModel in the field param, which stays null until setParam is
 * called and is read through getParam.
 */
package com.privaria.feedbacksystem.data.changePassword;

public class ChangePasswordRequestModel {
    ChangePasswordRequestParamModel param;

    public ChangePasswordRequestParamModel getParam() {
        return param;
    }

    public void setParam(ChangePasswordRequestParamModel param) {
        this.param = param;
    }
}
