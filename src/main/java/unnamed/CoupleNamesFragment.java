/*
 * Renders one card page with the bride's name, the groom's name and the wedding date from a
 * CoupleInfo, inflated into whichever layout id it is given. The three-argument constructor keeps
 * the activity, layout and model in fields, and also stores the layout and model as arguments. A
 * fragment rebuilt through the no-argument constructor can then recover them in onCreateView.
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

public class CoupleNamesFragment extends BaseFragment implements Serializable {

    public TextView brideView, groomView, dateView;
    Activity activity;
    int layoutId;
    CoupleInfo names;

    /**
     * Leaves activity, layoutId and names unset; when the system makes the page again this way,
     * onCreateView takes them from the arguments that the three-argument constructor set.
     */
    public CoupleNamesFragment(){

    }

    public CoupleNamesFragment(Activity activity, int layoutId, CoupleInfo model){
        this.activity = activity;
        this.layoutId = layoutId;
        this.names = model;
        setArguments(pageArguments(layoutId, model));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        if (names == null) {
            activity = getActivity();
            layoutId = pageLayoutId();
            names = (CoupleInfo) pageModel();
        }
        // The given layout must contain bride_nm, groom_nm and mrg_date; if one is missing,
        // findViewById returns null and the setText call below throws.
        root = LayoutInflater.from(this.activity).inflate(layoutId, container, false);
        brideView = root.findViewById(R.id.bride_nm);
        groomView = root.findViewById(R.id.groom_nm);
        dateView = root.findViewById(R.id.mrg_date);

        brideView.setText(names.getBrideName());
        groomView.setText(names.getGroomName());
        dateView.setText(names.getWeddingDate());

        return root;
    }
}
