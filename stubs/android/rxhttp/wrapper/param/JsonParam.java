// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A request with a JSON object body. */
public final class JsonParam extends AbstractParam<JsonParam> {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public JsonParam(String url, Method method) {
        super(url, method);
    }

    /** A later value for the same key replaces the earlier one. */
    public JsonParam add(String key, Object value) {
        fields.put(key, value);
        return this;
    }

    @Override
    public JsonParam addAll(Map<String, ?> map) {
        fields.putAll(map);
        return this;
    }

    /** The fields as one JSON object; Gson leaves null values out. */
    @Override
    public RequestBody buildRequestBody() {
        return RequestBody.create(new Gson().toJson(fields), JSON);
    }
}
