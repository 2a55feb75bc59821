package com.mibenix.shadicardmaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mibenix.shadicardmaker.R;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.CoupleInfo;
import unnamed.CoupleNamesFragment;
import unnamed.FamilyNamesFragment;
import unnamed.FamilyVenue;
import unnamed.FamilyVenueFragment;
import unnamed.FunctionDetailsFragment;
import unnamed.FunctionSchedule;
import unnamed.InvitationText;
import unnamed.ItemAdapter;

/**
 * Shows a card's four pages filled with the models in "ModelList", in the layouts of "Layouts",
 * and lets the user pick the side the card is made for.
 */
public class SecondCardList_ViewPagerActivity extends BaseActivity {

    int[] layoutIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_preview);

        // Kept in a field so the side buttons can pass the same layouts on to the form.
        layoutIds = getIntent().getIntArrayExtra("Layouts");
        showCardPages(this, layoutIds, (List<Object>) getIntent().getSerializableExtra("ModelList"));

        View.OnClickListener sideListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SecondCardList_ViewPagerActivity.this, EditCardDetailsActivity.class);
                intent.putExtra("Layouts", layoutIds);
                // Any button other than btn_bride counts as the groom side; the form reads these
                // two strings from "type".
                intent.putExtra("type", v.getId() == R.id.btn_bride ? "btn_bride" : "btn_groom");
                startActivity(intent);
            }
        };
        findViewById(R.id.btn_bride).setOnClickListener(sideListener);
        findViewById(R.id.btn_groom).setOnClickListener(sideListener);
    }

    /**
     * Fills the activity's card_pager with the four pages: couple, family names, functions, and
     * family and venue, each model in its own layout. All four pages are kept, so each has a view.
     */
    static ItemAdapter showCardPages(BaseActivity activity, int[] layoutIds, List<Object> models) {
        ItemAdapter adapter = new ItemAdapter(activity, null);
        // The four models must come in this order and with these types, or the casts fail; both
        // arrays need at least four entries.
        adapter.addItem(new CoupleNamesFragment(activity, layoutIds[0], (CoupleInfo) models.get(0)));
        adapter.addItem(new FamilyNamesFragment(activity, layoutIds[1], (InvitationText) models.get(1)));
        adapter.addItem(new FunctionDetailsFragment(activity, layoutIds[2], (FunctionSchedule) models.get(2)));
        adapter.addItem(new FamilyVenueFragment(activity, layoutIds[3], (FamilyVenue) models.get(3)));
        ViewPager pager = activity.findViewById(R.id.card_pager);
        // With four pages, a limit of 3 keeps every page's fragment and view alive, which savePdf
        // depends on when it draws each one.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        return adapter;
    }
}
