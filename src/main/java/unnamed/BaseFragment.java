package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

/**
 * Common base of the app's fragments and of the pages that ItemAdapter holds.
 */
public class BaseFragment extends Fragment {

    /**
     * A page's layout and model as fragment arguments, so that the system can make the page again.
     */
    static Bundle pageArguments(int layoutId, Serializable model) {
        Bundle arguments = new Bundle();
        arguments.putInt("layoutId", layoutId);
        // The model is stored as Serializable; the argument bundle is what the fragment manager
        // keeps when it makes the page again.
        arguments.putSerializable("model", model);
        return arguments;
    }

    /**
     * The layout that pageArguments stored, for a page that the system made again.
     */
    int pageLayoutId() {
        // Precondition: the fragment was given pageArguments, otherwise getArguments() is null.
        return getArguments().getInt("layoutId");
    }

    /**
     * The model that pageArguments stored, for a page that the system made again.
     */
    Serializable pageModel() {
        return getArguments().getSerializable("model");
    }
}
