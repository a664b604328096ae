/*
 * One configuration entry, known by the key it was read under.
 */
package config;

public class ConfigItem {

    public String key;
}
