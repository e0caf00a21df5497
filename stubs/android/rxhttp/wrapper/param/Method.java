// Stand-in for the rxhttp library (not served by any registry here): called members only.
package rxhttp.wrapper.param;

public enum Method {
    GET,
    POST,
}
