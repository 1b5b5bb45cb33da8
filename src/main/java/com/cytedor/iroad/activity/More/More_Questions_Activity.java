/*
 * Screen for submitting a question to the server with an optional detail text and photos. onCreate
 * inflates the layout, binds the views, then wires the photo grid and the 100-character question
 * counter. Tapping the grid opens a photo picker or preview, and onActivityResult replaces the
 * shared selectedPhotos list with what they return. Submitting from the OK button or the toolbar
 * text goes through updata, which rejects a blank question, rebuilds hashMap in toParams and posts
 * it. The save button instead empties both text fields and the photo list.
 */
package com.cytedor.iroad.activity.More;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.OrientationHelper;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.PhotoAdapter;
import com.cytedor.iroad.adapter.business.RecyclerItemClickListener;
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

public class More_Questions_Activity extends AppCompatActivity {


    @InjectView(R.id.more_edit_question)
    EditText moreEditQuestion;
    @InjectView(R.id.more_question_number)
    TextView moreQuestionNumber;
    @InjectView(R.id.more_edit_question_info)
    EditText moreEditQuestionInfo;
    @InjectView(R.id.more_question_recycler_view)
    RecyclerView moreQuestionRecyclerView;
    private View parentView;
    private PhotoAdapter photoAdapter;//照片
    /**
     * Paths of the chosen photos, handed to the adapter, the picker and the preview; this class
     * only clears and refills it in place and never reassigns it.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    @InjectView(R.id.more_question_bt_save)
    Button moreQuestionBtSave;
    @InjectView(R.id.more_question_bt_ok)
    Button moreQuestionBtOk;
    @InjectView(R.id.activity_more_questions_)
    LinearLayout activityMoreQuestions;

    //    请求参数
    private HashMap<String, String> hashMap;
    private List<String> photos;
    /**
     * Read once when the activity object is created, so a user change after that is not seen by
     * later submissions.
     */
    private String user_id = Userutils.getUser_id();
    @InjectView(R.id.iv_tooltext_black)
    ImageView iv_tooltext_black;
    @InjectView(R.id.tv_tooltext_content)
    TextView tv_tooltext_content;
    @InjectView(R.id.tv_tooltext_list)
    TextView tv_tooltext_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentView = getLayoutInflater().inflate(R.layout.activity_more_questions_, null);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // 软键盘
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(parentView);
        // Injection must follow setContentView because the views are looked up in the activity's
        // content. init and initListener then use the bound fields, and initListener relies on the
        // photoAdapter that init creates.
        ButterKnife.inject(this);
        init();
        initListener();
    }

    //    界面初始化
    private void init() {
        // The toolbar's right-hand text becomes a submit action, handled in onClick the same way
        // as the OK button.
        tv_tooltext_list.setText("提交");

        photoAdapter = new PhotoAdapter(this, selectedPhotos, 1);
        moreQuestionRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, OrientationHelper.VERTICAL));
        moreQuestionRecyclerView.setAdapter(photoAdapter);
    }

    //    事件监听
    private void initListener() {
        moreQuestionRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // View type 1 opens the picker, capped at one photo with the camera allowed and
                // preselected with the current list. Any other cell opens a preview of the list
                // starting at the tapped position. Both return through onActivityResult.
                if (photoAdapter.getItemViewType(position) == 1) {
                    PhotoPicker.builder()
                            .setPhotoCount(1)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(selectedPhotos)
                            .start(More_Questions_Activity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(selectedPhotos)
                            .setCurrentItem(position)
                            .start(More_Questions_Activity.this);
                }
            }
        }));

        moreEditQuestion.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The counter shows the current length out of 100; for example, 37 typed
                // characters display "37/100".
                moreQuestionNumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = moreEditQuestion.getSelectionStart();
                selectionEnd = moreEditQuestion.getSelectionEnd();
                // temp is the sequence captured in beforeTextChanged. When it is over 100
                // characters, the span from one before the cursor to the selection end is deleted,
                // the shortened text is put back and the cursor is placed at the saved start.
                if (temp.length() > 100) {
                    showToast("只能输入最多100个文字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    moreEditQuestion.setText(s);
                    moreEditQuestion.setSelection(tempSelection);
                }
            }
        });

    }


    @OnClick({R.id.more_question_bt_save, R.id.more_question_bt_ok, R.id.tv_tooltext_list, R.id.iv_tooltext_black, R.id.tv_tooltext_content})
    public void onClick(View view) {
        // The save button resets the form: both texts, the photo list and the grid. OK and the
        // toolbar text both submit, and the back icon and toolbar title both close the screen.
        switch (view.getId()) {
            case R.id.more_question_bt_save:
                moreEditQuestion.setText("");
                moreEditQuestionInfo.setText("");
                selectedPhotos.clear();
                photoAdapter.notifyDataSetChanged();
                break;
            case R.id.more_question_bt_ok:
                updata();
                break;
            //上传
            case R.id.tv_tooltext_list:
                updata();
                break;
            case R.id.iv_tooltext_black:
                finish();
                break;
            case R.id.tv_tooltext_content:
                finish();
                break;
        }
    }

    //    上传
    private void updata() {
        // A question that is empty after trimming stops here with a toast; the detail text and
        // photos are optional.
        if (!TextUtils.isEmpty(moreEditQuestion.getText().toString().trim())) {
            LoadingUtils.showDialogLoad(this);
            // toParams must run before the request is built, since params reads hashMap at that
            // point.
            toParams();
            OkHttpUtils
                    .post()
                    .url(getString(R.string.base_url) + "statistic/qa/insertDB.json")
                    .params(hashMap)
                    .build()
                    .execute(new AESCallBack() {
                        //上传失败
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Both callbacks close the loading dialog opened above and show a
                            // toast. The response body is not read, and the form is left as it
                            // was.
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(More_Questions_Activity.this, "提交失败", Toast.LENGTH_SHORT).show();
                        }

                        //上传成功
                        @Override
                        public void onResponse(String response, int id) {
                            LoadingUtils.closeDialogLoad();
                            Toast.makeText(More_Questions_Activity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        }
                    });

        } else {
            Toast.makeText(this, "请检查输入项！", Toast.LENGTH_SHORT).show();
        }
    }

    private void toParams() {
        // A new map is built on each submit, so a detail text or photo from an earlier attempt
        // cannot linger. rname is always the same fixed literal, and user_id and the trimmed
        // question are always sent.
        hashMap = new HashMap<>();
        hashMap.put("rname", "回复人");
        hashMap.put("user_id", user_id);
        hashMap.put("txt", moreEditQuestion.getText().toString().trim());
        // demark is added only when the detail text is non-blank.
        if (!TextUtils.isEmpty(moreEditQuestionInfo.getText().toString().trim())) {
            hashMap.put("demark", moreEditQuestionInfo.getText().toString().trim());
        }
        // Each photo path is converted through ImageUtils.bitmapToString, and the results are
        // joined with "|" between them and none at the end. Two photos give "A|B" and one gives
        // just "A"; with no photos, imgname is left out.
        if (selectedPhotos.size() != 0) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < selectedPhotos.size(); i++) {
                String s = ImageUtils.bitmapToString(selectedPhotos.get(i));
                if (i != selectedPhotos.size() - 1) {
                    buffer.append(s).append("|");
                } else if (i == selectedPhotos.size() - 1) {
                    buffer.append(s);
                }
            }
            hashMap.put("imgname", buffer.toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the picker and the preview are handled alike; a cancelled result or another
        // request code leaves the list untouched.
        if (resultCode == RESULT_OK &&
                (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {

            photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            }

            // The returned list replaces the old selection rather than adding to it. A missing
            // intent or extra leaves the list empty, and the grid is redrawn either way.
            selectedPhotos.clear();

            if (photos != null) {
                selectedPhotos.addAll(photos);
            }
            photoAdapter.notifyDataSetChanged();
        }
    }

    // Toast展示
    private void showToast(String up) {
        Toast.makeText(this, up, Toast.LENGTH_SHORT).show();
    }


}
