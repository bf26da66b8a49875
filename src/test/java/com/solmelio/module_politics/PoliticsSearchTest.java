package com.solmelio.module_politics;

import static com.solmelio.gansu.Screens.await;
import static com.solmelio.gansu.Screens.awaitShown;
import static com.solmelio.gansu.Screens.listRowWithText;
import static com.solmelio.gansu.Screens.openStarted;
import static com.solmelio.gansu.Screens.openStartedAndSettle;
import static com.solmelio.gansu.Screens.tap;
import static com.solmelio.gansu.Screens.texts;
import static com.solmelio.gansu.Screens.viewWithText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.main.SearchAndChannelsTest;
import com.solmelio.gansu.core.utils.AppRouter;
import com.solmelio.gansu.dao.model.response.config.AppTheme;
import com.solmelio.gansu.dao.model.response.config.FootListBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The search of a politics tab on the local server's questions and units, and a question's detail. */
@RunWith(RobolectricTestRunner.class)
public class PoliticsSearchTest {
    @Rule
    public final Screens.Host host = new Screens.Host();

    /** The search screen of a politics tab, as its title bar's search opens it, after the term is typed. */
    private static Activity search(String term) throws Exception {
        FootListBean politics = new FootListBean();
        politics.setToolType(AppTheme.ToolType.politic.name());
        AppRouter.openSearchFromFoot(politics, 1);
        Activity search = openStartedAndSettle();
        EditText key = search.findViewById(R.id.searchkey);
        SearchAndChannelsTest.touchMode(key);
        key.setText(term);
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** A search lists the questions that hold the term; a unit picked above them leaves that unit's. */
    @Test
    public void aSearchListsTheMatchingQuestionsAndAPickedUnitNarrowsThem() throws Exception {
        Activity search = search("建议");
        List<String> shown = awaitShown(search, "全部单位", "建议增开夜间公交线路", "建议增加城区绿地");
        assertFalse(shown.contains("小区门口路灯不亮"));

        tap(search, R.id.tv_politic_unit);
        View units = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap((View) viewWithText(units, "市生态环境局").getParent());
        await("the other unit's question to go", () -> !texts(search).contains("建议增开夜间公交线路"));
        assertTrue(texts(search).containsAll(List.of("市生态环境局", "建议增加城区绿地")));
    }

    @Test
    public void aSearchWithoutAMatchListsNoQuestion() throws Exception {
        Activity search = search("地铁");
        List<String> shown = awaitShown(search, "暂无数据");
        assertFalse(shown.toString(), shown.contains("建议增开夜间公交线路") || shown.contains("小区门口路灯不亮"));
    }

    /** A question found opens its detail: the unit, the text and, unanswered, the state. */
    @Test
    public void aQuestionOpensItsDetail() throws Exception {
        Activity search = search("路灯");
        awaitShown(search, "小区门口路灯不亮");
        tap(listRowWithText(search.getWindow().getDecorView(), "小区门口路灯不亮"));
        Activity detail = openStarted();
        awaitShown(detail, "问政详情", "小区门口路灯不亮", "城关区人民政府", "小区门口两盏路灯损坏多日，请尽快维修。", "待回复");
    }
}
