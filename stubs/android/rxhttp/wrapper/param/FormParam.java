// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import okhttp3.FormBody;
import okhttp3.RequestBody;

/** A request with a form body (application/x-www-form-urlencoded). */
public final class FormParam extends AbstractParam<FormParam> {

    private final List<Pair<String, Object>> fields = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public FormParam add(String key, Object value) {
        fields.add(new Pair<>(key, value));
        return this;
    }

    @Override
    public FormParam addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            add(entry.getKey(), entry.getValue());
        }
        return this;
    }

    /** The fields in the order added; null values are left out. */
    @Override
    public RequestBody buildRequestBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (Pair<String, Object> field : fields) {
            if (field.getSecond() != null) {
                builder.add(field.getFirst(), field.getSecond().toString());
            }
        }
        return builder.build();
    }
}
