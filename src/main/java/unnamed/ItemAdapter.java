/*
 * Backs a PageAdapter with a plain list of fragments: addItem appends, getItemCount reports the
 * list size, and getItem returns the fragment at that position.
 */
package unnamed;

import java.util.ArrayList;

public class ItemAdapter extends PageAdapter {
    public ArrayList<BaseFragment> items = new ArrayList<>();

    public ItemAdapter(BaseActivity context, ItemSelectionListener listener) {
        super(context, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(BaseFragment item) {
        items.add(item);
    }

    @Override
    public BaseFragment getItem(int position) {
        return items.get(position);
    }
}
