// Stand-in for the private network.http.client library (not served here): a blocking GET through
// OkHttp whose response body the shared client keeps for getBody().
package network.http.client.core;

import com.solmelio.gansu.common.net.DownloadManager;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private final OkHttpClient client = new OkHttpClient();
    private volatile String body;

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * The body of the last executed request; null when it failed or had none.
     */
    public String getBody() {
        return body;
    }

    public static class Builder {
        private String url;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Runs the request on the calling thread; placeholder hosts go to the configured API base.
         */
        public void execute() {
            INSTANCE.body = null;
            Request request = new Request.Builder().url(DownloadManager.resolve(url)).build();
            try (Response response = INSTANCE.client.newCall(request).execute()) {
                if (response.body() != null) {
                    INSTANCE.body = response.body().string();
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }
}
