/*
 * Shows a list of image sources as cards in a RecyclerView and reports taps back to a listener.
 * onCreateViewHolder inflates the card layout, CardViewHolder looks up its views, and
 * onBindViewHolder loads each item with Glide and attaches a click handler that passes the card's
 * image view and position to OnCardClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mibenix.shadicardmaker.R;

import java.util.ArrayList;

public class CardImageAdapter extends RecyclerView.Adapter<CardImageAdapter.CardViewHolder>{

    Context context;
    /**
     * Glide's load(Integer) overload treats each value as a drawable resource id.
     */
    ArrayList<Integer> items;
    /**
     * Called on every card tap; it must be non-null, since onClick calls it directly.
     */
    private final OnCardClickListener clickListener;

    /**
     * The caller's list is used directly rather than copied.
     */
    public CardImageAdapter(Context context, ArrayList<Integer> items, OnCardClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }


    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view to the list
        // itself.
        View v = LayoutInflater.from(context).inflate(R.layout.maincarddesign,viewGroup,false);

        return new CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CardViewHolder cardViewHolder,final int position) {
        // Each element of items is passed to Glide as the image source.
        Glide.with(context).load(items.get(position)).into(cardViewHolder.imageView);


        cardViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this holder was bound, not one re-read at
                // click time.
                clickListener.onCardClick(cardViewHolder.imageView,position);
            }
        });

    }

    /**
     * Finds the card's image and container views once, when the holder is created.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;

        LinearLayout cardLayout;

        public CardViewHolder(View itemView) {
            super(itemView);


            imageView = itemView.findViewById(R.id.card_image);

            cardLayout = itemView.findViewById(R.id.linear_card);
        }
    }

    public interface OnCardClickListener{
        void onCardClick(ImageView imageView,int position);
    }
}
