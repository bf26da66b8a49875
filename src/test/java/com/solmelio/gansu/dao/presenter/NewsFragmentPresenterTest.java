/*
 * Drives news and subscription presenters against the Host rule's local server, with each view
 * replaced by a dynamic proxy that records every call. Each test starts a presenter and asks for
 * data. It then waits until the matching handle method has been recorded and inspects the argument
 * passed to it. The tests cover paging, replies reaching only the presenter that asked, silence
 * after stop, an unfollow, and a logic run inside the presenter's own process from a bundle.
 */
package com.solmelio.gansu.dao.presenter;

import static com.solmelio.gansu.Screens.awaitValue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.solmelio.gansu.common.base.CommonResponse;

import com.solmelio.gansu.Screens;
import com.solmelio.gansu.dao.logic.news.RequestNewsListResultLogic;
import com.solmelio.gansu.dao.model.params.news.NewsContentListParams;
import com.solmelio.gansu.dao.model.params.subscribe.FollowMediaParams;
import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;
import com.solmelio.gansu.dao.presenter.main.NewsFragmentPresenter;
import com.solmelio.gansu.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.solmelio.gansu.dao.wrapper.news.NewsFragmentWrapper;
import com.solmelio.gansu.dao.wrapper.subscribe.MediaShortVideoWrapper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentPresenterTest {
    /**
     * The rule supplies the local server that tests reach as host.server.
     */
    @Rule
    public final Screens.Host host = new Screens.Host();
    /** Every call the presenter makes on its view: the method name, then its arguments. */
    private final List<Object[]> calls = new ArrayList<>();

    /**
     * Records into the shared calls list, which await reads.
     */
    private <V> V recordingView(Class<V> type) {
        return recordingView(type, calls);
    }

    /**
     * Object methods are answered without being recorded: equals is identity, hashCode is 0 and
     * toString is a fixed text, so collections holding the view add no calls. Every other method
     * is stored as its name followed by its arguments and returns null, so a view method with a
     * primitive return type would throw if called.
     */
    private <V> V recordingView(Class<V> type, List<Object[]> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "view";
            }
            List<Object> call = new ArrayList<>();
            call.add(method.getName());
            // args is null for a method with no parameters.
            if (args != null) {
                for (Object arg : args) call.add(arg);
            }
            calls.add(call.toArray());
            return null;
        }));
    }

    /**
     * The supplier returns null until the method has been recorded count times, then returns the
     * count-th such call. For example, count 2 yields the second handleNewsListResult, not the
     * first. Element 1 of the result is the call's first argument.
     */
    private Object[] await(String method, int count) throws InterruptedException {
        return awaitValue(method + " to be called " + count + " time(s)", () -> {
            List<Object[]> found = new ArrayList<>();
            for (Object[] call : calls) {
                if (call[0].equals(method)) found.add(call);
            }
            return found.size() >= count ? found.get(count - 1) : null;
        });
    }

    /**
     * Channel 11 with two items per page, so page 1 is expected to hold exactly two entries.
     */
    private static NewsContentListParams page(int number) {
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId("11");
        params.setPageNum(number);
        params.setPageSize(2);
        return params;
    }

    @Test
    public void theNewsListViewGetsTheFirstAndTheNextPageFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NewsFragmentWrapper.View view = recordingView(NewsFragmentWrapper.View.class);
        NewsFragmentPresenter presenter = new NewsFragmentPresenter(app, view);
        presenter.start();

        presenter.requestNewsListResult(page(1));
        // Element 0 is the method name and element 1 the result handed to the view.
        NewsContentResult first = (NewsContentResult) await("handleNewsListResult", 1)[1];
        assertTrue(first._success);
        assertEquals(2, first.getList().size());

        presenter.requestNewsListResult(page(2));
        NewsContentResult second = (NewsContentResult) await("handleNewsListResult", 2)[1];
        assertTrue(second._success);
        assertNotNull(second.getList());
        // Every id on page two is compared with every id on page one; any match fails and names
        // the repeated id.
        for (NewsItemBean item : second.getList()) {
            for (NewsItemBean seen : first.getList()) {
                assertTrue("page two repeats " + item.getId(), !item.getId().equals(seen.getId()));
            }
        }
        presenter.stop();
    }

    @Test
    public void eachPresenterGetsOnlyItsOwnRepliesAndNoneAfterItStops() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Object[]> otherCalls = new ArrayList<>();
        NewsFragmentPresenter mine = new NewsFragmentPresenter(app, recordingView(NewsFragmentWrapper.View.class));
        NewsFragmentPresenter other = new NewsFragmentPresenter(app, recordingView(NewsFragmentWrapper.View.class, otherCalls));
        mine.start();
        other.start();

        // Clearing after both start drops whatever the other view got while starting, so only a
        // misrouted reply to mine's request could land in it.
        otherCalls.clear();
        mine.requestNewsListResult(page(1));
        await("handleNewsListResult", 1);
        assertTrue("a reply went to the presenter that did not ask", otherCalls.isEmpty());

        // Once mine is stopped its record is emptied, so anything recorded later is a reply it
        // should not have received.
        mine.stop();
        calls.clear();
        other.requestNewsListResult(page(1));
        Screens.await("the other presenter's reply", () -> !otherCalls.isEmpty());
        assertEquals(1, otherCalls.size());
        assertEquals("handleNewsListResult", otherCalls.get(0)[0]);
        assertTrue("a stopped presenter still got a reply", calls.isEmpty());
        other.stop();
    }

    @Test
    public void theShortVideoViewLearnsThatAnUnfollowWentThrough() throws Exception {
        // Signs in a user with an id and a phone before the presenter is built; the server's
        // follow mark is checked for that user id.
        Screens.signInAs("20001", "13800000001", null);
        MediaShortVideoPresenter presenter = new MediaShortVideoPresenter(RuntimeEnvironment.getApplication(),
                recordingView(MediaShortVideoWrapper.View.class));
        presenter.start();
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId("m1");
        presenter.requestFollowMedia(params);
        // The follow is awaited first so the unfollow is sent only after the follow has been
        // handled.
        await("handleFollowMedia", 1);

        presenter.requestDelMediaFollow(params);
        assertTrue(((CommonResponse) await("handleDelMedia", 1)[1]).is_success());
        assertFalse(host.server.store().marked("follow", "20001", "m1"));
        presenter.stop();
    }

    @Test
    public void aLogicRunInThePresentersOwnProcessRepliesToItsView() throws Exception {
        NewsFragmentPresenter presenter = new NewsFragmentPresenter(RuntimeEnvironment.getApplication(),
                recordingView(NewsFragmentWrapper.View.class));
        // The bundle names the logic class and carries the page as a parcelable under the keys
        // requestWithoutIPC reads; the logic's result still reaches the view's
        // handleNewsListResult.
        Bundle bundle = new Bundle();
        bundle.putParcelable("logic_param_key", page(1));
        bundle.putString("request_logic", RequestNewsListResultLogic.class.getName());
        presenter.requestWithoutIPC(bundle);
        assertEquals(2, ((NewsContentResult) await("handleNewsListResult", 1)[1]).getList().size());
        presenter.stop();
    }
}
