// Stand-in for RxHttp's entry class: holds the base URL and creates GET requests.
package rxhttp.wrapper.param;

public class RxHttp {
    static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** GET request for base URL + path. */
    public static RxHttpNoBodyParam get(String path) {
        return new RxHttpNoBodyParam(baseUrl + path);
    }
}
