/*
 * Shows the activity_more_so layout and closes itself when its back text view is tapped.
 */
package com.cytedor.iroad.activity.engineering;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.cytedor.iroad.R;

public class MoreSoActivity extends AppCompatActivity{
    private TextView more_so_back1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_so);
        // findViewById returns null if _more_so_back1 is not in that layout, and the next line
        // would then throw NullPointerException.
        more_so_back1 = (TextView) findViewById(R.id._more_so_back1);
        more_so_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
