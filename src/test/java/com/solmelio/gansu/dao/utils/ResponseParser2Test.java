/*
 * Feeds hand-built Retrofit responses to the response parser and checks the results. A news page
 * keeps only entries with a top-level id and a recognised content type whose data deserialises.
 * Carousel arrays drop articles whose fields do not deserialise. A 404 is read as an empty
 * successful page, while other error codes fail and keep the raw body. A detail body is read as an
 * article or a topic according to the content type passed in.
 */
package com.solmelio.gansu.dao.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solmelio.gansu.dao.model.response.news.NewsContentResult;
import com.solmelio.gansu.dao.model.response.news.NewsDetailResult;
import com.solmelio.gansu.dao.model.response.news.NewsItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ResponseParser2Test {
    private static final MediaType JSON = MediaType.parse("application/json");

    /**
     * Wraps the JSON in a successful response with a JSON media type, the form the parser gets
     * from a real call.
     */
    private static Response<ResponseBody> ok(String json) {
        return Response.success(ResponseBody.create(JSON, json));
    }

    @Test
    public void newsPageKeepsKnownTypesWithIdsAndReadsPaging() {
        // Of five entries only a1 (type 1) and t1 (type 6) are kept. The third has no top-level
        // id, x1 has content type 99, and b1 carries isTop as the text abc.
        String page = "{\"status\":200,\"msg\":\"ok\",\"pages\":3,\"pageNum\":1,\"total\":25,\"list\":["
                + "{\"id\":\"a1\",\"contentType\":1,\"data\":{\"id\":\"a1\",\"title\":\"文章\"}},"
                + "{\"id\":\"t1\",\"contentType\":6,\"data\":{\"id\":\"t1\",\"title\":\"话题\"}},"
                + "{\"contentType\":1,\"data\":{\"id\":\"noid\",\"title\":\"无编号\"}},"
                + "{\"id\":\"x1\",\"contentType\":99,\"data\":{\"id\":\"x1\"}},"
                + "{\"id\":\"b1\",\"contentType\":1,\"isTop\":\"abc\",\"data\":{\"id\":\"b1\"}}]}";
        NewsContentResult result = ResponseParser2.parseNewsContent(ok(page));
        assertTrue(result._success);
        // pages and total are read from the top level of the body, not from the list.
        assertEquals(3, result.getPages());
        assertEquals(25, result.getTotal());
        List<NewsItemBean> list = result.getList();
        assertEquals(2, list.size());
        assertEquals("a1", list.get(0).getId());
        assertNotNull(list.get(0).getArticleBean());
        assertEquals("t1", list.get(1).getId());
        assertNotNull(list.get(1).getTopicBean());
    }

    @Test
    public void carouselArticlesWhoseFieldsDoNotDeserializeAreLeftOutOfTheList() {
        // Of the three entries only a1 is kept: a2's praiseCount holds text that does not
        // deserialise, and h1, with content type 9, is dropped as well.
        String carousel = "[{\"id\":\"a1\",\"contentType\":1,\"title\":\"文章\"},"
                + "{\"id\":\"a2\",\"contentType\":1,\"praiseCount\":\"很多\"},"
                + "{\"id\":\"h1\",\"contentType\":9,\"praiseCount\":\"很多\"}]";
        NewsContentResult result = ResponseParser2.parseNewsItemArray(ok(carousel));
        assertTrue(result._success);
        assertEquals(1, result.getList().size());
        assertEquals("文章", result.getList().get(0).getTitle());
        // The same text praiseCount inside a page entry's data also leaves the page list empty.
        String page = "{\"list\":[{\"id\":\"h1\",\"contentType\":9,\"data\":{\"praiseCount\":\"很多\"}}]}";
        assertTrue(ResponseParser2.parseNewsContent(ok(page)).getList().isEmpty());
    }

    @Test
    public void notFoundIsAnEmptyPageAndOtherErrorsFail() {
        // A 404 with an empty object body counts as success with an empty list, so a missing page
        // does not show as an error.
        NewsContentResult missing = ResponseParser2.parseNewsContent(
                Response.<ResponseBody>error(404, ResponseBody.create(JSON, "{}")));
        assertTrue(missing._success);
        assertTrue(missing.getList().isEmpty());

        NewsContentResult broken = ResponseParser2.parseNewsContent(
                Response.<ResponseBody>error(500, ResponseBody.create(JSON, "{\"msg\":\"down\"}")));
        assertFalse(broken._success);
        assertEquals(500, broken._responseCode);
        // The raw error body, not its msg field, becomes the response text.
        assertEquals("{\"msg\":\"down\"}", broken._response);
    }

    @Test
    public void detailIsReadFromTheWholeBodyByContentType() {
        String article = "{\"id\":\"a1\",\"title\":\"文章标题\",\"relateNews\":[{\"id\":\"r1\",\"contentType\":1,\"data\":{\"id\":\"r1\"}}]}";
        // Content type 1 reads the whole body as an article detail, related news included, and
        // leaves the topic detail null.
        NewsDetailResult detail = ResponseParser2.parseNewsDetail(ok(article), 1);
        assertTrue(detail._success);
        assertEquals("a1", detail.getArticleDetailResult().getId());
        assertEquals(1, detail.getArticleDetailResult().getRelateNews().size());
        assertNull(detail.getTopicDetailResult());

        // Content type 6 reads the body as a topic detail and leaves the article detail null.
        NewsDetailResult topic = ResponseParser2.parseNewsDetail(ok("{\"id\":\"t1\",\"coverList\":[]}"), 6);
        assertNotNull(topic.getTopicDetailResult());
        assertNull(topic.getArticleDetailResult());
    }
}
