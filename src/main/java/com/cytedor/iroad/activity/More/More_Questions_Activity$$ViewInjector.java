/*
 * Binds the views of More_Questions_Activity's layout to its fields and routes clicks back to it.
 * inject finds each required view by id in source through ButterKnife's Finder, casts it to the
 * field's widget type and stores it on target. Five of the views also get a listener that passes
 * the click to target.onClick, which tells them apart by view id. reset later clears every bound
 * field so the activity no longer holds the views.
 */
package com.cytedor.iroad.activity.More;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cytedor.iroad.R;

public class More_Questions_Activity$$ViewInjector {
    /**
     * Each lookup is required: if an id is absent from source, Finder fails with an error that
     * names the field from the description string. A layout edit that drops one of these ids
     * therefore breaks injection instead of leaving a null field, and a cast fails if the id now
     * belongs to a different widget type.
     */
    public static void inject(ButterKnife.Finder finder, final More_Questions_Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.more_edit_question, "field 'moreEditQuestion'");
        target.moreEditQuestion = (EditText) view;
        view = finder.findRequiredView(source, R.id.more_question_number, "field 'moreQuestionNumber'");
        target.moreQuestionNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.more_edit_question_info, "field 'moreEditQuestionInfo'");
        target.moreEditQuestionInfo = (EditText) view;
        view = finder.findRequiredView(source, R.id.more_question_recycler_view, "field 'moreQuestionRecyclerView'");
        target.moreQuestionRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.more_question_bt_save, "field 'moreQuestionBtSave' and method 'onClick'");
        target.moreQuestionBtSave = (Button) view;
        // The save button, the OK button and the three toolbar views each get their own anonymous
        // listener, but all pass the clicked view straight to the same target.onClick. Any change
        // to click behaviour belongs in that switch.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.more_question_bt_ok, "field 'moreQuestionBtOk' and method 'onClick'");
        target.moreQuestionBtOk = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.activity_more_questions_, "field 'activityMoreQuestions'");
        target.activityMoreQuestions = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_tooltext_black, "field 'iv_tooltext_black' and method 'onClick'");
        target.iv_tooltext_black = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_tooltext_content, "field 'tv_tooltext_content' and method 'onClick'");
        target.tv_tooltext_content = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_tooltext_list, "field 'tv_tooltext_list' and method 'onClick'");
        target.tv_tooltext_list = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Sets each of the ten bound fields back to null; the click listeners set in inject stay on
     * the views themselves.
     */
    public static void reset(More_Questions_Activity target) {
        target.moreEditQuestion = null;
        target.moreQuestionNumber = null;
        target.moreEditQuestionInfo = null;
        target.moreQuestionRecyclerView = null;
        target.moreQuestionBtSave = null;
        target.moreQuestionBtOk = null;
        target.activityMoreQuestions = null;
        target.iv_tooltext_black = null;
        target.tv_tooltext_content = null;
        target.tv_tooltext_list = null;
    }
}
