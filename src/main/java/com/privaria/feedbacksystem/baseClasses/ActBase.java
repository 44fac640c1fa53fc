/*
 * Screens extend this base. The content view is set inside its onCreate, so a subclass can look up
 * its views as soon as super.onCreate returns. One progress loader is built on the first show and
 * reused after that.
 */
package com.privaria.feedbacksystem.baseClasses;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.privaria.feedbacksystem.customClasses.ProgressLoader;

/**
 * Sets the content from getLayoutResource and offers the progress loader, toasts and alerts.
 */
public abstract class ActBase extends FragmentActivity {

    private ProgressLoader progressLoader;

    protected abstract int getLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResource runs inside super.onCreate, before any of a subclass's own onCreate
        // code.
        setContentView(getLayoutResource());
    }

    public void showProgressBar() {
        if (progressLoader == null)
            progressLoader = new ProgressLoader(this);
        // Showing a dialog on a finishing activity can fail, so the show is skipped then.
        if (!isFinishing())
            progressLoader.show();
    }

    public void hideProgressBar() {
        // Does nothing when no loader has been built or it is already hidden, so repeated calls
        // are harmless.
        if (progressLoader != null && progressLoader.isShowing())
            progressLoader.dismiss();
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showAlertDialog(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
