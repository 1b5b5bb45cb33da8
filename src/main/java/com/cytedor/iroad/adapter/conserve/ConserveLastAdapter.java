/*
 * Shows a detail page built from two parallel string lists: data2 gives each row's label and data1
 * its value, matched by index. Position 2 is reformatted as a "k+m" stake, and position 6 is
 * replaced by a three-column photo grid. The grid splits data1 entry 6 on "|" into image names,
 * downloads each as name plus ".jpg" from the getImage endpoint, and caches the bitmaps by grid
 * position. Tapping a cell opens a dialog whose ViewPager of zoomable PhotoView pages reads that
 * cache and starts at the tapped cell. data2 must have at least as many entries as data1, and
 * data1 needs at least seven for the grid to appear.
 */
package com.cytedor.iroad.adapter.conserve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.utils.CeShiDialog;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.util.ArrayList;
import java.util.TreeMap;

import okhttp3.Call;

import uk.co.senab.photoview.PhotoView;

public class ConserveLastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE1 = 0;
    public static final int TYPE2 = 1;
    private LayoutInflater inflater;
    private Myadapter.DialogAdapter dialogAdapter;
    private CeShiDialog dialog;
    private final Context context;
    private String user_id = Userutils.getUser_id();
    /**
     * Filled by download callbacks and read by the dialog pages, keyed by grid cell index; it
     * belongs to the outer adapter, so it outlives recycled grid holders.
     */
    private TreeMap<Integer, Bitmap> bitmaps = new TreeMap<Integer, Bitmap>();
    private CeShiDialog dialog1;
    /**
     * Labels, indexed in step with data1.
     */
    private ArrayList<String> data2;
    private ArrayList<String> data1;


    public ConserveLastAdapter(Context context, ArrayList<String> data1, ArrayList<String> data2) {
        this.context = context;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 6 is the photo grid; every other position is a label and value row.
        if (position != 6) {
            return TYPE1;
        } else {
            return TYPE2;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view = null;
        switch (viewType) {
            case TYPE1:
                view = LayoutInflater.from(context).inflate(R.layout.item_bussiness_last_31, parent, false);
                viewHolder = new MyViewHolder1(view);
                break;
            case TYPE2:
                view = LayoutInflater.from(context).inflate(R.layout.item_business_last_2, parent, false);
                viewHolder = new MyViewHolder2(view);
                break;
        }
        // Only the two view types above exist, so the null fallback is not reached by this
        // adapter's own types.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE1:
                MyViewHolder1 holderOne = (MyViewHolder1) holder;
                // Position 2 holds a pno-style value, e.g. "5.300" becomes "5+300" and "42" (one
                // part) becomes "0+42".
                if (position == 2) {
                    String[] split = data1.get(position).split("\\.");
                    if (split.length == 2) {
                        holderOne.tv1.setText(data2.get(position));
                        holderOne.tv2.setText(split[0] + "+" + split[1]);
                    } else {
                        holderOne.tv1.setText(data2.get(position));
                        holderOne.tv2.setText("0+" + split[0]);
                    }
                } else {
                    // Other rows show the label from data2 and the raw value from data1.
                    holderOne.tv1.setText(data2.get(position));
                    holderOne.tv2.setText(data1.get(position));
                }
                break;
            case TYPE2:
                MyViewHolder2 holderTwo = (MyViewHolder2) holder;
                // A new three-column grid adapter is created each time row 6 is bound, and it
                // re-reads data1 entry 6.
                holderTwo.rlv.setLayoutManager(new GridLayoutManager(context, 3));
                holderTwo.rlv.setAdapter(new Myadapter(context, data1));
                break;
        }
    }

    private class Myadapter extends RecyclerView.Adapter<Myadapter.MViewHolder> {
        private final String[] split;
        private final ArrayList<String> data;

        public Myadapter(Context context, ArrayList<String> data1) {
            this.data = data1;
            // The pipe is escaped because split takes a regex, e.g. "a|b|c" gives three cells; an
            // empty entry still gives one empty name and so one cell.
            split = data1.get(6).split("\\|");
        }

        @Override
        public MViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(ConserveLastAdapter.this.context).inflate(R.layout.item_business_last_3, parent, false);
            MViewHolder viewHolder = new MViewHolder(inflate);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MViewHolder holder, final int position) {
            // The name from the split is used as is, and ".jpg" is appended only in the request.
            final String s = split[position];
            OkHttpUtils
                    .get()
                    .url(ConserveLastAdapter.this.context.getString(R.string.base_url) + "statistic/roadDise/getImage.json")
                    .addParams("imgName", s + ".jpg")
                    .addParams("user_id", user_id)
                    .build()
                    .connTimeOut(30000)
                    .readTimeOut(30000)
                    .writeTimeOut(30000)
                    .execute(new BitmapCallback() {
                        // A failed download leaves the cell's current image unchanged and caches
                        // nothing.
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            // Compares the holder's current adapter position with the position
                            // captured at bind, so a recycled holder now showing another cell is
                            // left alone.
                            boolean stillBound = holder.getAdapterPosition() == position;
                            if (response == null) {
                                if (stillBound) {
                                    holder.iv.setImageResource(R.mipmap.zhanweiminimage);
                                }
                            } else {
                                // Cached even when the holder has moved on, so the dialog can
                                // still show this photo.
                                bitmaps.put(position, response);
                                if (stillBound) {
                                    holder.iv.setImageBitmap(response);
                                }
                            }
                        }
                    });
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CeShiDialog.Builder builder = new CeShiDialog.Builder(ConserveLastAdapter.this.context);
                    // cancelTouchout is set twice and the later true wins; the dialog is 400dp
                    // tall and 300dp wide.
                    dialog1 = builder.cancelTouchout(false).view(R.layout.dialog_viewpager).heightdp(400).widthdp(300)
                            .style(R.style.Dialog)
                            .cancelTouchout(true)
                            .build();
                    ViewPager mViewPager = (ViewPager) dialog1.findViewById(R.id.dialogviewpager);
                    dialogAdapter = new DialogAdapter(holder.iv.getDrawable());
                    mViewPager.setAdapter(dialogAdapter);
                    // The pager opens at the tapped grid position. The page count is the number of
                    // grid cells, so every position has its own page.
                    mViewPager.setCurrentItem(position);
                    // A new dialog is built on every tap and stored in dialog1, replacing the
                    // earlier reference.
                    dialog1.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One cell per name from the split string.
            return split.length;
        }

        class MViewHolder extends RecyclerView.ViewHolder {
            private final ImageView iv;

            public MViewHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.last_iv1);
            }
        }

        public class DialogAdapter extends PagerAdapter {
            private final Drawable drawable;

            public DialogAdapter(Drawable drawable) {
                this.drawable = drawable;
            }

            @Override
            public int getCount() {
                // The page count follows the number of grid cells.
                return split != null ? split.length : 0;

            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the page view itself, as returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages look up bitmaps by page index as the key. A key with no successful
                // download shows the placeholder image.
                ImageView photoView = new PhotoView(ConserveLastAdapter.this.context);
                Bitmap pageBitmap = bitmaps.get(position);
                if (pageBitmap != null) {
                    photoView.setImageBitmap(pageBitmap);
                } else {
                    photoView.setImageResource(R.mipmap.zhanweiminimage);
                }
                // The page must be added to the container here, and destroyItem removes the same
                // view.
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem added.
                container.removeView((View) object);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count follows data1, and onBindViewHolder indexes data2 with the same positions.
        return data1 != null ? data1.size() : 0;
    }

    /**
     * Holds the label and value pair for every position except the photo grid.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder {

        private final TextView tv1;
        private final TextView tv2;

        public MyViewHolder1(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.business_last3_textview1);
            tv2 = (TextView) itemView.findViewById(R.id.business_last3_textview2);
        }
    }

    /**
     * Holds the nested grid list used only at position 6.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {

        private final RecyclerView rlv;

        public MyViewHolder2(View itemView) {
            super(itemView);
            rlv = (RecyclerView) itemView.findViewById(R.id.business_last_photo);
        }
    }

}
