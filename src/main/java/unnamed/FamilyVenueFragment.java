/*
 * Renders the page naming the inviting family and the venue from a FamilyVenue, into whichever
 * layout id it is given. As in the other page fragments, the model is kept both in a field and in
 * the arguments. When the field is null after the no-argument constructor, onCreateView reads the
 * arguments instead.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibenix.shadicardmaker.R;

import java.io.Serializable;

public class FamilyVenueFragment extends BaseFragment implements Serializable {

    TextView fromView, venueView;
    Activity activity;
    int layoutId;
    FamilyVenue info;

    public FamilyVenueFragment(){
    }

    public FamilyVenueFragment(Activity activity, int layoutId, FamilyVenue info){
        this.activity = activity;
        this.layoutId = layoutId;
        this.info = info;
        setArguments(pageArguments(layoutId, info));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        if (info == null) {
            activity = getActivity();
            layoutId = pageLayoutId();
            info = (FamilyVenue) pageModel();
        }
        // The layout needs invitation_from_1 and mrg_venue_1, or setText below throws on a null
        // view.
        root = LayoutInflater.from(this.activity).inflate(layoutId, container, false);
        fromView = root.findViewById(R.id.invitation_from_1);
        venueView = root.findViewById(R.id.mrg_venue_1);

        fromView.setText(info.getFamilyName());
        venueView.setText(info.getVenue());

        return root;
    }
}
