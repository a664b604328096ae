/*
 * A content localization: a language code and a country code ("" when the locale has none).
 */
package localization;

public final class Localization {

    public final String languageCode;
    public final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }
}
