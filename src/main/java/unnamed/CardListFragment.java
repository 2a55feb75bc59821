/*
 * Shows the card designs as a two-column grid of thumbnails. When one is tapped, it opens
 * SecondCardList_ViewPagerActivity with sample invitation data and that card's page layouts. The
 * thumbnail list and the registry share one ordering, so the grid position handed to the click
 * callback is also the index into StartActivity.layoutRegistry. Each tap builds four fresh sample
 * models, puts them in the shared models list in a fixed order, and sends that list plus the
 * layout array in the intent.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenix.shadicardmaker.Activity.SecondCardList_ViewPagerActivity;
import com.mibenix.shadicardmaker.Activity.StartActivity;
import com.mibenix.shadicardmaker.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardListFragment extends BaseFragment {

    RecyclerView recyclerView;
    CardImageAdapter adapter;
    /**
     * Drawable ids of the grid thumbnails; entry i here must be the same card as entry i of
     * CardLayoutRegistry.
     */
    ArrayList<Integer> cardIds = new ArrayList<>();
    /**
     * Reused across taps: cleared and refilled on each click, then passed as the intent's
     * "ModelList" extra.
     */
    List<Object> models = new ArrayList<Object>();
    /**
     * Layout array for the tapped card, taken from the registry and sent as the "Layouts" extra.
     */
    int layoutIds[];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        root = inflater.inflate(R.layout.fragment_card_list_, container, false);
        recyclerView = root.findViewById(R.id.recycleview_card1);

        // Cleared first because the field outlives the view: if onCreateView runs again for the
        // same fragment, adding without clearing would repeat all fourteen thumbnails.
        cardIds.clear();
        cardIds.add(R.drawable.card_1_1);
        cardIds.add(R.drawable.card_2_1);
        cardIds.add(R.drawable.card3_1);
        cardIds.add(R.drawable.card4_1);
        cardIds.add(R.drawable.card_5_1);
        cardIds.add(R.drawable.card_6_1);
        cardIds.add(R.drawable.card7_1);
        cardIds.add(R.drawable.card_8_1);
        cardIds.add(R.drawable.card_9_1);
        cardIds.add(R.drawable.card_10_1);
        cardIds.add(R.drawable.card_11_1);
        cardIds.add(R.drawable.card_12_1);
        cardIds.add(R.drawable.card_13_1);
        cardIds.add(R.drawable.card_14_1);

        // Two columns, so the fourteen thumbnails fill seven rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new CardImageAdapter(getContext(), cardIds, new CardImageAdapter.OnCardClickListener() {
            @Override
            public void onCardClick(final ImageView cardImage, final int position) {
                // New model objects are built on every tap, so no values from an earlier tap are
                // reused.
                final CoupleInfo coupleInfo = new CoupleInfo();
                final InvitationText invitationText = new InvitationText();
                final FunctionSchedule schedule = new FunctionSchedule();
                final FamilyVenue familyVenue = new FamilyVenue();

                coupleInfo.setBrideName("ASHA");
                coupleInfo.setGroomName("RAVI");
                coupleInfo.setWeddingDate("SATURDAY 23RD JULY 2019");

                invitationText.setGroomName("RAVI");

                invitationText.setBrideName("ASHA");
                invitationText.setSonOf("Son of");
                invitationText.setGrandSonOf("Grand son of");
                invitationText.setDaughterOf("Daughter of");
                invitationText.setGrandDaughterOf("Grand daughter of");
                invitationText.setGrandSonMr("Mr.");
                invitationText.setGrandSonMrs("Mrs.");
                invitationText.setGrandSonAnd(" & ");
                invitationText.setGrandDaughterMr("Mr.");
                invitationText.setGrandDaughterMrs("Mrs.");
                invitationText.setGrandDaughterAnd(" & ");

                invitationText.setGroomFatherName("Arun");
                invitationText.setGroomMotherName("Kavita");
                invitationText.setGroomGrandfatherName("Mohan");
                invitationText.setGroomGrandmotherName("Geeta");
                invitationText.setGroomGrandparentSurname(" Sharma");
                invitationText.setBrideSurnameSuffix(" Sharma");

                invitationText.setBrideFatherName("Vikram");
                invitationText.setBrideMotherName("Sunita");
                invitationText.setBrideGrandfatherName("Prakash");
                invitationText.setBrideGrandmotherName("Kamala");

                invitationText.setGroomSurname(" Sharma");
                invitationText.setBrideSurname(" Verma");

                invitationText.setBrideGrandfatherSurname(" Verma");
                invitationText.setBrideGrandmotherSurname(" Verma");

                // One EventDetails instance goes into all four schedule slots, so the slots share
                // it: changing or clearing one slot's fields changes all four. The schedule keeps
                // FunctionSchedule's default layout index of 1, so unless setLayoutIndex is called
                // later, FunctionDetailsFragment shows only the first slot.
                EventDetails details = new EventDetails();
                details.setFunctionName("function");
                details.setDate("14th, December 2019");
                details.setTime("08:00 pm");
                details.setVenue("The Garden Hotel, Main Road, Example City.");
                schedule.setFunction(details, 0);
                schedule.setFunction(details, 1);
                schedule.setFunction(details, 2);
                schedule.setFunction(details, 3);

                familyVenue.setFamilyName("Verma Family");
                familyVenue.setVenue("The Garden Hotel, Main Road, Example City.");

                // The list order is coupleInfo, invitationText, schedule, familyVenue, and
                // layoutIds comes from the registry at the same position. For example, tapping the
                // third thumbnail gives position 2 and the layouts card3_1 to card3_4.
                models.clear();
                layoutIds = StartActivity.layoutRegistry.getLayouts(position);
                models.add(coupleInfo);
                models.add(invitationText);
                models.add(schedule);
                models.add(familyVenue);

                Intent intent;

                // Both branches open the same activity with the same two extras. Only even
                // positions (the first, third, fifth thumbnail and so on) also get the "isaddshow"
                // extra, so position 2 gets it and position 3 does not.
                if (position % 2 == 0){
                    intent = new Intent(getActivity(), SecondCardList_ViewPagerActivity.class);
                    // The cast holds at runtime because models is an ArrayList, which implements
                    // Serializable.
                    intent.putExtra("ModelList", (Serializable) models);
                    intent.putExtra("Layouts", layoutIds);
                    intent.putExtra("isaddshow","isaddshow");
                }else {
                    intent = new Intent(getActivity(), SecondCardList_ViewPagerActivity.class);
                    intent.putExtra("ModelList", (Serializable) models);
                    intent.putExtra("Layouts", layoutIds);
                }
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return root;
    }
}
