package com.privaria.feedbacksystem.helpers;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImageHelpers {
    public static MultipartBody.Part uploadImage(Context mContext, File file, String uploadingFileName) {
        MultipartBody.Part filePart = null;
        if (file != null && file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file.getAbsoluteFile());
            filePart = MultipartBody.Part.createFormData(uploadingFileName, file.getName(), requestBody);
        } else
            Toast.makeText(mContext, "Please selectProfile Picture", Toast.LENGTH_LONG).show();
        // Callers must handle a null part.
        return filePart;
    }

}
