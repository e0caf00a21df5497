// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.param;

import java.util.Map;

/** The parameters of one request; P is the concrete class, returned for chaining. */
public interface Param<P extends Param<P>> {

    /** Adds every entry, where this kind of request puts its parameters (query, form or JSON). */
    P addAll(Map<String, ?> map);
}
