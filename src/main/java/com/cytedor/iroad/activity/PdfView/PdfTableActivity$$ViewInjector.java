/*
 * Binds PdfTableActivity's pdf_table field to the pdfTanleLv ListView found in source, and sets it
 * back to null on reset.
 */
package com.cytedor.iroad.activity.PdfView;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class PdfTableActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PdfTableActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.pdfTanleLv, "field 'pdf_table'");
    target.pdf_table = (ListView) view;
  }

  public static void reset(PdfTableActivity target) {
    target.pdf_table = null;
  }
}
