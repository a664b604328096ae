/*
 * Holds the locale chosen for the app's content.
 */
package service;

import java.util.Locale;

public class LocaleSettings {

    public Locale locale;
}
