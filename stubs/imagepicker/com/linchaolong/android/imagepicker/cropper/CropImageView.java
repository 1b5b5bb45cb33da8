// Stand-in for the imagepicker library's CropImageView (not served by Maven Central): a plain
// ImageView; no cropping is done.
package com.linchaolong.android.imagepicker.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
