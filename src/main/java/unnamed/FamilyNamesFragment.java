/*
 * Renders the family page of a card from one InvitationText: the couple's names, each side's
 * parents and grandparents with their surnames, and connecting words such as the son-of and
 * daughter-of labels. It follows the same pattern as the other page fragments. The three-argument
 * constructor keeps the activity, layout and model, and also stores the layout and model as
 * arguments; onCreateView restores from those arguments when the model field is null. Every view
 * is looked up by id in the inflated layout and filled in one pass, so any layout passed in must
 * carry each of these ids.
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

public class FamilyNamesFragment extends BaseFragment implements Serializable {
    /**
     * Name and surname are separate views, and several views repeat the same value. The short and
     * full views of each groom parent both show that parent's first name, and the parents' surname
     * views on a side share one model field.
     */
    TextView groomName, brideName, groomMotherName, groomFatherName, groomMotherFullName, groomFatherFullName, groomGrandmotherName, groomGrandfatherName
            , brideMotherName, brideFatherName, brideGrandmotherName, brideGrandfatherName, groomFatherSurname, groomMotherSurname, groomSurname, brideSurname, groomFatherSurnameFull, groomMotherSurnameFull, brideFatherSurname, brideMotherSurname, brideGrandfatherSurname, brideGrandmotherSurname, groomGrandfatherSurname, groomGrandmotherSurname;
    /**
     * Views for the fixed connecting words and titles, filled from the label fields of
     * InvitationText rather than from names.
     */
    TextView sonOf, grandSonOf, daughterOf, grandDaughterOf,grandSonMr,grandSonMrs,grandDaughterMr,grandDaughterMrs,grandSonAnd,grandDaughterAnd;

    Activity activity;
    int layoutId;
    InvitationText text;

    public FamilyNamesFragment(){
    }

    public FamilyNamesFragment(Activity activity, int layoutId, InvitationText text){
        this.activity = activity;
        this.layoutId = layoutId;
        this.text = text;
        setArguments(pageArguments(layoutId, text));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        // A null model marks a fragment rebuilt through the no-argument constructor. Activity,
        // layout and model are then refilled together from the host activity and the stored
        // arguments.
        if (text == null) {
            activity = getActivity();
            layoutId = pageLayoutId();
            text = (InvitationText) pageModel();
        }
        // Uses a LayoutInflater built from the stored activity rather than the inflater passed in;
        // that field was set either by the constructor or by the branch above.
        root = LayoutInflater.from(activity).inflate(layoutId, container, false);
        // If any of these ids is absent from the layout, findViewById returns null and the
        // matching setText below throws a NullPointerException.
        groomName = root.findViewById(R.id.groom_name_1);
        brideName = root.findViewById(R.id.bride_name_1);
        groomSurname = root.findViewById(R.id.surname_groom_name_1);
        brideSurname = root.findViewById(R.id.surname_bride_name_1);
        groomMotherName = root.findViewById(R.id.groom_m_nm);
        groomFatherName = root.findViewById(R.id.groom_f_nm);
        groomMotherFullName = root.findViewById(R.id.groom_m_name_1);
        groomFatherFullName = root.findViewById(R.id.groom_f_name_1);
        groomFatherSurnameFull = root.findViewById(R.id.surname_groom_f_name_1);
        groomMotherSurnameFull = root.findViewById(R.id.surname_groom_m_name_1);
        groomFatherSurname = root.findViewById(R.id.surname_groom_f_nm);
        groomMotherSurname = root.findViewById(R.id.surname_groom_m_nm);
        brideGrandmotherName = root.findViewById(R.id.bride_grandM_name);
        brideGrandfatherName = root.findViewById(R.id.bride_grandF_name);
        brideGrandfatherSurname = root.findViewById(R.id.surname_bride_grandF_name);
        brideGrandmotherSurname = root.findViewById(R.id.surname_bride_grandM_name);
        brideMotherName = root.findViewById(R.id.bride_m_name_1);
        brideFatherName = root.findViewById(R.id.bride_f_name_1);
        brideFatherSurname = root.findViewById(R.id.surname_bride_f_name_1);
        brideMotherSurname = root.findViewById(R.id.surname_bride_m_name_1);
        groomGrandmotherName = root.findViewById(R.id.groom_grandM_name);
        groomGrandfatherName = root.findViewById(R.id.groom_grandF_name);
        groomGrandfatherSurname = root.findViewById(R.id.surname_groom_grandF_name);
        groomGrandmotherSurname = root.findViewById(R.id.surname_groom_grandM_name);
        sonOf = root.findViewById(R.id.son_of);
        grandSonOf = root.findViewById(R.id.grand_son_of);
        daughterOf = root.findViewById(R.id.daughter_of);
        grandDaughterOf = root.findViewById(R.id.grand_daughter_of);
        grandSonMr = root.findViewById(R.id.grand_son_mr);
        grandSonMrs = root.findViewById(R.id.grand_son_mrs);
        grandDaughterMr = root.findViewById(R.id.grand_daughter_mr);
        grandDaughterMrs = root.findViewById(R.id.grand_daughter_mrs);
        grandSonAnd = root.findViewById(R.id.grand_son_and);
        grandDaughterAnd = root.findViewById(R.id.grand_daughter_and);

        // Labels come straight from the model with no spacing added. In the gallery's sample data,
        // for example, grandSonAnd is " & " with its own spaces.
        sonOf.setText(text.getSonOf());
        daughterOf.setText(text.getDaughterOf());
        grandSonOf.setText(text.getGrandSonOf());
        grandDaughterOf.setText(text.getGrandDaughterOf());
        grandSonMr.setText(text.getGrandSonMr());
        grandSonMrs.setText(text.getGrandSonMrs());
        grandDaughterMr.setText(text.getGrandDaughterMr());
        grandDaughterMrs.setText(text.getGrandDaughterMrs());
        grandSonAnd.setText(text.getGrandSonAnd());
        grandDaughterAnd.setText(text.getGrandDaughterAnd());

        groomName.setText(text.getGroomName());
        brideName.setText(text.getBrideName());
        groomFatherFullName.setText(text.getGroomFatherName());
        groomMotherFullName.setText(text.getGroomMotherName());
        groomMotherName.setText(text.getGroomMotherName());
        groomFatherName.setText(text.getGroomFatherName());
        groomGrandfatherName.setText(text.getGroomGrandfatherName());
        groomGrandmotherName.setText(text.getGroomGrandmotherName());
        brideMotherName.setText(text.getBrideMotherName());
        brideFatherName.setText(text.getBrideFatherName());
        brideGrandmotherName.setText(text.getBrideGrandmotherName());
        brideGrandfatherName.setText(text.getBrideGrandfatherName());
        // All four groom-parent surname views read groomSurname, and both bride-parent ones read
        // brideSurname. Nothing is joined here, so any gap between a first name and its surname
        // comes from the text itself, such as the leading space in the sample " Sharma".
        groomFatherSurname.setText(text.getGroomSurname());
        groomMotherSurname.setText(text.getGroomSurname());
        groomSurname.setText(text.getGroomSurname());
        brideSurname.setText(text.getBrideSurname());
        groomFatherSurnameFull.setText(text.getGroomSurname());
        groomMotherSurnameFull.setText(text.getGroomSurname());
        brideFatherSurname.setText(text.getBrideSurname());
        brideMotherSurname.setText(text.getBrideSurname());
        // Each of the bride's grandparents has their own surname field, while both groom
        // grandparent views below share groomGrandparentSurname.
        brideGrandfatherSurname.setText(text.getBrideGrandfatherSurname());
        brideGrandmotherSurname.setText(text.getBrideGrandmotherSurname());
        groomGrandfatherSurname.setText(text.getGroomGrandparentSurname());
        groomGrandmotherSurname.setText(text.getGroomGrandparentSurname());

        return root;
    }
}
