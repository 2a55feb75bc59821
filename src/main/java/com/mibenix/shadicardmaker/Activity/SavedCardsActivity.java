/*
 * Collects the files ending in ".pdf" from the app's external files folder, where
 * PDFCreateActivity saves cards. It shows them one per row in a vertical list through
 * PdfListAdapter.
 */
package com.mibenix.shadicardmaker.Activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibenix.shadicardmaker.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.PdfListAdapter;

/**
 * Lists the saved cards: the PDF files in the app's files folder.
 */
public class SavedCardsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_cards);

        List<File> files = new ArrayList<>();
        for (File file : getExternalFilesDir(null).listFiles()) {
            // Other files in the folder, such as a text file, are left out of the list.
            if (file.getName().endsWith(".pdf")) {
                files.add(file);
            }
        }
        RecyclerView list = findViewById(R.id.saved_cards_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new PdfListAdapter(this, files));
    }
}
