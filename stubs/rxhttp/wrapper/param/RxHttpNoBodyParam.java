// Stand-in for RxHttp's GET request: query parameters, then an Observable of the JSON body parsed by Gson.
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class RxHttpNoBodyParam {
    private final StringBuilder url;
    private boolean hasQuery;

    RxHttpNoBodyParam(String url) {
        this.url = new StringBuilder(url);
        hasQuery = url.contains("?");
    }

    /** Adds a URL-encoded query parameter. */
    public RxHttpNoBodyParam add(String key, Object value) {
        url.append(hasQuery ? '&' : '?').append(URLEncoder.encode(key, StandardCharsets.UTF_8))
                .append('=').append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
        hasQuery = true;
        return this;
    }

    /** Performs the GET on the io scheduler and emits the body parsed into {@code type}. */
    public <T> Observable<T> asClass(Class<T> type) {
        String u = url.toString();
        return Observable.fromCallable(() -> {
            HttpURLConnection c = (HttpURLConnection) new URL(u).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try {
                int code = c.getResponseCode();
                if (code < 200 || code > 299) throw new IOException("HTTP " + code + " for " + u);
                try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    return new Gson().fromJson(in, type);
                }
            } finally {
                c.disconnect();
            }
        }).subscribeOn(Schedulers.io());
    }
}
