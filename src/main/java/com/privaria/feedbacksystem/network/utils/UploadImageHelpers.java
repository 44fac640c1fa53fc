/*
 * Wraps an image file as a multipart form part whose field name is the given type, for
 * RetrofitInterface's upload calls.
 */
package com.privaria.feedbacksystem.network.utils;

import android.content.Context;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadImageHelpers {
    
    public static MultipartBody.Part uploadImage(Context context, File file, String type){
        
        MultipartBody.Part fileToUpload = null;
        
        // A null or missing file returns null instead of throwing, so callers must accept a null
        // part.
        if (file != null && file.exists()){
            
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),file.getAbsoluteFile());
            
            fileToUpload = MultipartBody.Part.createFormData(type,file.getName(),requestBody);
        }
        
        return fileToUpload;
    }
}
