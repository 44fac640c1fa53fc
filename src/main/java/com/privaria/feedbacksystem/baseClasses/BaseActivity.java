/*
 * Builds on ActBase for the screens a signed-in user sees. Sign-out and back-to-menu both replace
 * the whole task with the sign-in screen, and sign-out first clears the signed-in flag. The three
 * form openers build the same intent (permit id, view data, origin) and start the form for a
 * result under REQUEST_FORM_BACK_BUTTON. onFormBackPressed ends a screen with RESULT_OK and the
 * permit id, which is what such a caller receives. AutoHideTextWatcher hides the keyboard once
 * typing pauses.
 */
package com.privaria.feedbacksystem.baseClasses;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.privaria.feedbacksystem.data.permitDetails.PermitDetailsResponseDataModel;
import com.privaria.feedbacksystem.helpers.ConstantClass;
import com.privaria.feedbacksystem.helpers.PreferenceKeys;
import com.privaria.feedbacksystem.ui.formsScreen.AsbestosFormActivity;
import com.privaria.feedbacksystem.ui.formsScreen.HotWorkFormsActivity;
import com.privaria.feedbacksystem.ui.formsScreen.InductionFormActivity;
import com.privaria.feedbacksystem.ui.loginScreen.LoginActivity;
import com.pixplicity.easyprefs.library.Prefs;

import butterknife.ButterKnife;

/**
 * Base of the signed-in screens: binds the views of the screen and its header, and opens the
 * permit forms.
 */
public abstract class BaseActivity extends ActBase implements View.OnClickListener {

    ImageView imgBack;
    TextView txtLogout;
    TextView txtBackToMainMenu;

    /**
     * Bound to the main looper, so the delayed keyboard hide runs on the UI thread whichever
     * thread posts it.
     */
    private final Handler keyboardHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, where ActBase sets the content view; before that
        // there are no views to bind.
        ButterKnife.bind(this);
    }

    void onImageBackPressed() {
        finish();
    }

    void onLogout() {
        // The flag is cleared before the sign-in screen opens, so that screen no longer sees a
        // signed-in user.
        Prefs.putBoolean(PreferenceKeys.IS_USER_LOGGED_IN, false);
        openLoginScreen();
    }

    void onBackToMainMenuClicked() {
        // The sign-in screen routes a signed-in user to the home of the user's type.
        openLoginScreen();
    }

    private void openLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every screen of the current task, so Back from sign-in
        // cannot return to a signed-in screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public String getUserType() {
        // Returns an empty string when no type is stored, for example before the first sign-in.
        return Prefs.getString(PreferenceKeys.USER_TYPE, "");
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public void showHotWorkView(String workPermitId, PermitDetailsResponseDataModel viewData, String cameFrom) {
        showFormView(HotWorkFormsActivity.class, workPermitId, viewData, cameFrom);
    }

    public void showAsbestosWorkView(String workPermitId, PermitDetailsResponseDataModel viewData, String cameFrom) {
        showFormView(AsbestosFormActivity.class, workPermitId, viewData, cameFrom);
    }

    public void showInductionView(String workPermitId, PermitDetailsResponseDataModel viewData, String cameFrom) {
        showFormView(InductionFormActivity.class, workPermitId, viewData, cameFrom);
    }

    private void showFormView(Class<? extends Activity> form, String workPermitId,
                              PermitDetailsResponseDataModel viewData, String cameFrom) {
        Intent intent = new Intent(this, form);
        intent.putExtra(ConstantClass.EXTRAA_WORK_PERMIT_ID, workPermitId);
        intent.putExtra(ConstantClass.EXTRAA_VIEW_DATA, viewData);
        intent.putExtra(ConstantClass.EXTRAA_VIEW_TYPE, cameFrom);
        // The result comes back to this activity's onActivityResult under
        // REQUEST_FORM_BACK_BUTTON.
        startActivityForResult(intent, ConstantClass.REQUEST_FORM_BACK_BUTTON);
    }

    public void onFormBackPressed(String workPermitId, String cameFrom) {
        Intent data = new Intent();
        data.putExtra(ConstantClass.EXTRAA_WORK_PERMIT_ID, workPermitId);
        // A caller that started this screen for a result receives RESULT_OK with the permit id in
        // the data intent.
        setResult(RESULT_OK, data);
        finish();
    }

    public void showFormValidationMessage() {
        showToastMessage("Please fill in all the required fields");
    }

    public void hideKeyBoard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public class AutoHideTextWatcher implements TextWatcher {

        /**
         * One Runnable instance per watcher, because removeCallbacks only cancels posts of that
         * same object.
         */
        private final Runnable hideKeyboard = BaseActivity.this::hideKeyBoard;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit cancels the pending hide and posts a new one, so the keyboard hides
            // AUTO_HIDE_KEYBOARD_TIMER milliseconds after the last edit; steady typing keeps
            // pushing the hide back.
            keyboardHandler.removeCallbacks(hideKeyboard);
            keyboardHandler.postDelayed(hideKeyboard, ConstantClass.AUTO_HIDE_KEYBOARD_TIMER);
        }
    }
}
