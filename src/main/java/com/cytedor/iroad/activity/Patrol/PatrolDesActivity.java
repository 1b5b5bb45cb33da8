/*
 * Screen where the user fills in damage details for a patrol record and sends them back to the
 * screen that started it. onCreate loads the layout, binds the views through ButterKnife, then
 * adds a length counter to the desEtString field. The yes/no choice is kept in isTric. On confirm,
 * the four text fields and that choice are packed in a fixed order into a string list, which is
 * returned with result code 455. The back controls just finish, so the caller gets Android's
 * default cancelled result.
 */
package com.cytedor.iroad.activity.Patrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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

import java.util.ArrayList;

public class PatrolDesActivity extends AppCompatActivity {
    @InjectView(R.id.activity_patrol_des)
    LinearLayout activityPatrolDes;
    @InjectView(R.id.iv_tooltext_black)
    ImageView iv_tooltext_black;
    @InjectView(R.id.tv_tooltext_content)
    TextView tv_tooltext_content;
    @InjectView(R.id.tv_tooltext_list)
    TextView tv_tooltext_list;

    @InjectView(R.id.des_et_harmnumber)
    EditText desEtHarmnumber;
    @InjectView(R.id.des_et_instruction)
    EditText desEtInstruction;
    @InjectView(R.id.des_et_harmmoney)
    EditText desEtHarmmoney;
    @InjectView(R.id.des_tv_tricyes)
    TextView desTvTricyes;
    @InjectView(R.id.des_tv_tricno)
    TextView desTvTricno;
    @InjectView(R.id.des_et_string)
    EditText desEtString;
    @InjectView(R.id.des_tv_etnumber)
    TextView desTvEtnumber;
    @InjectView(R.id.des_bt_ok)
    Button desBtOk;

    private String etHarmnumber;
    private String etInstruction;
    private String etHarmmoney;
    private String etString;
    /**
     * Choice state: 0 until one of the two options is tapped, 1 after des_tv_tricyes, 2 after
     * des_tv_tricno.
     */
    private int isTric =0;
    /**
     * Reused on each confirm: it is cleared, refilled and then handed to the result intent.
     */
    private ArrayList<String> strings = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_des);
        // Binding must come after setContentView and before init, because init touches the
        // injected views.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // INVISIBLE rather than GONE keeps the space this label takes in the toolbar layout.
        tv_tooltext_list.setVisibility(View.INVISIBLE);
        desEtString.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence tem;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Keeps a reference to the text as passed in; afterTextChanged reads it again for
                // the length check.
                tem = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the live count against the 100 limit; for example, 37 characters display
                // as 37/100.
                desTvEtnumber.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = desEtString.getSelectionStart();
                selectionEnd = desEtString.getSelectionEnd();
                // Over the limit, the character just before the cursor is removed. With 101
                // characters and the cursor at 101, the range 100 to 101 is deleted, leaving 100.
                if (tem.length() > 100) {
                    showToast("只能输入最多100个文字");
                    s.delete(selectionStart-1, selectionEnd);
                    int tempSelection = selectionStart;
                    // setText runs this watcher again on the shortened text, which also refreshes
                    // the counter.
                    desEtString.setText(s);
                    desEtString.setSelection(tempSelection);
                }
            }
        });
    }
    private void showToast(String string){
        Toast.makeText(this,string,Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.des_tv_tricyes, R.id.des_tv_tricno, R.id.des_bt_ok,R.id.iv_tooltext_black,R.id.tv_tooltext_content})
    public void onClick(View view) {
        // All five clickable views share this handler, and the view id picks the branch.
        switch (view.getId()) {
            case R.id.des_tv_tricyes:
                isTric = 1;
                // The two selected states are always set as a pair, so only one option shows as
                // chosen.
                desTvTricyes.setSelected(true);
                desTvTricno.setSelected(false);
                break;
            case R.id.des_tv_tricno:
                isTric = 2;
                desTvTricyes.setSelected(false);
                desTvTricno.setSelected(true);
                break;
            case R.id.des_bt_ok:
                strings.clear();
                // Each field is trimmed first. Blank or whitespace-only input is replaced by the
                // placeholder 未填写, so the list always holds one entry per field.
                strings.add( TextUtils.isEmpty(desEtHarmnumber.getText().toString().trim())?"未填写":desEtHarmnumber.getText().toString().trim());
                strings.add( TextUtils.isEmpty(desEtInstruction.getText().toString().trim())?"未填写":desEtInstruction.getText().toString().trim());
                strings.add(  TextUtils.isEmpty(desEtHarmmoney.getText().toString().trim())?"未填写":desEtHarmmoney.getText().toString().trim());
                strings.add( TextUtils.isEmpty(desEtString.getText().toString().trim())?"未填写":desEtString.getText().toString().trim());
                // The last entry maps isTric: 0 gives an empty string, 1 gives 有, 2 gives 没有. The
                // caller must read the five entries by position: harm number, instruction, harm
                // money, the desEtString text, then this choice.
                strings.add(isTric==0?"":isTric==1?"有":"没有");
                Intent intent = new Intent();
                intent.putStringArrayListExtra("desActivity",strings);
                // The caller recognises this result by code 455 and reads the list under the key
                // desActivity.
                setResult(455,intent);
                finish();
                break;
            case R.id.iv_tooltext_black:
                // The back arrow and the toolbar text both close the screen without setting a
                // result.
                finish();
                break;
            case R.id.tv_tooltext_content:
                finish();
                break;
        }
    }
}
