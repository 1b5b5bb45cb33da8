/*
 * Shows one curing group's type entries as photo cards with time, type name, a red finish label
 * and a stake-style pno, and opens ConserveLastActivity with the tapped entry. An imgname without
 * commas is loaded straight through Glide; one with commas is fetched as a bitmap from the
 * server's getImage endpoint, and its comma-separated parts supply the time and type text. Each
 * image view is tagged with the imgname it should show, and the asynchronous callbacks compare
 * against that tag so a recycled holder is not overwritten by an earlier request.
 */
package com.cytedor.iroad.adapter.conserve;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.cytedor.iroad.R;
import com.cytedor.iroad.activity.Conserve.ConserveLastActivity;
import com.cytedor.iroad.bean.CuringReport;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

/****************
 * 保养照片适配器
 */
public class ConAdapter3 extends RecyclerView.Adapter<ConAdapter3.MyViewHolder> {
    private final LayoutInflater from;
    private final Context context;
    private final List<CuringReport.ListBean.TypeListBean> imagelist;
    /**
     * Overwritten at the start of each bind and read again further down the same bind for the pno.
     */
    private CuringReport.ListBean.TypeListBean typeListBean;
    /**
     * Read once when the adapter is built and sent with every image request.
     */
    private String user_id =  Userutils.getUser_id();
    public ConAdapter3(Context context, CuringReport.ListBean imagelist) {
        this.context = context;
        // Only the group's type list is kept; getItemCount treats a null list as empty.
        this.imagelist = imagelist.getTypeList();
        from = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = from.inflate(R.layout.item_conserve3, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        typeListBean = imagelist.get(position);
        final String imgname = typeListBean.getImgname();
        // The tag is keyed by the view's own id so it stays separate from other tags, and it marks
        // which image this holder currently expects.
        holder.conIvPhoto.setTag(R.id.con_iv_photo, imgname);
        List<String> imgList = typeListBean.getImgList();
        if (!imgname.contains(",")) {
            Glide.with(context).load(imgname).placeholder(R.mipmap.imageloading).error(R.mipmap.imageerror).centerCrop().into(holder.conIvPhoto);
            // Takes the first 11 characters of the check date, so a shorter value throws
            // StringIndexOutOfBoundsException.
            String substring = typeListBean.getCheckDate().substring(0, 11);
            holder.conTvTime.setText(substring);
            holder.conTvType.setText(typeListBean.getName());
        } else {
            String s = imgList.get(0).split("\\,")[3];
            // The comma form needs at least four parts because index 3 is read; for "a,b,c,d" the
            // time shows "c" and the type shows "a".
            String[] split1 = imgname.split("\\,");
            String replace = split1[3].replace("_preview.jpg", "");
            System.out.print(replace);
            // Fetches the bitmap by the full comma-separated imgname and the user id, with
            // 30-second connect, read and write timeouts. On error the error image is shown.
            holder.conIvPhoto.setImageResource(R.mipmap.imageloading);
            OkHttpUtils
                    .get()
                    .url(context.getString(R.string.base_url) + "statistic/roadDise/getImage.json")
                    .addParams("imgName", imgname)
                    .addParams("user_id", user_id)
                    .build()
                    .connTimeOut(30000)
                    .readTimeOut(30000)
                    .writeTimeOut(30000)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // An error for a name the holder no longer shows is ignored.
                            if (imgname.equals(holder.conIvPhoto.getTag(R.id.con_iv_photo))) {
                                holder.conIvPhoto.setImageResource(R.mipmap.imageerror);
                            }
                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            // A response for an earlier binding is dropped so it cannot replace
                            // the current card's image.
                            if (!imgname.equals(holder.conIvPhoto.getTag(R.id.con_iv_photo))) {
                                return;
                            }
                            if (response == null) {
                                // A successful call with no bitmap shows the placeholder image
                                // instead of the error image.
                                holder.conIvPhoto.setImageResource(R.mipmap.zhanweiminimage);
                            } else {
                                holder.conIvPhoto.setImageBitmap(response);
                            }
                        }
                    });
            holder.conTvTime.setText(split1[2]);
            holder.conTvType.setText(split1[0]);
        }

        // Opaque red in ARGB form.
        holder.conTvFinish.setTextColor(0xffff0000);
        holder.conIv.setImageResource(R.mipmap.diseasenew2x);
        String pno = typeListBean.getStartPNO();
        // A pno without a dot is shown as "0+pno", e.g. "12" gives "0+12"; "3.250" gives "3+250".
        // The dot is escaped because split takes a regex, and a value ending in the dot yields one
        // part, so split[1] throws.
        if (!pno.contains(".")) {
            holder.conTvPno.setText("0+" + pno);
        } else {
            String[] split = pno.split("\\.");
            holder.conTvPno.setText(split[0] + "+" + split[1]);
        }

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ConserveLastActivity.class);
                // The listener captures this bind's position and passes that entry, cast to
                // Serializable, as the "adapter3" extra.
                intent.putExtra("adapter3", (Serializable) imagelist.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagelist != null ? imagelist.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the generated injector in the same package can assign these fields.
         */
        @InjectView(R.id.con_iv_photo)
        ImageView conIvPhoto;
        @InjectView(R.id.con_tv_type)
        TextView conTvType;
        @InjectView(R.id.con_tv_pno)
        TextView conTvPno;
        @InjectView(R.id.con_tv_finish)
        TextView conTvFinish;
        @InjectView(R.id.con_tv_time)
        TextView conTvTime;
        @InjectView(R.id.con_iv)
        ImageView conIv;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before any bind, since every field above stays null until it does.
            ButterKnife.inject(this, itemView);
        }
    }
}
