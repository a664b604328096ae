/*
 * Completes urls given without a scheme: "//host/a" becomes "https://host/a" and "host/a"
 * becomes "https://host/a". Urls with http or https, and null, pass unchanged.
 */
package service;

public final class UrlHelper {

    private UrlHelper() {
    }

    public static String fixUrl(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return url.startsWith("//") ? "https:" + url : "https://" + url;
    }
}
