/*
 * Declares a ListPreferenceBase subclass that adds no members of its own.
 */
package unnamed;

public class BaseListPreference extends ListPreferenceBase {
}
