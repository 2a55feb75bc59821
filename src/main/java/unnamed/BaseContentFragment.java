package unnamed;

/**
 * Adds nothing to ContentFragmentBase; it exists only as its own named type.
 */
public class BaseContentFragment extends ContentFragmentBase {

}
