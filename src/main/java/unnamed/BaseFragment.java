package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Common base of the app's fragments and of the pages that ItemAdapter holds.
 */
public class BaseFragment extends Fragment {
}
