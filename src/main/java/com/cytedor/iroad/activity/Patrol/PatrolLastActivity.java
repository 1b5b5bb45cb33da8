/*
 * Shows one saved patrol record as a labelled list and lets the user delete it or reopen it for
 * editing. The record and an image string array come in through the starting intent. init opens
 * the ORMLite DAO, builds a label list and a matching value list, and hands both, with the images,
 * to PatrolLastAdapter. The delete and edit buttons act on that same record through the DAO, then
 * move to PatrolListActivity or Patrol_2lvActivity and close this screen.
 */
package com.cytedor.iroad.activity.Patrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.patrol.PatrolLastAdapter;
import android.support.v7.widget.DividerItemDecoration;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.orm.Patrol;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class PatrolLastActivity extends AppCompatActivity {

    @InjectView(R.id.business_lastRecyc)
    RecyclerView businessLastRecyc;
    @InjectView(R.id.bt_business_last_delete)
    Button btBusinessLastDelete;
    @InjectView(R.id.bt_business_last_gai)
    Button btBusinessLastGai;
    @InjectView(R.id.activity_business_last_)
    LinearLayout activityBusinessLast;
    @InjectView(R.id.tv_tooltext_list)
    TextView tvToolbar;
    @InjectView(R.id.activity_patrol_last)
    RelativeLayout activityPatrolLast;
    private PatrolLastAdapter businessLastAdapter;
    private MyOpenHelper helper;
    /**
     * DAO for Patrol rows keyed by Integer; init sets it, and both buttons use it.
     */
    private Dao<Patrol, Integer> dao;

    /**
     * The record being shown, deserialized from the intent. ORMLite's delete and update find its
     * row through the record's id field.
     */
    private Patrol patrolInfo;
    /**
     * Values and labels: strings entry i is shown against strings1 entry i, so both lists must
     * keep the same fourteen-entry order.
     */
    private ArrayList<String> strings;
    private ArrayList<String> strings1;
    private String[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrol_last);
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        // If getDao throws, the stack trace is printed, a toast is shown and the screen closes.
        helper = MyOpenHelper.getHelper(this);
        try {
            dao = helper.getDao(Patrol.class);
        } catch (SQLException e) {
            e.printStackTrace();
            Toast.makeText(this, "数据库打开失败！", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the rest of init from running without a DAO.
            return;
        }
        tvToolbar.setVisibility(View.INVISIBLE);
        // The caller must put a Patrol under the key patrollast, because every value added below
        // is read from it.
        patrolInfo = (Patrol) getIntent().getSerializableExtra("patrollast");
        // If the intent has no image extra, images is null and is passed to the adapter that way.
        images = getIntent().getStringArrayExtra("image");
        strings = new ArrayList<>();
        strings1 = new ArrayList<>();
        strings1.add("路线信息");
        strings1.add("检测方向");
        strings1.add("事件类型");
        strings1.add("桩      号");
        strings1.add("位置描述");
        strings1.add("损害数量");
        strings1.add("数量说明");
        strings1.add("损害金额");
        strings1.add("交通影响");
        strings1.add("状态说明");
        strings1.add("损害图像");
        strings1.add("检查日期");
        strings1.add("检 查 人");
        strings1.add("管养单位");
        strings.add(patrolInfo.getPath());
        strings.add(patrolInfo.getOrientation());
        strings.add(patrolInfo.getEvent());
        strings.add(patrolInfo.getStartpno());
        strings.add(patrolInfo.getHor());
        strings.add(patrolInfo.getNumber());
        strings.add(patrolInfo.getInstruction());
        strings.add(patrolInfo.getMoney());
        strings.add(patrolInfo.getTraffic());
        strings.add(patrolInfo.getDescription());
        // The record's own image field fills the 损害图像 row, while the images array goes to the
        // adapter separately.
        strings.add(patrolInfo.getImage());
        strings.add(patrolInfo.getTime());
        strings.add(patrolInfo.getName());
        strings.add(patrolInfo.getUnit());

        businessLastRecyc.setLayoutManager(new LinearLayoutManager(this));
        businessLastAdapter = new PatrolLastAdapter(this, strings, strings1,images);
        businessLastRecyc.setAdapter(businessLastAdapter);
        // Orientation 1 is DividerItemDecoration.VERTICAL, which draws a divider between the rows
        // of this vertical list.
        businessLastRecyc.addItemDecoration(new DividerItemDecoration(this, 1));
    }


    @OnClick({R.id.bt_business_last_delete, R.id.bt_business_last_gai,R.id.iv_tooltext_black,R.id.tv_tooltext_content})
    public void onClick(View view) {
        switch (view.getId()) {
            // The list screen is opened only after the delete succeeds; if it throws, a toast is
            // shown and the screen stays.
            case R.id.bt_business_last_delete:
                try {
                    dao.delete(patrolInfo);
                } catch (SQLException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "删除失败！", Toast.LENGTH_SHORT).show();
                    break;
                }
                startActivity(new Intent(this, PatrolListActivity.class));
                finish();
                break;
            case R.id.bt_business_last_gai:
                // An isUp of 1 shows a toast and blocks editing, and 0 allows editing. Any other
                // value does nothing and falls through to break.
                int isUp = patrolInfo.getIsUp();
                if (isUp == 1) {
                    Toast.makeText(this, "已上传，不能编辑！", Toast.LENGTH_SHORT).show();
                } else if (isUp == 0) {
                    // The edit flag is written to the database rather than passed along, because
                    // the Intent opened below carries no extras.
                    patrolInfo.setEdit(true);
                    try {
                        dao.update(patrolInfo);
                        // Reads every row back and prints the list to standard output. A failure
                        // here is caught like an update failure, so a toast appears and the screen
                        // stays open.
                        List<Patrol> userInfos = dao.queryForAll();
                        System.out.print(userInfos);
                    } catch (SQLException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "保存失败！", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    startActivity(new Intent(this,Patrol_2lvActivity.class));
                    finish();
                }
                break;
            // The back arrow and the toolbar text both just close the screen.
            case R.id.iv_tooltext_black:
                finish();
                break;
            case R.id.tv_tooltext_content:
                finish();
                break;
        }
    }
}
