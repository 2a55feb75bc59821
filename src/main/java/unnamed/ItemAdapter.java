package unnamed;

import java.util.ArrayList;

public class ItemAdapter extends PageAdapter {
    /**
     * Backing list read by getItemCount and getItem.
     */
    public ArrayList<Page> items = new ArrayList<>();

    public ItemAdapter(PageHost context, PageListener listener) {
        super(context, listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends only; no change notification is sent here.
     */
    public void addItem(Page item) {
        items.add(item);
    }

    @Override
    public Page getItem(int position) {
        return items.get(position);
    }
}
