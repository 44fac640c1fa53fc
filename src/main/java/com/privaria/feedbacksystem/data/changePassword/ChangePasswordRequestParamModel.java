package com.privaria.feedbacksystem.data.changePassword;

/**
 * Type of ChangePasswordRequestModel's param; nothing reads or writes its members yet.
 */
public class ChangePasswordRequestParamModel {
}
