// Stand-in helper of the PhotoPicker library (not served by Maven Central), declared in the app's
// manifest. Pick mode: opens the system image picker (ACTION_GET_CONTENT, image/*), turns the
// returned Uris into file paths (copying content into the cache dir when there is no file) and
// returns the kept selection plus the new photos, at most the allowed count, in
// PhotoPicker.KEY_SELECTED_PHOTOS. Preview mode: shows the photos one at a time with previous,
// next, delete and done buttons and returns the remaining list the same way.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {

    static final String EXTRA_PREVIEW = "me.iwf.photopicker.PREVIEW";
    static final String EXTRA_COUNT = "me.iwf.photopicker.COUNT";
    static final String EXTRA_PHOTOS = "me.iwf.photopicker.PHOTOS";
    static final String EXTRA_CURRENT = "me.iwf.photopicker.CURRENT";

    private static final String TAG = "PhotoPickerActivity";
    private static final int REQUEST_SYSTEM_PICKER = 1;

    private ArrayList<String> photos;
    private int current;
    private ImageView image;
    private TextView position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle state = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        photos = state == null ? null : state.getStringArrayList(EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        current = state == null ? 0 : state.getInt(EXTRA_CURRENT, 0);
        if (getIntent().getBooleanExtra(EXTRA_PREVIEW, false)) {
            showPreview();
        } else if (savedInstanceState == null) {
            openSystemPicker();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(EXTRA_PHOTOS, photos);
        outState.putInt(EXTRA_CURRENT, current);
    }

    private void openSystemPicker() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (getIntent().getIntExtra(EXTRA_COUNT, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        try {
            startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no image picker on this device", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = toPath(uri);
            if (path != null) {
                photos.remove(path);
                photos.add(path);
            }
        }
        // The newest photos are kept when there are more than allowed.
        int count = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
        while (photos.size() > count) {
            photos.remove(0);
        }
        finishWithPhotos();
    }

    /** A readable file path for the Uri, copying its content into the cache dir when needed. */
    private String toPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                if (data != null && new File(data).canRead()) {
                    return data;
                }
            }
        } catch (RuntimeException e) {
            Log.d(TAG, "no file path for " + uri, e);
        }
        File dir = new File(getCacheDir(), "photopicker");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "cannot read " + uri, e);
            copy.delete();
            return null;
        }
    }

    private void showPreview() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);

        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(this);
        previous.setText("<");
        previous.setOnClickListener(v -> showPhoto(current - 1));
        position = new TextView(this);
        position.setTextColor(Color.WHITE);
        position.setGravity(Gravity.CENTER);
        Button next = new Button(this);
        next.setText(">");
        next.setOnClickListener(v -> showPhoto(current + 1));
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(v -> deleteCurrent());
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWithPhotos());
        bar.addView(previous);
        bar.addView(position, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(next);
        bar.addView(delete);
        bar.addView(done);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        showPhoto(current);
    }

    private void showPhoto(int index) {
        if (photos.isEmpty()) {
            finishWithPhotos();
            return;
        }
        current = Math.max(0, Math.min(index, photos.size() - 1));
        position.setText((current + 1) + " / " + photos.size());
        Glide.with(this).load(photos.get(current)).into(image);
    }

    private void deleteCurrent() {
        if (!photos.isEmpty()) {
            photos.remove(current);
        }
        showPhoto(current);
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra(EXTRA_PREVIEW, false)) {
            finishWithPhotos();
        } else {
            super.onBackPressed();
        }
    }

    private void finishWithPhotos() {
        Intent result = new Intent();
        result.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos);
        setResult(RESULT_OK, result);
        finish();
    }
}
