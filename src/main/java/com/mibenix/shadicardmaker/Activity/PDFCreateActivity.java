/*
 * Rebuilds a card's four pages from the intent's "Layouts" and "ModelList" extras through
 * SecondCardList_ViewPagerActivity.showCardPages, and keeps the returned adapter so the save
 * button can reach each page. On a tap, savePdf draws every page view into a bitmap and places it
 * as a JPEG image on a PDF page of the same size. It writes the file to the app's external files
 * folder under a name built from the current time, then opens the saved-cards list. An IOException
 * ends in a short toast instead, and no list is opened.
 */
package com.mibenix.shadicardmaker.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mibenix.shadicardmaker.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ItemAdapter;

/**
 * Shows the card filled with the entered details and saves its four pages as one PDF file in the
 * folder of saved cards.
 */
public class PDFCreateActivity extends BaseActivity {

    /**
     * Set in onCreate before the click listener exists, so savePdf can rely on it.
     */
    ItemAdapter pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_create);

        pages = SecondCardList_ViewPagerActivity.showCardPages(this, getIntent().getIntArrayExtra("Layouts"),
                (List<Object>) getIntent().getSerializableExtra("ModelList"));

        findViewById(R.id.save_pdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The millisecond timestamp gives each save its own name unless two saves fall
                    // in the same millisecond. SavedCardsActivity looks for the ".pdf" ending.
                    savePdf(new File(getExternalFilesDir(null), "Card_" + System.currentTimeMillis() + ".pdf"));
                    startActivity(new Intent(PDFCreateActivity.this, SavedCardsActivity.class));
                } catch (IOException e) {
                    Toast.makeText(PDFCreateActivity.this, "Card not saved", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * One PDF page for each card page, drawn from the page's view at its size.
     */
    void savePdf(File file) throws IOException {
        // PDFBox on Android needs its resource loader initialised with a context before any
        // document is built.
        PDFBoxResourceLoader.init(getApplicationContext());
        PDDocument document = new PDDocument();
        ViewPager pager = findViewById(R.id.card_pager);
        for (int i = 0; i < pages.getItemCount(); i++) {
            // the pager's own page, which after a re-creation is the restored one, not getItem(i)
            View view = ((Fragment) pages.instantiateItem(pager, i)).getView();
            // Drawing the view into an ARGB bitmap of the view's laid-out size captures the page
            // in pixels, as it is shown.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));

            // Page size in PDF units equals the bitmap's pixel size. For example, a 1080 by 1920
            // view gives a 1080 by 1920 point page, and the image drawn at 0,0 fills it.
            PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
            document.addPage(page);
            PDPageContentStream content = new PDPageContentStream(document, page);
            content.drawImage(JPEGFactory.createFromImage(document, bitmap), 0, 0);
            // Each content stream is closed before the next page is made and before save, so the
            // page's drawing is written into the document.
            content.close();
        }
        document.save(file);
        // Closing after save releases the document's resources.
        document.close();
    }
}
