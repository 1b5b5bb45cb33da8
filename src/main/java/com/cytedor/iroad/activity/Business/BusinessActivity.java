/*
 * Hosts three fragments in one container and switches between them from a bottom navigation bar by
 * hiding all of them and showing the chosen one, so each fragment keeps its state while hidden. On
 * first creation the fragments are added under fixed tags; after recreation they are found again
 * by those tags instead of being added twice. onCreate also colors the status bar on Lollipop and
 * later, wires a back row, and builds a login prompt dialog whose confirm button opens Login and
 * closes this screen.
 */
package com.cytedor.iroad.activity.Business;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.fragment.BottomNavigationViewHelper;
import com.cytedor.iroad.fragment.Business_Fragment;
import com.cytedor.iroad.fragment.business.Main_Fragment;
import com.cytedor.iroad.fragment.business.MyFragment;
import com.cytedor.iroad.utils.CeShiDialog;

public class BusinessActivity extends AppCompatActivity implements View.OnClickListener {
    private Main_Fragment main;
    private Business_Fragment business;
    private MyFragment mine;
    FragmentManager fm;
    private static BusinessActivity instance = new BusinessActivity();
    private LinearLayout ll_back_organ;
    private LinearLayout ll_organ;

    public static BusinessActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // window is assigned only on API 21 and above, and the navigation listener touches it
            // only under the same version check, so it is set whenever it is used.
            window = getWindow();
            window.setStatusBarColor(Color.parseColor("#5B9CFD"));
        }
        setContentView(R.layout.business_main);
        ll_back_organ = (LinearLayout) findViewById(R.id.ll_back_organ);
        ll_back_organ.setOnClickListener(this);
        ll_organ = (LinearLayout) findViewById(R.id.ll_organ);
        fm = getSupportFragmentManager();
        // The fragment manager restores added fragments itself, so creating new instances here
        // would stack duplicates in the container.
        if (savedInstanceState != null) {
            main = (Main_Fragment) fm.findFragmentByTag("main");
            business = (Business_Fragment) fm.findFragmentByTag("business");
            mine = (MyFragment) fm.findFragmentByTag("mine");
        } else {
            main = new Main_Fragment();
            business = new Business_Fragment();
            mine = new MyFragment();
            FragmentTransaction ft = fm.beginTransaction();
            // All three go into the same container; replace decides afterwards which one is
            // visible.
            ft.add(R.id.mineCount1, main, "main");
            ft.add(R.id.mineCount1, business, "business");
            ft.add(R.id.mineCount1, mine, "mine");
            ft.commit();
        }
        navigation = (BottomNavigationView) findViewById(R.id.navigation1);
        // Runs on both paths, so after recreation main is the fragment shown.
        replace(main);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        initDialog();
    }

    private void initDialog() {
        WindowManager wm1 = this.getWindowManager();
        final Display display = wm1.getDefaultDisplay();
        // The dialog width is computed with integer division first: a 1080-pixel-wide display
        // gives 1080/8 = 135, times 7 = 945 pixels.
        ywDialog =
                new CeShiDialog.Builder(this)
                        .cancelTouchout(false)
                        .view(R.layout.savedialog)
                        .heightpx(-2)
                        .widthpx(display.getWidth()/8 * 7)
                        .style(R.style.Dialog)
                        .addViewOnclick(R.id.tv_no_save, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ywDialog.dismiss();
                            }
                        })
                        .addViewOnclick(R.id.tv_save, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ywDialog.dismiss();
                                startActivity(new Intent(BusinessActivity.this, Login.class));
                                finish();
                            }
                        })
                        .build();
        // Works only after build(), since the text view lives in the dialog's inflated savedialog
        // layout.
        TextView tv_textviewcontent = (TextView) ywDialog.findViewById(R.id.tv_textviewcontent);
        tv_textviewcontent.setText("该页面功能使用需用户登录,\r\n是否去登陆?");
    }

    BottomNavigationView navigation;
    Window window;


    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Returning true marks the tapped item as selected. The mines item is accepted but shows
        // no fragment, so the previous one stays on screen. Any other id returns false, and the
        // selection does not move.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_main:
                    ll_organ.setVisibility(View.VISIBLE);
                    replace(main);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(Color.parseColor("#5B9CFD"));
                    }
                    return true;
                case R.id.navigation_business_tongji:
                    ll_organ.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        window.setStatusBarColor(Color.parseColor("#5B9CFD"));
                    }
                    replace(business);
                    return true;
                case R.id.navigation_mines:
                    return true;
            }
            return false;
        }
    };

    public CeShiDialog ywDialog;

    /**
     * Hides all three fragments and shows the argument in one transaction. The argument should be
     * one of main, business or mine, all of which must already be added to fm.
     */
    public void replace(Fragment fragment){
        FragmentTransaction ft = fm.beginTransaction();
        ft.hide(main);
        ft.hide(business);
        ft.hide(mine);
        ft.show(fragment);
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back_organ:
                finish();
                break;
            default:
                break;
        }
    }
}
