/*
 * Renders the page listing up to four functions, each with a name, date, time and venue, from a
 * FunctionSchedule. The schedule's layout index decides how many of the four slots stay visible;
 * the rest are set to GONE so they take no room. Restoring works as in the other page fragments:
 * the constructor also stores the layout and model in the arguments, and onCreateView reads them
 * back when the schedule field is null.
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

public class FunctionDetailsFragment extends BaseFragment implements Serializable {
    /**
     * Four views per kind, where suffix n matches slot n-1 of the schedule. The layout must
     * contain all sixteen ids, even those that get hidden, because every one receives text below.
     */
    TextView functionName1,functionName2,functionName3,functionName4,functionDate1,functionDate2,functionDate3,functionDate4,functionTime1,functionTime2,functionTime3,functionTime4
            ,functionVenue1,functionVenue2,functionVenue3,functionVenue4;

    Activity activity;
    int layoutId;
    FunctionSchedule schedule;

    public FunctionDetailsFragment(){
    }

    public FunctionDetailsFragment(Activity activity, int layoutId, FunctionSchedule schedule){
        this.activity = activity;
        this.layoutId = layoutId;
        this.schedule = schedule;
        setArguments(pageArguments(layoutId, schedule));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        // A null schedule marks a fragment rebuilt through the no-argument constructor, so
        // activity, layout and schedule are refilled together from the host activity and the
        // stored arguments.
        if (schedule == null) {
            activity = getActivity();
            layoutId = pageLayoutId();
            schedule = (FunctionSchedule) pageModel();
        }
        root = LayoutInflater.from(activity).inflate(layoutId, container, false);
        functionName1 = root.findViewById(R.id.fun_name_1);
        functionName2 = root.findViewById(R.id.fun_name_2);
        functionName3 = root.findViewById(R.id.fun_name_3);
        functionName4 = root.findViewById(R.id.fun_name_4);
        functionDate1 = root.findViewById(R.id.fun_venu_date_1);
        functionDate2 = root.findViewById(R.id.fun_venu_date_2);
        functionDate3 = root.findViewById(R.id.fun_venu_date_3);
        functionDate4 = root.findViewById(R.id.fun_venu_date_4);
        functionTime1 = root.findViewById(R.id.fun_venu_time_1);
        functionTime2 = root.findViewById(R.id.fun_venu_time_2);
        functionTime3 = root.findViewById(R.id.fun_venu_time_3);
        functionTime4 = root.findViewById(R.id.fun_venu_time_4);
        functionVenue1 = root.findViewById(R.id.fun_venu_1);
        functionVenue2 = root.findViewById(R.id.fun_venu_2);
        functionVenue3 = root.findViewById(R.id.fun_venu_3);
        functionVenue4 = root.findViewById(R.id.fun_venu_4);

        // A layout index n from 1 to 3 keeps slots 1 to n and hides the rest; for example, 2 hides
        // rows 3 and 4 of every column. The three checks are independent, so 4 or any other value
        // hides nothing.
        if(schedule.getLayoutIndex()==1){
            functionName2.setVisibility(View.GONE);
            functionName3.setVisibility(View.GONE);
            functionName4.setVisibility(View.GONE);
            functionDate2.setVisibility(View.GONE);
            functionDate3.setVisibility(View.GONE);
            functionDate4.setVisibility(View.GONE);
            functionTime2.setVisibility(View.GONE);
            functionTime3.setVisibility(View.GONE);
            functionTime4.setVisibility(View.GONE);
            functionVenue2.setVisibility(View.GONE);
            functionVenue3.setVisibility(View.GONE);
            functionVenue4.setVisibility(View.GONE);
        }
        if(schedule.getLayoutIndex()==2){
            functionName3.setVisibility(View.GONE);
            functionName4.setVisibility(View.GONE);
            functionDate3.setVisibility(View.GONE);
            functionDate4.setVisibility(View.GONE);
            functionTime3.setVisibility(View.GONE);
            functionTime4.setVisibility(View.GONE);
            functionVenue3.setVisibility(View.GONE);
            functionVenue4.setVisibility(View.GONE);
        }
        if(schedule.getLayoutIndex()==3){
            functionName4.setVisibility(View.GONE);
            functionDate4.setVisibility(View.GONE);
            functionTime4.setVisibility(View.GONE);
            functionVenue4.setVisibility(View.GONE);
        }

        // Text is set on all four slots even when some are hidden. This relies on the schedule
        // holding four entries, as FunctionSchedule's constructor creates them, so getFunction(3)
        // does not throw.
        functionName1.setText(schedule.getFunction(0).getFunctionName());
        functionName2.setText(schedule.getFunction(1).getFunctionName());
        functionName3.setText(schedule.getFunction(2).getFunctionName());
        functionName4.setText(schedule.getFunction(3).getFunctionName());

        // Date, time and venue get a leading space, while names do not. The sample date "14th,
        // December 2019" shows as " 14th, December 2019", an empty field shows as a single space,
        // and a null set through a setter would show as " null".
        functionDate1.setText(" "+schedule.getFunction(0).getDate());
        functionDate2.setText(" "+schedule.getFunction(1).getDate());
        functionDate3.setText(" "+schedule.getFunction(2).getDate());
        functionDate4.setText(" "+schedule.getFunction(3).getDate());

        functionTime1.setText(" "+schedule.getFunction(0).getTime());
        functionTime2.setText(" "+schedule.getFunction(1).getTime());
        functionTime3.setText(" "+schedule.getFunction(2).getTime());
        functionTime4.setText(" "+schedule.getFunction(3).getTime());

        functionVenue1.setText(" "+schedule.getFunction(0).getVenue());
        functionVenue2.setText(" "+schedule.getFunction(1).getVenue());
        functionVenue3.setText(" "+schedule.getFunction(2).getVenue());
        functionVenue4.setText(" "+schedule.getFunction(3).getVenue());

        return  root;
    }
}
