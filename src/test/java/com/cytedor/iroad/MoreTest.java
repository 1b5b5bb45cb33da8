package com.cytedor.iroad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cytedor.iroad.activity.More.More_Answer_Activity;
import com.cytedor.iroad.activity.More.More_Discuss_Activity;
import com.cytedor.iroad.activity.More.More_Doc_Activity;
import com.cytedor.iroad.activity.More.More_Questions_Activity;
import com.cytedor.iroad.activity.initApplication.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The More tab's questions and answers. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private static final String ASPHALT = "沥青路面出现网裂怎么处理？";
    private static final String JOINT = "桥梁伸缩缝异响需要更换吗？";

    @Before
    public void setUp() throws Exception {
        StandIn.up();
        // the map tab (first shown) asks for the location otherwise
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Destroyed, so that their fragments leave the EventBus and their location clients stop. */
    @After
    public void tearDown() throws Exception {
        StandIn.down();
    }

    @Test
    public void theQuestionListAndTheAnswersToOne() throws Exception {
        More_Doc_Activity doc = questions();
        row(doc, R.id.more_recyclerview, R.id.more_tv_title, ASPHALT).findViewById(R.id.more_tv_discuss).performClick();
        More_Discuss_Activity discuss = StandIn.open(More_Discuss_Activity.class, StandIn.started(doc));
        assertEquals("2人回答", ((TextView) discuss.findViewById(R.id.more_discuss_tv_answernumber)).getText().toString());
        View answer = row(discuss, R.id.more_discuss_recyc2, R.id.item_more_discuss_title, "面积不大时也可以灌缝处理。");
        assertEquals("王工", ((TextView) answer.findViewById(R.id.item_more_discuss_tv1)).getText().toString());
        assertNotNull(row(discuss, R.id.more_discuss_recyc2, R.id.item_more_discuss_title, "先铣刨病害范围，再用热拌沥青混合料修补。"));
    }

    @Test
    public void anAskedQuestionJoinsTheList() throws Exception {
        More_Doc_Activity doc = questions();
        doc.findViewById(R.id.tv_tooltext_list).performClick();
        More_Questions_Activity ask = StandIn.open(More_Questions_Activity.class, StandIn.started(doc));
        Widgets.type(ask, R.id.more_edit_question, "隧道照明灯具频繁损坏是什么原因？");
        Widgets.type(ask, R.id.more_edit_question_info, "K35 隧道，每月坏十几盏");
        ask.findViewById(R.id.more_question_bt_ok).performClick();
        StandIn.until(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        ask.finish();

        doc.onRefresh(); // pull to refresh
        View asked = row(doc, R.id.more_recyclerview, R.id.more_tv_title, "隧道照明灯具频繁损坏是什么原因？");
        assertEquals("0", ((TextView) asked.findViewById(R.id.more_tv_discuss)).getText().toString());
        assertEquals("张工", ((TextView) asked.findViewById(R.id.more_tv_user)).getText().toString());
    }

    @Test
    public void anAnswerShowsUnderItsQuestion() throws Exception {
        More_Doc_Activity doc = questions();
        row(doc, R.id.more_recyclerview, R.id.more_tv_title, JOINT).findViewById(R.id.more_tv_answer).performClick();
        More_Answer_Activity answer = StandIn.open(More_Answer_Activity.class, StandIn.started(doc));
        assertEquals(JOINT, ((TextView) answer.findViewById(R.id.more_tv_answer_title)).getText().toString());
        Widgets.type(answer, R.id.more_edit_answer, "先检查锚固螺栓，橡胶条老化就更换。");
        answer.findViewById(R.id.more_answer_bt_ok).performClick();
        More_Doc_Activity back = StandIn.open(More_Doc_Activity.class, StandIn.started(answer));

        row(back, R.id.more_recyclerview, R.id.more_tv_title, JOINT).findViewById(R.id.more_tv_discuss).performClick();
        More_Discuss_Activity discuss = StandIn.open(More_Discuss_Activity.class, StandIn.started(back));
        View mine = row(discuss, R.id.more_discuss_recyc2, R.id.item_more_discuss_title, "先检查锚固螺栓，橡胶条老化就更换。");
        assertEquals("张工", ((TextView) mine.findViewById(R.id.item_more_discuss_tv1)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.expertstext).getVisibility());
    }

    @Test
    public void questionsNeedALoginAndTextAndTheSearchFilters() throws Exception {
        MainActivity main = moreTab(StandIn.open(MainActivity.class, null));
        main.findViewById(R.id.more_iv_doc).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // logged in meanwhile, the same tab opens them
        AppLogin.as("13800000001", "123456");
        main.findViewById(R.id.more_iv_doc).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(More_Doc_Activity.class.getName(), opened.getComponent().getClassName());

        More_Doc_Activity doc = questions();
        RecyclerView list = doc.findViewById(R.id.more_recyclerview);
        StandIn.until(() -> list.getAdapter().getItemCount() > 1);
        Widgets.type(doc, R.id.more_edit, "伸缩缝");
        doc.findViewById(R.id.more_tv).performClick();
        StandIn.until(() -> list.getAdapter().getItemCount() == 1);
        row(doc, R.id.more_recyclerview, R.id.more_tv_title, JOINT);
        Widgets.type(doc, R.id.more_edit, "无此问题");
        doc.findViewById(R.id.more_tv).performClick();
        StandIn.until(() -> "未找到与该问题相关的信息！".equals(ShadowToast.getTextOfLatestToast()));

        doc.findViewById(R.id.tv_tooltext_list).performClick();
        More_Questions_Activity ask = StandIn.open(More_Questions_Activity.class, StandIn.started(doc));
        Widgets.type(ask, R.id.more_edit_question, "   ");
        ask.findViewById(R.id.more_question_bt_ok).performClick();
        assertEquals("请检查输入项！", ShadowToast.getTextOfLatestToast());
    }

    /** Logs in as 张工 and opens the question list from the More tab. */
    private More_Doc_Activity questions() throws Exception {
        MainActivity main = moreTab(StandIn.open(MainActivity.class, AppLogin.as("13800000001", "123456")));
        main.findViewById(R.id.more_iv_doc).performClick();
        return StandIn.open(More_Doc_Activity.class, StandIn.started(main));
    }

    private static MainActivity moreTab(MainActivity main) {
        main.findViewById(R.id.main_tab_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The row of a list whose text view shows the text, once the stand-in's answer is laid out. */
    private static View row(Activity activity, int list, int textId, String text) throws Exception {
        RecyclerView recycler = activity.findViewById(list);
        View[] found = new View[1];
        StandIn.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (int i = 0; i < recycler.getChildCount(); i++) {
                TextView shown = recycler.getChildAt(i).findViewById(textId);
                if (text.equals(shown.getText().toString())) {
                    found[0] = recycler.getChildAt(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
