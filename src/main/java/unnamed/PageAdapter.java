package unnamed;

import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager adapter whose pages are fragments of the given activity; subclasses say how many there are.
 */
public abstract class PageAdapter extends FragmentStatePagerAdapter {

    public PageAdapter(BaseActivity context, ItemSelectionListener listener) {
        // A state adapter on the activity's fragment manager, so pages can be destroyed and
        // restored from saved state.
        super(context.getSupportFragmentManager());
    }

    public abstract int getItemCount();

    @Override
    public int getCount() {
        // The pager's count is whatever the subclass reports.
        return getItemCount();
    }
}
