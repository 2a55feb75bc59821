package unnamed;

/**
 * Base type of BaseListPreference; no screen of the app shows a preference.
 */
public class ListPreferenceBase {
}
