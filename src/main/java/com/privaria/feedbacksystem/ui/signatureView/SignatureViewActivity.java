/*
 * The pad is a plain View built in code and added to loutSignaturePad. Touches build one Path, and
 * Clear resets it. Save renders the pad, background and strokes together, into a bitmap of the
 * pad's current size, writes it as a PNG in the app's private files directory and ends with
 * RESULT_OK. If the write fails, the generic error shows and the screen stays open.
 */
package com.privaria.feedbacksystem.ui.signatureView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.privaria.feedbacksystem.R;
import com.privaria.feedbacksystem.baseClasses.ActBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a signature drawn with a finger and returns the path of its PNG as the "filePath"
 * extra.
 */
public class SignatureViewActivity extends ActBase {

    SignaturePad signaturePad;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_signature_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signaturePad = new SignaturePad(this);
        FrameLayout loutSignaturePad = findViewById(R.id.loutSignaturePad);
        loutSignaturePad.addView(signaturePad);
        findViewById(R.id.btnClear).setOnClickListener(v -> signaturePad.clear());
        findViewById(R.id.btnSave).setOnClickListener(v -> saveSignature());
    }

    private void saveSignature() {
        // An empty path means no touch has arrived since the last clear, so there is nothing to
        // save.
        if (signaturePad.path.isEmpty()) {
            showToastMessage("Please sign first");
            return;
        }
        // Uses the pad's laid-out size, so the pad must have been measured; a zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(signaturePad.getWidth(), signaturePad.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the white background as well as onDraw's strokes, so the PNG is black on
        // white, not on transparency.
        signaturePad.draw(new Canvas(bitmap));
        // The millisecond timestamp gives each save its own file name; files from earlier saves
        // are left in place.
        File file = new File(getFilesDir(), "signature_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            showToastMessage(getString(R.string.error_msg));
            return;
        }
        Intent data = new Intent();
        data.putExtra("filePath", file.getAbsolutePath());
        setResult(RESULT_OK, data);
        finish();
    }

    static class SignaturePad extends View {
        /**
         * Holds every stroke since the last clear; saveSignature reads it to detect an empty pad.
         */
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        SignaturePad(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new stroke at the touch point, and every other action, MOVE and UP
            // alike, extends it. Example: DOWN at (10,10), MOVE at (30,25), UP at (50,40) give a
            // line from (10,10) through (30,25) to (50,40).
            if (event.getAction() == MotionEvent.ACTION_DOWN)
                path.moveTo(event.getX(), event.getY());
            else
                path.lineTo(event.getX(), event.getY());
            invalidate();
            // Returning true claims the gesture, so the later MOVE and UP events come to this
            // view.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        void clear() {
            path.reset();
            invalidate();
        }
    }
}
