/*
 * Robolectric tests of the card details form. Helpers open it for a side with design 0's layouts,
 * type into fields, pick dates and times through the platform picker dialogs, and press done. Done
 * either starts PDFCreateActivity with the models or, for incomplete input, starts nothing and
 * shows a toast. The tests cover what the models carry, how picked times read on a twelve-hour
 * clock, the one-to-four limit on function rows, clearing of deleted rows, the optional
 * grandparents section, and how the bride side swaps the couple's places. CardFlowTest reuses
 * filledForm and done to reach a filled card.
 */
package com.mibenix.shadicardmaker.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenix.shadicardmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.CoupleInfo;
import unnamed.FunctionSchedule;
import unnamed.InvitationText;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditCardDetailsActivityTest {

    /**
     * Starts the form as the preview screen would, with the layouts of gallery position 0 and the
     * side string "btn_groom" or "btn_bride".
     */
    static EditCardDetailsActivity openForm(String side) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCardDetailsActivity.class);
        intent.putExtra("Layouts", StartActivity.layoutRegistry.getLayouts(0));
        intent.putExtra("type", side);
        return Robolectric.buildActivity(EditCardDetailsActivity.class, intent).setup().get();
    }

    /**
     * Sets the text directly, leaving the field as typing would, without any key events.
     */
    static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    /**
     * The month is zero-based as in DatePickerDialog, so 2030, 0, 12 means 12 January 2030.
     * Pressing the positive button calls the form's listener, and idling lets any posted work run.
     */
    static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Idling first lets the RecyclerView lay out a newly added row, because
     * findViewHolderForAdapterPosition finds only rows that are laid out.
     */
    static View functionRow(EditCardDetailsActivity activity, int position) {
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.function_list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The row's day is 10 plus its position, so row 0 gets 10 January 2030 and row 1 gets 11
     * January, later read as "11/1/2030". The time is the given hour with minute 5, and the venue
     * is the name plus " Hall".
     */
    static void fillFunction(EditCardDetailsActivity activity, int position, String name, int hour) {
        View row = functionRow(activity, position);
        type(row, R.id.function_name_1, name);
        pickDate(row.findViewById(R.id.function_date_1), 2030, 0, 10 + position);
        row.findViewById(R.id.function_time_1).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        type(row, R.id.function_venue_1, name + " Hall");
    }

    /**
     * Fills every field of the form with one function, as a user would, and returns the activity.
     */
    static EditCardDetailsActivity filledForm(String side) {
        EditCardDetailsActivity activity = openForm(side);
        // The decor view holds the whole window, so type can reach every form field from it.
        View form = activity.getWindow().getDecorView();
        type(form, R.id.groom_name, "Ravi");
        type(form, R.id.groom_surname, "Sharma");
        type(form, R.id.groom_father_name, "Arun");
        type(form, R.id.groom_mother_name, "Kavita");
        type(form, R.id.bride_name, "Asha");
        type(form, R.id.bride_surname, "Verma");
        type(form, R.id.bride_father_name, "Vikram");
        type(form, R.id.bride_mother_name, "Sunita");
        type(form, R.id.other_invitation_from, "Verma Family");
        type(form, R.id.other_invitation_venu, "Garden Hotel");
        // This wedding date later reads as "12/1/2030 Saturday" in the couple model.
        pickDate(activity.findViewById(R.id.date_day_mrg_1), 2030, 0, 12);
        fillFunction(activity, 0, "Sangeet", 19);
        return activity;
    }

    /**
     * Returns null when done started nothing, which is how the tests detect that validation
     * stopped it.
     */
    static Intent done(EditCardDetailsActivity activity) {
        activity.findViewById(R.id.done_btn).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The extra comes back as a Serializable, so the cast to a list is unchecked.
     */
    @SuppressWarnings("unchecked")
    static List<Object> models(Intent intent) {
        return (List<Object>) intent.getSerializableExtra("ModelList");
    }

    @Test
    public void doneStartsTheCardWithTheEnteredDetails() {
        EditCardDetailsActivity activity = filledForm("btn_groom");
        activity.findViewById(R.id.add_fun_detail_1).performClick();
        fillFunction(activity, 1, "Wedding", 9);

        Intent intent = done(activity);

        assertEquals(PDFCreateActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(StartActivity.layoutRegistry.getLayouts(0), intent.getIntArrayExtra("Layouts"));
        // Two function rows were filled, so the count extra is 2.
        assertEquals(2, intent.getIntExtra("fcount", 0));
        assertEquals("isaddshow", intent.getStringExtra("isaddshow"));
        CoupleInfo couple = (CoupleInfo) models(intent).get(0);
        assertEquals("Ravi", couple.getGroomName());
        // Day and month appear one-based and unpadded, followed by the weekday name.
        assertEquals("12/1/2030 Saturday", couple.getWeddingDate());
        FunctionSchedule schedule = (FunctionSchedule) models(intent).get(2);
        // The function schedule is the third model and records the layout index 2.
        assertEquals(2, schedule.getLayoutIndex());
        assertEquals("Sangeet", schedule.getFunction(0).getFunctionName());
        // Hour 19 reads as 7 with PM. The minute is not padded, so 5 stays "5".
        assertEquals("7:5:PM", schedule.getFunction(0).getTime());
        assertEquals("Wedding", schedule.getFunction(1).getFunctionName());
        assertEquals("11/1/2030", schedule.getFunction(1).getDate());
        assertEquals("9:5:AM", schedule.getFunction(1).getTime());
        assertEquals("Wedding Hall", schedule.getFunction(1).getVenue());
    }

    @Test
    public void noonAndMidnightReadAsTwelve() {
        EditCardDetailsActivity activity = openForm("btn_groom");
        TextView time = functionRow(activity, 0).findViewById(R.id.function_time_1);
        fillFunction(activity, 0, "Lunch", 12);
        // Hour 12 must read as 12 PM and hour 0 as 12 AM: the two ends where dividing by twelve
        // alone would give 0.
        assertEquals("12:5:PM", time.getText().toString());
        fillFunction(activity, 0, "Party", 0);
        assertEquals("12:5:AM", time.getText().toString());
    }

    @Test
    public void freshScheduleKeepsEachFunctionApart() {
        // Each function slot of a new schedule must be its own object, so naming slot 0 leaves
        // slot 1 with its empty name.
        FunctionSchedule schedule = new FunctionSchedule();
        schedule.getFunction(0).setFunctionName("Sangeet");
        assertEquals("", schedule.getFunction(1).getFunctionName());
    }

    @Test
    public void emptyFieldsStopDone() {
        EditCardDetailsActivity activity = openForm("btn_groom");
        // With no field filled, done starts nothing and shows the empty-fields toast.
        assertNull(done(activity));
        assertEquals("Some fields are empty...!!!", ShadowToast.getTextOfLatestToast());

        activity = filledForm("btn_groom");
        // A field holding only a space also stops done.
        type(activity.getWindow().getDecorView(), R.id.bride_father_name, " ");
        assertNull(done(activity));
    }

    @Test
    public void functionsStayBetweenOneAndFour() {
        EditCardDetailsActivity activity = openForm("btn_groom");
        RecyclerView list = activity.findViewById(R.id.function_list);

        // Deleting the only row is refused with a toast, so the list keeps one row.
        activity.findViewById(R.id.delete_fun_detail_1).performClick();
        assertEquals("Minimum 1 Funtion is needed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());

        // Starting from one row, four adds would make five, so the last add is refused and the
        // list stops at four.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.add_fun_detail_1).performClick();
        }
        assertEquals("Not more than 4 function", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void deletedFunctionIsCleared() {
        EditCardDetailsActivity activity = filledForm("btn_groom");
        activity.findViewById(R.id.add_fun_detail_1).performClick();
        fillFunction(activity, 1, "Wedding", 9);
        // After a delete and an add, the new second row must come back empty, not with the deleted
        // row's text. Its empty fields then stop done.
        activity.findViewById(R.id.delete_fun_detail_1).performClick();
        activity.findViewById(R.id.add_fun_detail_1).performClick();

        TextView name = functionRow(activity, 1).findViewById(R.id.function_name_1);
        assertEquals("", name.getText().toString());
        assertNull(done(activity));
    }

    @Test
    public void missingGrandparentStopsDone() {
        EditCardDetailsActivity activity = filledForm("btn_groom");
        // Ticking the box shows the grandparents fields, checked here through the bride's
        // grandmother field.
        activity.<TextView>findViewById(R.id.grandparents_check).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bride_GrandMname).getVisibility());
        View form = activity.getWindow().getDecorView();
        type(form, R.id.groom_GrandFname, "Mohan");
        type(form, R.id.groom_GrandMname, "Geeta");
        // Only three of the four names are typed, so done is refused with the grandparents toast.
        type(form, R.id.bride_GrandFname, "Prakash");

        assertNull(done(activity));
        assertEquals("Grandparents name missing...", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Ticks the grandparents box, fills the four names, presses done and shows the card.
     */
    static PDFCreateActivity cardWithGrandparents(String side) {
        EditCardDetailsActivity activity = filledForm(side);
        activity.<TextView>findViewById(R.id.grandparents_check).performClick();
        View form = activity.getWindow().getDecorView();
        type(form, R.id.groom_GrandFname, "Mohan");
        type(form, R.id.groom_GrandMname, "Geeta");
        type(form, R.id.bride_GrandFname, "Prakash");
        type(form, R.id.bride_GrandMname, "Kamala");
        // done's intent starts the card directly, and idling lets its pages build their views
        // before they are read.
        PDFCreateActivity card = Robolectric.buildActivity(PDFCreateActivity.class, done(activity)).setup().get();
        shadowOf(getMainLooper()).idle();
        return card;
    }

    /**
     * Joins the texts of several views in the given order, so a printed line split across many
     * views can be compared as one string.
     */
    static String line(PDFCreateActivity card, int... ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(((TextView) card.findViewById(id)).getText());
        }
        return text.toString();
    }

    /**
     * The card's second page: the grandchild label and grandparents in the groom slots, then in
     * the bride slots.
     */
    static void assertGrandparents(PDFCreateActivity card, String groomSlotLabel, String groomSlotLine,
                                   String brideSlotLabel, String brideSlotLine) {
        // Each slot's line joins seven views: title, first name, surname, joiner, title, first
        // name, surname. Any spacing in the expected line must come from the views' own texts.
        assertEquals(groomSlotLabel, line(card, R.id.grand_son_of));
        assertEquals(groomSlotLine, line(card, R.id.grand_son_mr, R.id.groom_grandF_name,
                R.id.surname_groom_grandF_name, R.id.grand_son_and, R.id.grand_son_mrs, R.id.groom_grandM_name,
                R.id.surname_groom_grandM_name));
        assertEquals(brideSlotLabel, line(card, R.id.grand_daughter_of));
        assertEquals(brideSlotLine, line(card, R.id.grand_daughter_mr, R.id.bride_grandF_name,
                R.id.surname_bride_grandF_name, R.id.grand_daughter_and, R.id.grand_daughter_mrs,
                R.id.bride_grandM_name, R.id.surname_bride_grandM_name));
    }

    @Test
    public void groomSideGrandparentsCarryTheirSideSurname() {
        // On the groom side, the grandparents typed in the groom fields carry the groom's surname
        // and fill the groom slots.
        assertGrandparents(cardWithGrandparents("btn_groom"),
                "Grand son of", "Mr.Mohan Sharma & Mrs.Geeta Sharma",
                "Grand daughter of", "Mr.Prakash Verma & Mrs.Kamala Verma");
    }

    @Test
    public void brideSideGrandparentsCarryTheirSideSurname() {
        // On the bride side the bride takes the first place. Her name shows in the first name
        // slot, and her grandparents move to the first slot under the granddaughter label.
        PDFCreateActivity card = cardWithGrandparents("btn_bride");

        assertEquals("Asha", line(card, R.id.groom_name_1));
        assertGrandparents(card,
                "Grand daughter of", "Mr.Prakash Verma & Mrs.Kamala Verma",
                "Grand son of", "Mr.Mohan Sharma & Mrs.Geeta Sharma");
    }

    @Test
    public void brideSidePutsTheBrideFirst() {
        Intent intent = done(filledForm("btn_bride"));

        CoupleInfo couple = (CoupleInfo) models(intent).get(0);
        // The bride side swaps the couple in the models. The getters named for the groom return
        // the bride's details and the reverse, and the two labels swap.
        assertEquals("Asha", couple.getGroomName());
        assertEquals("Ravi", couple.getBrideName());
        InvitationText text = (InvitationText) models(intent).get(1);
        assertEquals("Daughter of", text.getSonOf());
        assertEquals("Son of", text.getDaughterOf());
        assertEquals("Verma", text.getGroomSurname());
        assertEquals("Arun", text.getBrideFatherName());
        // With grandparents left unticked, the grandchild label stays empty.
        assertEquals("", text.getGrandSonOf());
    }
}
