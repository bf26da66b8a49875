/*
 * Checks that NewsTemplateCache rejects a cached detail template that is really an error page and
 * fetches it again. An error-page HTML is written where the template file lives. getTemplate()
 * must then return an empty string, and the test polls for up to ten seconds, idling the main
 * looper, until the file exists again and its template holds the {{content}} placeholder.
 */
package com.solmelio.gansu.core.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solmelio.gansu.common.base.BaseApplication;
import com.solmelio.gansu.server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewsTemplateCacheTest {
    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void cachedErrorPageIsDroppedAndTheTemplateFetchedAgain() throws Exception {
        File file = new File(DownloadUtils.getHtmlDir(), "newsDetailTem.html");
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("<p>抱歉！你所访问的页面不存在</p><img src=\"404/manuscript_404.png\">");
        }
        NewsTemplateCache cache = NewsTemplateCache.getInstance();
        // The polling loop below relies on the file having been removed by now; if it were still
        // present, the loop would end at once.
        assertEquals("", cache.getTemplate());

        long end = System.currentTimeMillis() + 10_000;
        while (!file.exists() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String template = cache.getTemplate();
        assertTrue(template, template.contains("{{content}}"));
    }
}
