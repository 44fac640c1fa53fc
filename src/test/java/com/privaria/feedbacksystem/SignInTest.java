/*
 * Robolectric tests check signing in: each user type reaches its own home screen, missing or wrong
 * credentials are refused, a first sign-in goes through a password change, and a signed-in app
 * skips the login form. The shared state is the IS_USER_LOGGED_IN flag in Prefs. Tests clear it
 * between sign-ins so the login form shows again, and they assert whether each path set or cleared
 * it.
 */
package com.privaria.feedbacksystem;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.privaria.feedbacksystem.ui.changePasswordScreen.ChangePasswordScreen;
import com.privaria.feedbacksystem.ui.contractor.createFormScreen.ContractorCreateFormScreen;
import com.privaria.feedbacksystem.ui.loginScreen.LoginActivity;
import com.privaria.feedbacksystem.ui.phostersAdmin.clusterSelectionScreen.ClusterSelectionActivity;
import com.privaria.feedbacksystem.ui.regionManager.siteSelectionScreen.SiteSelectionScreen;
import com.privaria.feedbacksystem.ui.siteManager.dashboard.SiteManagerDashboardScreen;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    @Test
    public void eachUserTypeIsSignedInToItsHome() {
        next(signIn("contractor@example.com", "contractor123"), ContractorCreateFormScreen.class);
        // A contractor is stored as user type "3".
        assertEquals("3", Prefs.getString("USER_TYPE", ""));
        Prefs.putBoolean("IS_USER_LOGGED_IN", false);
        next(signIn("sitemanager@example.com", "manager123"), SiteManagerDashboardScreen.class);
        Prefs.putBoolean("IS_USER_LOGGED_IN", false);
        SiteSelectionScreen sites = next(signIn("regionmanager@example.com", "region123"), SiteSelectionScreen.class);
        RecyclerView list = sites.findViewById(R.id.rcvDashboardList);
        // The region manager's site list has three rows.
        assertEquals(3, list.getAdapter().getItemCount());
        Prefs.putBoolean("IS_USER_LOGGED_IN", false);
        next(signIn("multisite@example.com", "multi123"), SiteSelectionScreen.class);
        Prefs.putBoolean("IS_USER_LOGGED_IN", false);
        next(signIn("admin@example.com", "admin123"), ClusterSelectionActivity.class);
        assertTrue(Prefs.getBoolean("IS_USER_LOGGED_IN", false));
    }

    @Test
    public void missingOrWrongCredentialsAreRefused() {
        LoginActivity login = signIn("contractor@example.com", "");
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        // An empty password gets a toast and no alert.
        assertNull(latestAlertMessage());
        login = signIn("contractor@example.com", "wrong");
        // A wrong password gets an alert, starts no screen and leaves the flag unset.
        assertEquals("Username and password doesn't match", latestAlertMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(Prefs.getBoolean("IS_USER_LOGGED_IN", false));
    }

    @Test
    public void firstSignInChangesThePasswordThenSignsIn() {
        // This account must change its password first, so the flag stays unset until the change is
        // done.
        LoginActivity login = signIn("newcontractor@example.com", "welcome123");
        ChangePasswordScreen change = next(login, ChangePasswordScreen.class);
        assertFalse(Prefs.getBoolean("IS_USER_LOGGED_IN", false));
        click(change, R.id.btnChangePassword);
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.edtNewPassword)).setText("fresh456");
        click(change, R.id.btnChangePassword);
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // The OK result handed back to login completes the sign-in: the flag is set and the
        // contractor home opens, and later the new password works.
        shadowOf(login).receiveResult(change.getIntent(), Activity.RESULT_OK, null);
        assertTrue(Prefs.getBoolean("IS_USER_LOGGED_IN", false));
        next(login, ContractorCreateFormScreen.class);

        Prefs.putBoolean("IS_USER_LOGGED_IN", false);
        next(signIn("newcontractor@example.com", "fresh456"), ContractorCreateFormScreen.class);
    }

    @Test
    public void signedInAppOpensHomeAndHeaderLeadsBackOrOut() {
        ContractorCreateFormScreen home = next(signIn("contractor@example.com", "contractor123"),
                ContractorCreateFormScreen.class);
        // With the flag set, a newly launched login finishes at once and opens home.
        LoginActivity relaunch = Robolectric.setupActivity(LoginActivity.class);
        assertTrue(relaunch.isFinishing());
        next(relaunch, ContractorCreateFormScreen.class);

        // Back to main menu finishes home and opens login, which forwards straight back to home
        // because the user is still signed in.
        click(home, R.id.txtBackToMainMenu);
        assertTrue(home.isFinishing());
        next(next(home, LoginActivity.class), ContractorCreateFormScreen.class);

        home = Robolectric.setupActivity(ContractorCreateFormScreen.class);
        click(home, R.id.imgBack);
        assertTrue(home.isFinishing());

        home = Robolectric.setupActivity(ContractorCreateFormScreen.class);
        // Logout clears the flag, and the login screen it opens stays open and starts no screen.
        click(home, R.id.txtLogout);
        assertFalse(Prefs.getBoolean("IS_USER_LOGGED_IN", false));
        LoginActivity login = next(home, LoginActivity.class);
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
