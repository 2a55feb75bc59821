/*
 * Robolectric tests that walk the card flow end to end: the start screen's gallery, a tapped
 * design's four-page preview, the filled card saved as a PDF, and the saved-cards list with its
 * open, share and delete actions. Each test follows a click by reading the intent it started,
 * rather than by moving to the next screen. The card tests take their starting intent from
 * EditCardDetailsActivityTest's form helpers, so they depend on the values those helpers type. The
 * saving tests expect exactly one file in the external files folder afterwards.
 */
package com.mibenix.shadicardmaker.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mibenix.shadicardmaker.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.CardListFragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardFlowTest {

    /**
     * Reads the text shown by the view with the given id anywhere in the activity's hierarchy,
     * which includes every page the pager keeps.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheGalleryAndTheSavedCards() throws Exception {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        RecyclerView gallery = activity.findViewById(R.id.recycleview_card1);

        // The gallery offers fourteen designs, laid out two per row.
        assertEquals(14, gallery.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) gallery.getLayoutManager()).getSpanCount());
        ImageView preview = gallery.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_image);
        // Previews load off the main thread, so the loop idles the main looper and sleeps 20 ms up
        // to 100 times, about two seconds of sleep, until the first preview has a drawable.
        for (int i = 0; i < 100 && preview.getDrawable() == null; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(preview.getDrawable());

        activity.findViewById(R.id.saved_cards).performClick();
        // Robolectric records started activities instead of launching them, so the check reads the
        // next recorded intent.
        assertEquals(SavedCardsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void galleryViewMadeAgainKeepsFourteenCards() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching and then attaching destroys and rebuilds the fragment's view while keeping the
        // fragment. The rebuilt list must still hold all fourteen cards.
        Fragment gallery = new CardListFragment();
        fragments.beginTransaction().add(android.R.id.content, gallery).commitNow();
        fragments.beginTransaction().detach(gallery).commitNow();
        fragments.beginTransaction().attach(gallery).commitNow();

        RecyclerView list = gallery.getView().findViewById(R.id.recycleview_card1);
        assertEquals(14, list.getAdapter().getItemCount());
    }

    @Test
    public void tappedCardShowsItsFourPagesAndOpensTheForm() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        RecyclerView gallery = start.findViewById(R.id.recycleview_card1);
        // Tapping position 1 must start the preview with that design's layout ids, which are
        // compared with the registry's entry for position 1.
        gallery.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent preview = shadowOf(start).getNextStartedActivity();
        assertArrayEquals(StartActivity.layoutRegistry.getLayouts(1), preview.getIntArrayExtra("Layouts"));

        SecondCardList_ViewPagerActivity activity =
                Robolectric.buildActivity(SecondCardList_ViewPagerActivity.class, preview).setup().get();
        // Idling lets the pager create its fragments and their views before any text is read.
        shadowOf(getMainLooper()).idle();

        assertEquals(4, ((ViewPager) activity.findViewById(R.id.card_pager)).getAdapter().getCount());
        // The expected texts come from the models carried by the gallery's intent. The leading
        // space before the surname is part of the shown text.
        assertEquals("ASHA", text(activity, R.id.bride_nm));
        assertEquals("Grand son of", text(activity, R.id.grand_son_of));
        assertEquals(" Sharma", text(activity, R.id.surname_groom_grandF_name));
        assertEquals("function", text(activity, R.id.fun_name_1));
        assertEquals("Verma Family", text(activity, R.id.invitation_from_1));

        // The bride button must open the form with its side string and the same layouts.
        activity.findViewById(R.id.btn_bride).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditCardDetailsActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("btn_bride", form.getStringExtra("type"));
        assertArrayEquals(StartActivity.layoutRegistry.getLayouts(1), form.getIntArrayExtra("Layouts"));
    }

    @Test
    public void saveWritesTheFourPagesAsOnePdf() throws Exception {
        // filledForm types the groom-side details. done presses the form's done button and returns
        // the intent it started, which becomes this activity's starting intent.
        Intent card = EditCardDetailsActivityTest.done(EditCardDetailsActivityTest.filledForm("btn_groom"));
        PDFCreateActivity activity = Robolectric.buildActivity(PDFCreateActivity.class, card).setup().get();
        shadowOf(getMainLooper()).idle();
        assertEquals("Ravi", text(activity, R.id.groom_nm));
        assertEquals("Sangeet", text(activity, R.id.fun_name_1));

        activity.findViewById(R.id.save_pdf).performClick();

        File[] saved = activity.getExternalFilesDir(null).listFiles();
        assertEquals(1, saved.length);
        // Loading a PDF on Android also needs the resource loader initialised.
        PDFBoxResourceLoader.init(activity);
        // try-with-resources closes the loaded document even when the page count assertion fails.
        try (PDDocument document = PDDocument.load(saved[0])) {
            assertEquals(4, document.getNumberOfPages());
        }
        assertEquals(SavedCardsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recreatedCardKeepsItsPagesAndSaves() {
        Intent card = EditCardDetailsActivityTest.done(EditCardDetailsActivityTest.filledForm("btn_groom"));
        ActivityController<PDFCreateActivity> controller = Robolectric.buildActivity(PDFCreateActivity.class, card).setup();
        // recreate destroys and rebuilds the activity as a configuration change would. The
        // fragment pager then restores its pages, the case that savePdf's page lookup handles.
        controller.recreate();
        PDFCreateActivity activity = controller.get();
        shadowOf(getMainLooper()).idle();

        assertEquals("Ravi", text(activity, R.id.groom_nm));
        assertEquals("Asha", text(activity, R.id.bride_name_1));
        assertEquals("Sangeet", text(activity, R.id.fun_name_1));
        assertEquals("Garden Hotel", text(activity, R.id.mrg_venue_1));
        activity.findViewById(R.id.save_pdf).performClick();
        // Saving after re-creation must still produce the file, which needs a view for every
        // restored page.
        assertEquals(1, activity.getExternalFilesDir(null).listFiles().length);
    }

    @Test
    public void savedCardsOpenShareAndDelete() throws Exception {
        File folder = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        File card = new File(folder, "Card_1.pdf");
        // An empty file is enough, because the list only checks the name ending. The text file
        // beside it must not appear.
        new FileOutputStream(card).close();
        new FileOutputStream(new File(folder, "notes.txt")).close();
        SavedCardsActivity activity = Robolectric.buildActivity(SavedCardsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.saved_cards_list);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Card_1.pdf", ((TextView) row.itemView.findViewById(R.id.textview_creation)).getText().toString());

        row.itemView.findViewById(R.id.pdf_list).performClick();
        // The started intent wraps the actual view intent in its EXTRA_INTENT extra, as a chooser
        // intent does.
        Intent open = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Uri.fromFile gives the file URI of the saved card, which both the view and the share
        // intent must carry.
        assertEquals(Uri.fromFile(card), open.getData());
        assertEquals("application/pdf", open.getType());

        row.itemView.findViewById(R.id.share_creation).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals(Uri.fromFile(card), share.getParcelableExtra(Intent.EXTRA_STREAM));

        row.itemView.findViewById(R.id.delete_creation).performClick();
        // Deleting asks first through a dialog. Pressing its ok button removes the file, closes
        // the dialog, shows a toast and empties the list.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btnok).performClick();
        assertFalse(card.exists());
        assertFalse(confirm.isShowing());
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
