/*
 * Shows a horizontal row of images, one per name in the images array, fetching each one on bind
 * from base_url plus "statistic/roadDise/getImage.json" with the name plus ".jpg" and the user id
 * as parameters. Finished downloads are stored by position in bitmaps. The inner DialogAdapter
 * reads that list when a tapped image opens a dialog holding a ViewPager of zoomable PhotoViews.
 * Holders are recycled while requests are in flight, so the callback sets the image only if the
 * holder still shows the requested position. A dialog page shows only what had downloaded when
 * that page was created.
 */
package com.cytedor.iroad.adapter.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.bean.Params;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.ArrayList;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;

public class MapLastAdapter extends RecyclerView.Adapter<MapLastAdapter.MViewHolder> {

    private final Context context;
    /**
     * One image name per row; the names set both getItemCount and the dialog page count.
     */
    private final String[] data;
    private CeShiDialog dialog1;
    private DialogAdapter dialogAdapter;
    /**
     * Read once when the adapter is built, so every request it makes sends the same id even if
     * Userutils later returns another.
     */
    private String user_id = Userutils.getUser_id();
    /**
     * Indexed by position; a slot stays null until its download finishes, and rebinding a row
     * replaces its bitmap.
     */
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public MapLastAdapter(Context context, String[] images) {
        this.context = context;
        this.data = images;
    }



    @Override
    public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_business_last_3, parent, false);
        return new MViewHolder(inflate);
    }

    /**
     * position is final so the download callback and the click listener both capture this bind's
     * index. Connect, read and write timeouts are each 30000 ms.
     */
    @Override
    public void onBindViewHolder(final MViewHolder holder, final int position) {
        //下载照片
        OkHttpUtils.get()
                .url(context.getString(R.string.base_url) + "statistic/roadDise/getImage.json")
                .addParams("imgName", data[position] + ".jpg")
                .addParams(Params.USERID, user_id)
                .build()
                .connTimeOut(30000)
                .readTimeOut(30000)
                .writeTimeOut(30000)
                .execute(new BitmapCallback() {
                    // A failed download is only logged; the view and bitmaps are left as they
                    // were.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.e("fail", e.toString());
                    }

                    @Override
                    public void onResponse(Bitmap response, int id) {
                        // Differs when the holder was recycled for another row before the reply
                        // came. The bitmap is still stored for its own position but is not shown
                        // in the wrong row.
                        boolean current = holder.getAdapterPosition() == position;
                        if (response == null) {
                            if (current) {
                                // A null bitmap shows the zhanweiminimage mipmap, but only in a
                                // holder still on this row.
                                holder.iv.setImageResource(R.mipmap.zhanweiminimage);
                            }
                        } else {
                            // Pads with nulls so set() is in range. With size 2 and position 5,
                            // nulls are added at indexes 2 to 5, then index 5 is replaced.
                            while (bitmaps.size() <= position) {
                                bitmaps.add(null);
                            }
                            bitmaps.set(position, response);
                            if (current) {
                                holder.iv.setImageBitmap(response);
                            }
                        }
                    }
                });

        // Replaced on each bind so a recycled holder opens the dialog at its current position.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CeShiDialog.Builder builder = new CeShiDialog.Builder(context);
                // The dialog is 300 by 400 dp with the Dialog style and is built anew on every
                // tap.
                dialog1 = builder.cancelTouchout(false).view(R.layout.dialog_viewpager).heightdp(400).widthdp(300)
                        .style(R.style.Dialog).cancelTouchout(true).build();

                ViewPager mViewPager = (ViewPager) dialog1.findViewById(R.id.dialogviewpager);
                // The pager reads images from bitmaps by position.
                dialogAdapter = new DialogAdapter(holder.iv.getDrawable());
                mViewPager.setAdapter(dialogAdapter);
                // Pages match data.length, so any bound position is a valid page to start on.
                mViewPager.setCurrentItem(position);
                dialog1.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Equals the number of image names; an empty array gives 0 rows.
        int length = 0;
        if (data.length != 0) {
            length = data.length;
        }
        return length;
    }

    class MViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iv;

        public MViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.last_iv1);
        }
    }

    /**
     * Pager for the tap dialog, with one page per image name and each page filled from the shared
     * bitmaps list.
     */
    public class DialogAdapter extends PagerAdapter {

        private final Drawable drawable;

        public DialogAdapter(Drawable drawable) {
            this.drawable = drawable;
        }

        @Override
        public int getCount() {
            int legth = 0;
            if (data.length != 0) {
                legth = data.length;
            }
            return legth;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A PhotoView stands in for the ImageView so the page can be zoomed.
            ImageView photoView = new PhotoView(context);
            // only show a bitmap once it has been downloaded
            if (position < bitmaps.size()) {
                // bitmaps is indexed by position, so page i shows image i (empty until it
                // arrives).
                photoView.setImageBitmap(bitmaps.get(position));
            }
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
