package com.cytedor.iroad.view.mycaptu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;

/**
 * 扫描二维码：识别出的文字以 EventBusBean 发给打开扫码的页面，然后关闭。
 * The camera is a device: here its frame is a picture of the code chosen with the system picker.
 */
public class MyCaptureActivity extends AppCompatActivity {
    private static final int REQUEST_FRAME = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        startActivityForResult(pick, REQUEST_FRAME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FRAME && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String text = decode(data.getData());
            if (text != null) {
                // posted on the main thread, where the page is reloaded
                EventBus.getDefault().post(new EventBusBean(text));
            } else {
                Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }

    /** The text of the code in the picture, or null when there is none. */
    private String decode(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binary).getText();
        } catch (IOException | ReaderException e) {
            return null;
        }
    }
}
