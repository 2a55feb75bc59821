package unnamed;

/**
 * Adds nothing to BaseFragment; it exists only as its own named type.
 */
public class BaseContentFragment extends BaseFragment {

}
