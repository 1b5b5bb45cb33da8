/*
 * Shows the activity_pdf_all layout and nothing more: it keeps no state and handles no input of
 * its own.
 */
package com.cytedor.iroad.activity.PdfView;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cytedor.iroad.R;

public class PdfAllActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_all);
    }
}
