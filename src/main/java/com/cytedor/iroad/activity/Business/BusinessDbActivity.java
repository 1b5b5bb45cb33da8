/*
 * Lists the business records saved in the local database for the current user and opens one of
 * them in Bus_Local_Activity. Each time the screen starts, it queries the DbBus rows whose userid
 * matches, parses each row's blrz JSON into an UpBusDataBean and appends it to the list the
 * adapter already holds. A row tap sends the parsed bean, its index and the raw row to
 * Bus_Local_Activity and finishes this screen.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.BusDbAdapter;
import com.cytedor.iroad.bean.zggk.Busniss.UpBusDataBean;
import com.cytedor.iroad.callback.MyBarClickChangeMap;
import com.cytedor.iroad.orm.DbBus;
import com.cytedor.iroad.orm.MyOpenHelper;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.Logger;
import com.cytedor.iroad.utils.Userutils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class BusinessDbActivity extends AppCompatActivity {
    /**
     * The adapter is built on this same list object, so clearing and adding here is what the
     * RecyclerView shows after a notify.
     */
    private ArrayList<UpBusDataBean> list = new ArrayList<>();
    @InjectView(R.id.bus_db_rlv)
    RecyclerView busDbRlv;
    private BusDbAdapter adapter;
    @InjectView(R.id.tv_bus__db_back)
    TextView tv_bus__db_back;


    private Dao<DbBus, Integer> dao;
    private List<DbBus> dbBuses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_db);
        ButterKnife.inject(this);
        iniView();
    }

    private void iniView() {
        busDbRlv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BusDbAdapter(this, list);
        busDbRlv.setAdapter(adapter);
        adapter.setOnClicke(new MyBarClickChangeMap() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(BusinessDbActivity.this, Bus_Local_Activity.class);
                intent.putExtra("position", list.get(position));
                intent.putExtra("switch", position);
                // list and dbBuses are filled index for index in getData, so position picks both
                // the parsed bean and the row it came from.
                intent.putExtra("dbBuses", dbBuses.get(position));
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        // Reloading on every start picks up rows changed while the screen was hidden, including
        // when Bus_Local_Activity reopens it.
        super.onStart();
        getData();
    }

    public void getData() {
        // Clearing first keeps rows from being listed twice when onStart runs again.
        list.clear();
        MyOpenHelper helper = MyOpenHelper.getHelper(this);
        try {
            this.dao = helper.getDao(DbBus.class);
            QueryBuilder<DbBus, Integer> dbBusIntegerQueryBuilder = dao.queryBuilder();
            Where<DbBus, Integer> busIntegerWhere = dbBusIntegerQueryBuilder.where();
            Where<DbBus, Integer> eq = busIntegerWhere.eq("userid", Userutils.getZGGKuser_id());
            dbBuses = eq.query();
            for (int i = 0; i < dbBuses.size(); i++) {
                DbBus dbBus = dbBuses.get(i);
                String blrz = dbBus.getBlrz();
                UpBusDataBean upBusDataBean = JsonUtil.json2Bean(blrz, UpBusDataBean.class);
                list.add(upBusDataBean);
                adapter.notifyDataSetChanged();
                Logger.e("1234567890", blrz);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tv_bus__db_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bus__db_back:
                finish();
                break;
        }
    }
}
