// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.utils;

import java.util.List;

import kotlin.Pair;
import okhttp3.HttpUrl;

public final class BuildUtil {

    private BuildUtil() {
    }

    /** {@code url} with the query parameters appended in order; null values are left out. */
    public static HttpUrl getHttpUrl(String url, List<Pair<String, Object>> queryParam) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Pair<String, Object> query : queryParam) {
            if (query.getSecond() != null) {
                builder.addQueryParameter(query.getFirst(), query.getSecond().toString());
            }
        }
        return builder.build();
    }
}
