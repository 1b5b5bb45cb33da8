/*
 * Shows a question's text and lets the user type a reply, attach photos and post it to the server.
 * onCreate inflates the layout and then calls initView, init and initListener in that order.
 * initView binds the widgets. init reads the question from the "answer" extra and builds the photo
 * grid. initListener wires the clicks. The selectedPhotos list is shared by the grid adapter, the
 * photo picker result in onActivityResult and toParams. updata checks the text, fills hashMap
 * through toParams and posts it, and on a response it closes this screen and opens
 * More_Doc_Activity.
 */
package com.cytedor.iroad.activity.More;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
import com.cytedor.iroad.bean.MoreKnowEntety;
import com.cytedor.iroad.utils.AESCallBack;
import com.cytedor.iroad.utils.ImageUtils;
import com.cytedor.iroad.utils.LoadingUtils;
import com.cytedor.iroad.utils.Userutils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPreview;

import okhttp3.Call;

/**
 * 回复  页面
 */

public class More_Answer_Activity extends AppCompatActivity implements View.OnClickListener {
    private View parentView;
    private List<String> photos;
    private PhotoAdapter photoAdapter;
    /**
     * The adapter is built with this list. onActivityResult and the save button change it in place
     * with clear and addAll, then call notifyDataSetChanged, so the grid and toParams see the same
     * photos.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();//选中的照片

    private ImageView iv_tooltext_black;
    private TextView tv_tooltext_content;
    private TextView tv_tooltext_list;
    //回复
    private TextView more_tv_answer_title;
    private EditText more_edit_answer;
    private RecyclerView more_answer_recycler_view;
    private Button more_answer_bt_save;
    private Button more_answer_bt_ok;
    /**
     * Read once, when the activity object is created, and sent as user_id with every reply.
     */
    private String user_id = Userutils.getUser_id();
    /**
     * The question being answered: its id becomes release_id in toParams and its text is shown as
     * the header.
     */
    private MoreKnowEntety.ListBean answer;
    /**
     * Rebuilt by toParams on each submit and read by updata right after, so it holds only the
     * latest reply.
     */
    private HashMap<String, String> hashMap;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentView = getLayoutInflater().inflate(R.layout.activity_more_answer_, null);
        // Pans the window instead of resizing it when the keyboard opens, so the edit box stays
        // visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(parentView);
        // initView must run first: init and initListener use the fields it assigns, and would
        // throw on null views otherwise.
        initView();
        init();
        initListener();
    }

    private void initView() {
        iv_tooltext_black = (ImageView) findViewById(R.id.iv_tooltext_black);
        tv_tooltext_content = (TextView) findViewById(R.id.tv_tooltext_content);
        tv_tooltext_list = (TextView) findViewById(R.id.tv_tooltext_list);
        more_tv_answer_title = (TextView) findViewById(R.id.more_tv_answer_title);
        more_edit_answer = (EditText) findViewById(R.id.more_edit_answer);
        more_answer_recycler_view = (RecyclerView) findViewById(R.id.more_answer_recycler_view);
        more_answer_bt_save = (Button) findViewById(R.id.more_answer_bt_save);
        more_answer_bt_ok = (Button) findViewById(R.id.more_answer_bt_ok);

    }

    private void init() {
        //回复
        tv_tooltext_list.setText("提交");
        // The caller must put the question under the "answer" key; without it answer is null and
        // the getTxt call below throws.
        answer = (MoreKnowEntety.ListBean) getIntent().getSerializableExtra("answer");
        // 图片
        photoAdapter = new PhotoAdapter(this, selectedPhotos, 1);
        // Shows the photos in four vertical columns.
        more_answer_recycler_view.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        more_answer_recycler_view.setAdapter(photoAdapter);
        more_tv_answer_title.setText(answer.getTxt());
    }

    private void initListener() {
        iv_tooltext_black.setOnClickListener(this);
        tv_tooltext_content.setOnClickListener(this);
        tv_tooltext_list.setOnClickListener(this);
        more_answer_bt_save.setOnClickListener(this);
        more_answer_bt_ok.setOnClickListener(this);
        // A tap on an item whose view type is 1 opens the picker; a tap on any other item opens a
        // preview of selectedPhotos starting at the tapped position.
        more_answer_recycler_view.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                //获取ItemViewType
                if (photoAdapter.getItemViewType(position) == 1) {
                    // Lets the user pick one photo, with the camera offered and preview off,
                    // starting from the current selection; the result returns through
                    // onActivityResult under PhotoPicker.REQUEST_CODE.
                    PhotoPicker.builder().setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(More_Answer_Activity.this);
                } else {
                    // The preview result returns under PhotoPreview.REQUEST_CODE, which
                    // onActivityResult handles in the same branch as the picker.
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(More_Answer_Activity.this);
                }
            }
        }));
        //最多输入100个字符提示
        more_edit_answer.addTextChangedListener(new TextWatcher() {
            // Holds the CharSequence passed to beforeTextChanged, which afterTextChanged checks
            // against the limit.
            private CharSequence temp;//监听前的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = more_edit_answer.getSelectionStart();
                selectionEnd = more_edit_answer.getSelectionEnd();
                // Compares the length against 100 characters. When it is over, the range from one
                // before the selection start to the selection end is deleted, for example 100 to
                // 101 when the cursor sits at 101 after a keystroke. The text is then set again
                // and the cursor restored.
                if (temp.length() > 100) {
                    showToast("只能输入最多300个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    more_edit_answer.setText(s);
                    more_edit_answer.setSelection(tempSelection);
                }

            }
        });
    }

    /**
     * The back icon and the content title both close the screen, the save button resets the form,
     * and the ok button and the list title both submit.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tooltext_black:
                finish();
                break;
            case R.id.tv_tooltext_content:
                finish();
                break;
            case R.id.more_answer_bt_save:
                // Resets the form without sending anything: it clears the text and the photos and
                // redraws the grid.
                more_edit_answer.setText("");
                selectedPhotos.clear();
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.more_answer_bt_ok:
                updata();
                break;
            case R.id.tv_tooltext_list:
                updata();
                break;

        }
    }

    private void updata() {
        // Only the trimmed text is checked, so a reply of spaces alone, or photos with no text,
        // shows the toast and nothing is sent.
        if (TextUtils.isEmpty(more_edit_answer.getText().toString().trim())) {
            Toast.makeText(this, "请检查输入项！", Toast.LENGTH_SHORT).show();
        } else {
            //提交请求
            LoadingUtils.showDialogLoad(this);
            // Must run before the post, because params(hashMap) reads the field this call fills.
            toParams();
            OkHttpUtils.post().url(getString(R.string.base_url) + "statistic/qa/replyData.json").params(hashMap).build().execute(new AESCallBack() {
                @Override public void onError(Call call, Exception e, int id) {
                    LoadingUtils.closeDialogLoad();
                    showToast("提交失败!");

                }

                // The body is not read: any response closes the dialog, shows a toast, finishes
                // this screen and opens More_Doc_Activity.
                @Override public void onResponse(String response, int id) {
                    LoadingUtils.closeDialogLoad();
                    showToast("提交成功!");
                    finish();
                    startActivity(new Intent(More_Answer_Activity.this, More_Doc_Activity.class));

                }
            });
        }
    }

    /**
     * Builds the form fields: release_id from the question id, user_id, and the trimmed text.
     * imgname is added only when at least one photo is selected.
     */
    private void toParams() {
        hashMap = new HashMap<>();
        hashMap.put("release_id", String.valueOf(answer.getId()));
        hashMap.put("user_id", user_id);
        hashMap.put("txt", more_edit_answer.getText().toString().trim());

        if (selectedPhotos.size() != 0) {

            // Joins the bitmapToString result of each photo path with "|" and leaves no separator
            // after the last one; for two photos A and B the value is "A|B".
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < selectedPhotos.size(); i++) {
                String base = ImageUtils.bitmapToString(selectedPhotos.get(i));
                if (i != selectedPhotos.size() - 1) {
                    sb.append(base).append("|");
                } else if (i == selectedPhotos.size() - 1) {
                    sb.append(base);
                }
            }
            hashMap.put("imgname", sb.toString());

        }

    }

    /**
     * Handles results from both the picker and the preview, only when the result is RESULT_OK. The
     * returned list replaces selectedPhotos.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // Reset first, so a null intent or a missing extra leaves selectedPhotos empty after
            // the clear below.
            photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }
            selectedPhotos.clear();
            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            photoAdapter.notifyDataSetChanged();

        }
    }

    private void showToast(String up) {
        Toast.makeText(this, up, Toast.LENGTH_SHORT).show();

    }

}
