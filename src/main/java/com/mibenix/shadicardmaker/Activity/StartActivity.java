/*
 * Shows the launcher layout, which holds the card gallery, and sends its saved-cards button to
 * SavedCardsActivity.
 */
package com.mibenix.shadicardmaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mibenix.shadicardmaker.R;

import unnamed.BaseActivity;
import unnamed.CardLayoutRegistry;

/**
 * The launcher: the gallery of card designs (CardListFragment) and the way to the saved cards.
 */
public class StartActivity extends BaseActivity {

    /**
     * A static field, so other code reads it without holding this activity. The tests use
     * getLayouts on it to get the layout ids for a gallery position.
     */
    public static CardLayoutRegistry layoutRegistry = new CardLayoutRegistry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.saved_cards).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, SavedCardsActivity.class));
            }
        });
    }
}
