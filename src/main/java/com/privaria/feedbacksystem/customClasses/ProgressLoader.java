/*
 * Builds a dialog with no title that cannot be cancelled, shows the inflated loader layout as its
 * content, and sizes its transparent window to that content.
 */
package com.privaria.feedbacksystem.customClasses;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.privaria.feedbacksystem.R;

public class ProgressLoader extends Dialog {

    public ProgressLoader(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the layout's root layout parameters are not applied; the
        // window size is set explicitly below.
        View view = inflater.inflate(R.layout.loader, null);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        // Back presses and outside touches do not close it, so callers must dismiss it themselves.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

}
