// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cache.CacheStrategy;
import rxhttp.wrapper.utils.BuildUtil;

/** What every request has: URL, method, query parameters, headers and cache strategy. */
public abstract class AbstractParam<P extends AbstractParam<P>> implements Param<P> {

    /** The request's headers; null until a caller creates the builder. */
    public Headers.Builder HBuilder;

    private final String simpleUrl;
    private String url;
    private final Method method;
    private final Request.Builder requestBuilder = new Request.Builder();
    private final List<Pair<String, Object>> queryParam = new ArrayList<>();
    private final CacheStrategy cacheStrategy = new CacheStrategy(CacheMode.ONLY_NETWORK);

    protected AbstractParam(String url, Method method) {
        this.simpleUrl = url;
        this.url = url;
        this.method = method;
    }

    /** The URL as given to the constructor. */
    public String getSimpleUrl() {
        return simpleUrl;
    }

    /** The URL the request goes to; starts as the given URL until a caller sets the full one. */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Method getMethod() {
        return method;
    }

    public Request.Builder getRequestBuilder() {
        return requestBuilder;
    }

    /** The query parameters in the order added. */
    public List<Pair<String, Object>> getQueryParam() {
        return queryParam;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    /** Whether the common-parameter hook runs for this request; no caller turns it off. */
    public boolean isAssemblyEnabled() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public P addQuery(String key, Object value) {
        queryParam.add(new Pair<>(key, value));
        return (P) this;
    }

    /** The full request URL, query included. */
    public String buildCacheKey() {
        return BuildUtil.getHttpUrl(url, queryParam).toString();
    }

    /** The request body, or null for a request without one. */
    public abstract RequestBody buildRequestBody();
}
