// Stand-in for RxHttp's entry class: holds the base URL and creates GET requests.
package h.f.i;

public class p {
    static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /** GET request for base URL + path. */
    public static r n(String path) {
        return new r(baseUrl + path);
    }
}
