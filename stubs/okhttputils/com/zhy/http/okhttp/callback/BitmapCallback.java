// Stand-in for the okhttputils library's BitmapCallback (not served by Maven Central): decodes the
// response body with BitmapFactory; a body that is no image is an error.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Response;

public abstract class BitmapCallback extends Callback<Bitmap> {

    @Override
    public Bitmap parseNetworkResponse(Response response, int id) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
        if (bitmap == null) {
            throw new IOException("response body is not an image");
        }
        return bitmap;
    }
}
