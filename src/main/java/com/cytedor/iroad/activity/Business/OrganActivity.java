/*
 * Lets the user pick one organization unit by drilling down a tree of up to five levels, read as
 * JSON from shared preferences. mData_father holds the breadcrumb path from the root, and
 * mData_child holds the units offered under the last path entry. Both lists belong to the two grid
 * adapters, so each change is followed by notifyDataSetChanged. Clicking a child appends it to the
 * path and loads its own children, while the adapter's delete callback removes a path entry and
 * restores a cached level list. The confirm button posts the last path entry on the default
 * EventBus and closes the screen.
 */
package com.cytedor.iroad.activity.Business;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.business.OrganChildAdapter;
import com.cytedor.iroad.adapter.business.OrganFatherAdapter;
import com.cytedor.iroad.bean.OrganChildBean;
import com.cytedor.iroad.bean.zggk.GydwBean;
import com.cytedor.iroad.utils.JsonUtil;
import com.cytedor.iroad.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrganActivity extends AppCompatActivity implements OrganFatherAdapter.IvDelClickListener, View.OnClickListener {


    private Button bt_enter_oragn ;
    private GridView organ_list_father;
    private GridView organ_list_child;

    private OrganFatherAdapter organFatherAdapter;
    private OrganChildAdapter organChildAdapter;
    private LinearLayout ll_back_organ;
    /**
     * Root of the parsed tree; every drill-down reaches its nodes by walking getChildren() lists
     * from here with the saved click indexes.
     */
    private GydwBean organizationBean;

    /**
     * Breadcrumb path: index 0 is the root and index n is the unit picked at level n, so its size
     * tells the click handler which level is being opened.
     */
    private List<OrganChildBean> mData_father = new ArrayList<>();
    /**
     * Backing list of the child grid adapter, cleared and refilled in place rather than replaced,
     * so the adapter keeps showing this same list object.
     */
    private List<OrganChildBean> mData_child = new ArrayList<>();
    /**
     * Indexes of the units clicked at levels one, two and three, kept so deeper levels can walk
     * back down from the root.
     */
    private int clickposition ,clickposition1,clickposition2 ;

    /**
     * Copies of the child lists shown at levels one to four; they supply the clicked unit for the
     * path and refill the grid when a path entry is deleted.
     */
    private List<OrganChildBean> listone = new ArrayList<>();
    private List<OrganChildBean> listtwo  = new ArrayList<>();
    private List<OrganChildBean> listthree  = new ArrayList<>();
    private List<OrganChildBean> listfour  = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.organ_activity);

        initView();
        initData();
    }

    private void initView() {

        bt_enter_oragn = (Button) findViewById(R.id.bt_enter_oragn);
        organ_list_father = (GridView) findViewById(R.id.organ_list_father);
        organ_list_child = (GridView) findViewById(R.id.organ_list_child);
        ll_back_organ = (LinearLayout) findViewById(R.id.ll_back_organ);

        bt_enter_oragn.setOnClickListener(this);
        ll_back_organ.setOnClickListener(this);
    }


    private void initData() {


        // If nothing was stored, the empty default string is handed straight to the JSON parser.
        String zg_gydw_bus = SharedPreferencesUtil.getString(this, "zg_gydw_bus", "");
        Log.i("============", zg_gydw_bus+"======");

        organizationBean = JsonUtil.json2Bean(zg_gydw_bus, GydwBean.class);
        // Seeds the path with the root unit, so the path is not empty until a path deletion
        // removes it.
        mData_father.add(new OrganChildBean(organizationBean.getGYDWID() , organizationBean.getGYDWMC() ,organizationBean.getPARENTID() ));

        // A root without children leaves both the child grid and listone empty.
        if (organizationBean.getChildren()!= null && organizationBean.getChildren().size()!=0){
            for (int i = 0 ; i<organizationBean.getChildren().size() ; i++){
                OrganChildBean organBean = new OrganChildBean();
                organBean.setGYDWID( organizationBean.getChildren().get(i).getGYDWID() );
                organBean.setGYDWMC( organizationBean.getChildren().get(i).getGYDWMC() );
                organBean.setPARENTID( organizationBean.getChildren().get(i).getPARENTID() );

                mData_child.add(organBean);
                listone.add(organBean);
            }
        }

        organFatherAdapter = new OrganFatherAdapter(mData_father , this);
        organFatherAdapter.setListener(this);
        organ_list_father.setAdapter(organFatherAdapter);

        organChildAdapter = new OrganChildAdapter(mData_child , this);
        organ_list_child.setAdapter(organChildAdapter);
        Log.i("mData_father" , mData_father.size()+"---");


        // The path size, meaning the depth currently shown, picks the branch. Example: root has
        // children A and B; clicking position 1 at size 1 saves clickposition 1, shows B's
        // children (also copied to listtwo) and makes the path [root, B]; clicking position 0 next
        // saves clickposition1 0 and shows the children of B's first child. At path size 5 no
        // branch matches, so the grid is only refreshed.
        organ_list_child.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (mData_father.size()==1){ // 刷新第二层数据
                    mData_child.clear();
                    listtwo.clear();
                    for (int i = 0; i< organizationBean.getChildren().get(position).getChildren().size() ; i++){
                        OrganChildBean organBean = new OrganChildBean();
                        organBean.setGYDWID( organizationBean.getChildren().get(position).getChildren().get(i).getGYDWID());
                        organBean.setGYDWMC( organizationBean.getChildren().get(position).getChildren().get(i).getGYDWMC());
                        organBean.setPARENTID( organizationBean.getChildren().get(position).getChildren().get(i).getPARENTID());

                        mData_child.add(organBean);
                        listtwo.add(organBean);
                    }
                    // Saved so the level-two branch can reach the same subtree on the next click.
                    clickposition = position ;
                    // The grid was filled from listone, so the same position yields the clicked
                    // unit for the path.
                    mData_father.add(listone.get(position));
                    organFatherAdapter.notifyDataSetChanged();

                } else if(mData_father.size()==2){ // 刷新第三层数据
                    mData_child.clear();
                    listthree.clear();
                    // position now indexes the children of the level-one unit saved in
                    // clickposition.
                    for (int i = 0; i< organizationBean.getChildren().get(clickposition).getChildren().get(position).getChildren().size() ; i++){
                        OrganChildBean organBean = new OrganChildBean();
                        organBean.setGYDWID(organizationBean.getChildren().get(clickposition).getChildren().get(position).getChildren().get(i).getGYDWID());
                        organBean.setGYDWMC(organizationBean.getChildren().get(clickposition).getChildren().get(position).getChildren().get(i).getGYDWMC());
                        organBean.setPARENTID(organizationBean.getChildren().get(clickposition).getChildren().get(position).getChildren().get(i).getPARENTID());

                        mData_child.add(organBean);
                        listthree.add(organBean);
                    }
                    // Saved for the level-three and level-four walks.
                    clickposition1 = position ;
                    mData_father.add(listtwo.get(position));
                    organFatherAdapter.notifyDataSetChanged();

                } else if (mData_father.size()==3){ // 刷新第四层数据
                    mData_child.clear();
                    listfour.clear();
                    // Walks root, then clickposition, clickposition1, and the clicked position to
                    // reach the level-three unit's children.
                    for (int i = 0; i< organizationBean.getChildren().get(clickposition).getChildren().get(clickposition1).getChildren().get(position).getChildren().size() ; i++){
                        OrganChildBean organBean = new OrganChildBean();
                        organBean.setGYDWID(organizationBean.getChildren().get(clickposition).getChildren().get(clickposition1).getChildren().get(position).getChildren().get(i).getGYDWID());
                        organBean.setGYDWMC(organizationBean.getChildren().get(clickposition).getChildren().get(clickposition1).getChildren().get(position).getChildren().get(i).getGYDWMC());
                        organBean.setPARENTID(organizationBean.getChildren().get(clickposition).getChildren().get(clickposition1).getChildren().get(position).getChildren().get(i).getPARENTID());

                        mData_child.add(organBean);
                        listfour.add(organBean);
                    }
                    clickposition2 = position ;
                    mData_father.add(listthree.get(position));
                    organFatherAdapter.notifyDataSetChanged();

                } else if (mData_father.size()==4){ // 刷新第五层数据
                    mData_child.clear();
                    // Deepest level: these children are not copied to a cache list, and after this
                    // the path holds its maximum of five entries.
                    for (int i = 0; i< organizationBean.getChildren().get(clickposition).getChildren().get(clickposition1).getChildren().get(clickposition2).getChildren().get(position).getChildren().size() ; i++){
                        OrganChildBean organBean = new OrganChildBean();
                        organBean.setGYDWID(organizationBean.getChildren().get(clickposition).getChildren().get(clickposition1).getChildren().get(clickposition2).getChildren().get(position).getChildren().get(i).getGYDWID());
                        organBean.setGYDWMC(organizationBean.getChildren().get(clickposition).getChildren().get(clickposition1).getChildren().get(clickposition2).getChildren().get(position).getChildren().get(i).getGYDWMC());
                        organBean.setPARENTID(organizationBean.getChildren().get(clickposition).getChildren().get(clickposition1).getChildren().get(clickposition2).getChildren().get(position).getChildren().get(i).getPARENTID());

                        mData_child.add(organBean);
                    }
                    // listfour holds the level-four units that were just on screen, so position
                    // picks the clicked one.
                    mData_father.add(listfour.get(position));
                    organFatherAdapter.notifyDataSetChanged();

                }

                // Runs on every click, including at full depth where the list is unchanged.
                organChildAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_enter_oragn:

                // Posts the last path entry, the deepest unit chosen; with a one-entry path that
                // is the root. An empty path matches no branch, so nothing is posted and the
                // screen stays open.
                if (mData_father.size() == 5){
                    EventBus.getDefault().post(mData_father.get(4));
                    finish();
                } else if (mData_father.size() == 4){
                    EventBus.getDefault().post(mData_father.get(3));
                    finish();
                } else if (mData_father.size() == 3){
                    EventBus.getDefault().post(mData_father.get(2));
                    finish();
                } else if (mData_father.size() == 2){
                    EventBus.getDefault().post(mData_father.get(1));
                    finish();
                } else if (mData_father.size() == 1){
                    EventBus.getDefault().post(mData_father.get(0));
                    finish();
                }

                break;
            // Back closes the screen without posting any selection.
            case R.id.ll_back_organ:
                finish();
                break;
        }
    }

    /**
     * Called by the path adapter with the index of the entry to remove. Only that one entry is
     * removed; then, for indexes 1 to 4, the child grid is refilled from that level's copy, e.g.
     * removing index 2 shows listtwo, the units listed under the level-one unit. Index 0 matches
     * no branch and leaves the child grid contents as they were.
     */
    @Override
    public void delClickListener(int position) {

        Log.i("删除刷新" , position+"");
        mData_father.remove(position);
        organFatherAdapter.notifyDataSetChanged();

        if (position==1){
            mData_child.clear();
            Log.i("集合长度" , listone.size()+"");
            mData_child.addAll(listone);
        } else if (position==2){
            mData_child.clear();
            Log.i("集合长度" , listtwo.size()+"");
            mData_child.addAll(listtwo);
        } else if (position==3){
            mData_child.clear();
            Log.i("集合长度" , listthree.size()+"");
            mData_child.addAll(listthree);
        } else if (position==4){
            mData_child.clear();
            Log.i("集合长度" , listfour.size()+"");
            mData_child.addAll(listfour);
        }
        // Refresh after the refill so the grid shows the restored list.
        organChildAdapter.notifyDataSetChanged();
    }

    /**
     * Only calls through; nothing is released or unregistered here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
