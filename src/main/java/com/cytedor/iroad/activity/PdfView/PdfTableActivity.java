/*
 * Shows a fixed sample table: three TestBean rows, each holding the same ten ChildBean entries,
 * name0 to name9, bound to the pdf_table ListView through PdfTableAdapter. Nothing is loaded or
 * changed afterwards.
 */
package com.cytedor.iroad.activity.PdfView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cytedor.iroad.R;
import com.cytedor.iroad.adapter.PdfTableAdapter;
import com.cytedor.iroad.bean.TestBean;

import java.util.ArrayList;
import java.util.List;

public class PdfTableActivity extends AppCompatActivity {
    @InjectView(R.id.pdfTanleLv)
    ListView pdf_table;
    PdfTableAdapter adpter;
    List<TestBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_table);
        // Injection must come before init, because init calls setAdapter on pdf_table.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        data = new ArrayList<>();
        // All three TestBeans share this one list instance, so a change to it shows under every
        // row.
        List<TestBean.ChildBean> list=new ArrayList<>();
        for (int j=0;j<10;j++){
            list.add(new TestBean.ChildBean("name"+j));
        }
        data.add(new TestBean("哈哈1",list));
        data.add(new TestBean("哈哈2",list));
        data.add(new TestBean("哈哈3",list));
        adpter = new PdfTableAdapter(this, data);
        pdf_table.setAdapter(adpter);
        adpter.notifyDataSetChanged();
    }
}
