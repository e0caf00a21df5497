// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.param;

import java.util.Map;

import okhttp3.RequestBody;

/** A request without a body (e.g. GET): its parameters go into the query string. */
public final class NoBodyParam extends AbstractParam<NoBodyParam> {

    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public NoBodyParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            addQuery(entry.getKey(), entry.getValue());
        }
        return this;
    }

    @Override
    public RequestBody buildRequestBody() {
        return null;
    }
}
