/*
 * Collects the details for a wedding card on one form and hands them to PDFCreateActivity. Four
 * model objects live in models at fixed indexes: 0 CoupleInfo, 1 InvitationText, 2
 * FunctionSchedule and 3 FamilyVenue. As the user edits each function row, FunctionAdapter writes
 * that row straight into the shared FunctionSchedule. The add and delete buttons change
 * functionCount between 1 and 4 and rebuild the adapter. The done button checks the first
 * functionCount schedule entries and the text fields, fills the other models according to
 * cardType, and starts the next screen with the list, the layout ids and the count.
 */
package com.mibenix.shadicardmaker.Activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.mibenix.shadicardmaker.R;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.CoupleInfo;
import unnamed.EventDetails;
import unnamed.FamilyVenue;
import unnamed.FunctionSchedule;
import unnamed.InvitationText;

/**
 * Screen state lives in fields that the listeners made in onCreate and the inner adapter share.
 * That is why the pickers and the done handler read and write fields instead of locals.
 */
public class EditCardDetailsActivity extends BaseActivity {

    /**
     * The order of the objects added in onCreate fixes their indexes, and the casts in the delete
     * handler, the done handler and the adapter constructor depend on it. The whole list is sent
     * to the next screen as one Serializable extra.
     */
    List<Object> models = new ArrayList<>();

    /**
     * Read from the "Layouts" extra and passed on under the same key when done is pressed.
     */
    int[] layoutIds;
    /**
     * Number of function rows shown and checked. The add and delete handlers keep it between 1 and
     * 4, and it is also the adapter's item count and the value given to setLayoutIndex.
     */
    int functionCount = 1;
    RecyclerView functionList;
    LinearLayout parentLayout;
    ImageView doneButton,deleteFunctionButton;
    TextInputEditText brideName,brideSurname,brideFatherName,brideMotherName,brideGrandFatherName,brideGrandMotherName,groomName,groomSurname,groomFatherName,groomMotherName,groomGrandFatherName,groomGrandMotherName,otherInvitationFrom,otherInvitationVenue;
    TextView addFunctionButton;
    CheckBox grandparentsCheck;
    /**
     * Set by the loop in the done handler. The loop always runs at least once because
     * functionCount is at least 1, so the value never carries over from an earlier click.
     */
    boolean allFieldsFilled = false;
    /**
     * Follows the grandparents checkbox. It decides whether the done handler requires and fills
     * the grandparent names or blanks the grandparent labels.
     */
    boolean hasGrandparents = false;
    /**
     * Start values for both kinds of date picker, the wedding date and every function row. Each
     * opening resets them to today, with month zero-based as Calendar gives it.
     */
    int year, month, day;
    /**
     * date and dayName hold the last wedding date and its weekday; functionDate holds the last
     * date picked for any function row.
     */
    String date, dayName, functionDate;

    /**
     * The time picker's start values. They are then reused to turn the picked 24-hour time into
     * the 12-hour display.
     */
    public int hour;
    public int minute;
    DatePickerDialog datePickerDialog;
    Calendar calendar;
    /**
     * Read from the "type" extra. "btn_bride" swaps the bride and groom inputs into each other's
     * model slots, and "btn_groom" maps them directly.
     */
    String cardType;
    TextInputEditText dateDayField;
    List<EventDetails> functionDetailsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_card_details);

        // Makes the window fullscreen, which hides the status bar while this screen is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        layoutIds = getIntent().getIntArrayExtra("Layouts");
        cardType = getIntent().getStringExtra("type");
        // Adding in this order gives the fixed indexes 0 to 3 that every later cast relies on.
        models.add(new CoupleInfo());
        models.add(new InvitationText());
        models.add(new FunctionSchedule());
        models.add(new FamilyVenue());
        functionDetailsList.add(new EventDetails());
        functionDetailsList.add(new EventDetails());
        functionDetailsList.add(new EventDetails());
        functionDetailsList.add(new EventDetails());

        // The first adapter shows one row, since functionCount starts at 1.
        functionList = findViewById(R.id.function_list);
        functionList.setLayoutManager(new LinearLayoutManager(this));
        functionList.setAdapter(new FunctionAdapter());

        parentLayout = findViewById(R.id.parent_layout_fun_1);
        brideName = findViewById(R.id.bride_name);
        brideSurname = findViewById(R.id.bride_surname);
        brideFatherName = findViewById(R.id.bride_father_name);
        brideMotherName = findViewById(R.id.bride_mother_name);
        brideGrandFatherName = findViewById(R.id.bride_GrandFname);
        brideGrandMotherName = findViewById(R.id.bride_GrandMname);

        groomName = findViewById(R.id.groom_name);
        groomSurname = findViewById(R.id.groom_surname);
        groomFatherName = findViewById(R.id.groom_father_name);
        groomMotherName = findViewById(R.id.groom_mother_name);
        groomGrandFatherName = findViewById(R.id.groom_GrandFname);
        groomGrandMotherName = findViewById(R.id.groom_GrandMname);

        otherInvitationFrom = findViewById(R.id.other_invitation_from);
        otherInvitationVenue = findViewById(R.id.other_invitation_venu);

        dateDayField = findViewById(R.id.date_day_mrg_1);
        addFunctionButton = findViewById(R.id.add_fun_detail_1);
        deleteFunctionButton = findViewById(R.id.delete_fun_detail_1);
        grandparentsCheck = findViewById(R.id.grandparents_check);

        // The grandparent fields start hidden, matching the unchecked box and hasGrandparents
        // being false.
        brideGrandFatherName.setVisibility(View.GONE);
        brideGrandMotherName.setVisibility(View.GONE);
        groomGrandFatherName.setVisibility(View.GONE);
        groomGrandMotherName.setVisibility(View.GONE);

        // Whatever the card type, all four grandparent fields are shown when the box is checked
        // and hidden when it is cleared. Hidden fields keep their text, but the done handler reads
        // them only while hasGrandparents is true.
        grandparentsCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    hasGrandparents = isChecked;
                    if (cardType.equals("btn_bride")){
                        brideGrandFatherName.setVisibility(View.VISIBLE);
                        brideGrandMotherName.setVisibility(View.VISIBLE);
                        groomGrandFatherName.setVisibility(View.VISIBLE);
                        groomGrandMotherName.setVisibility(View.VISIBLE);
                    }else {
                        groomGrandFatherName.setVisibility(View.VISIBLE);
                        groomGrandMotherName.setVisibility(View.VISIBLE);
                        brideGrandFatherName.setVisibility(View.VISIBLE);
                        brideGrandMotherName.setVisibility(View.VISIBLE);
                    }
                }else {
                    hasGrandparents = isChecked;
                    if (cardType.equals("btn_bride")){
                        brideGrandFatherName.setVisibility(View.GONE);
                        brideGrandMotherName.setVisibility(View.GONE);
                        groomGrandFatherName.setVisibility(View.GONE);
                        groomGrandMotherName.setVisibility(View.GONE);
                    }else {
                        groomGrandFatherName.setVisibility(View.GONE);
                        groomGrandMotherName.setVisibility(View.GONE);
                        brideGrandFatherName.setVisibility(View.GONE);
                        brideGrandMotherName.setVisibility(View.GONE);
                    }

                }
            }
        });

        addFunctionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sum equals 5 only when four rows are already shown, so the count stops at 4.
                // From 3 rows the count becomes 4, and a new adapter is set so the extra row
                // appears. Existing rows are refilled from the shared schedule when they bind.
                if (functionCount+1==5){
                    Toast.makeText(EditCardDetailsActivity.this, "Not more than 4 function",Toast.LENGTH_SHORT).show();
                }else {
                    functionCount ++;
                    functionList.setAdapter(new FunctionAdapter());
                }


            }
        });

        deleteFunctionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With one row left the delete is refused, so at least one function always
                // remains.
                if (functionCount-1==0){
                    Toast.makeText(EditCardDetailsActivity.this, "Minimum 1 Funtion is needed",Toast.LENGTH_SHORT).show();
                }else {
                    // After the decrement the count equals the zero-based index of the removed
                    // last row. Going from 3 rows, the count becomes 2 and clearFunction(2) is
                    // called for the third entry before the list is rebuilt with two rows.
                    functionCount --;
                    FunctionSchedule schedule = (FunctionSchedule) models.get(2);
                    schedule.clearFunction(functionCount );
                    functionList.setAdapter(new FunctionAdapter());
                }


            }
        });

        // TYPE_NULL keeps the soft keyboard away, so this field changes only through the date
        // picker opened on click.
        dateDayField.setInputType(InputType.TYPE_NULL);
        dateDayField.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // calender class's instance and get current date , month and year from calender

                calendar = Calendar.getInstance();

                // The dialog opens on today's date.
                year = calendar.get(Calendar.YEAR); // current year
                month = calendar.get(Calendar.MONTH); // current month
                day = calendar.get(Calendar.DAY_OF_MONTH); // current day

                // date picker dialog
                datePickerDialog = new DatePickerDialog(EditCardDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // set day of month , month and year value in the edit text
                        date = dayOfMonth +"/" + (month + 1) + "/" + year;

                        // The date string is built without zero padding, so day 5 with month index
                        // 2 becomes "5/3/" followed by the year. The pattern reads it back only to
                        // find the weekday.
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        Date parsedDate = null;
                        try {
                            // The string is parsed back only to get the weekday name. If parsing
                            // failed, parsedDate would stay null when it is formatted below.
                            parsedDate = format.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // "EEEE" gives the full weekday name in the default locale. The field
                        // shows the numeric date, a space and that name, and this whole text later
                        // becomes the wedding date.
                        DateFormat dayFormat = new SimpleDateFormat("EEEE");
                        dayName = dayFormat.format(parsedDate);
                        dateDayField.setText(date + " " + dayName);
                    }
                }, year, month, day);
                // Setting the minimum to the current time keeps past days from being picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() );
                datePickerDialog.show();
            }
        });

        doneButton = findViewById(R.id.done_btn);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The intent is built first, but it starts only after every check below passes.
                Intent intent = new Intent(EditCardDetailsActivity.this, PDFCreateActivity.class);

                // The models are fetched by their fixed indexes. These are the same objects the
                // list holds, so the setters below change the list's contents directly.
                CoupleInfo coupleInfo = (CoupleInfo) models.get(0);
                InvitationText invitationText = (InvitationText) models.get(1);
                FamilyVenue familyVenue = (FamilyVenue) models.get(3);
                FunctionSchedule schedule = (FunctionSchedule) models.get(2);

                // The layout index is set to the current count before validation, so it matches
                // the rows shown even if the check fails.
                schedule.setLayoutIndex(functionCount);
                // Only schedule entries 0 to functionCount-1 are checked. With two rows, indexes 0
                // and 1 are examined, and the first entry with an empty name, date, time or venue
                // sets the flag to false and stops the loop.
                for (int i = 1; i<=functionCount; i++){
                    if (schedule.getFunction(i-1).getFunctionName().equals("") || schedule.getFunction(i-1).getDate().equals("") || schedule.getFunction(i-1).getTime().equals("") || schedule.getFunction(i-1).getVenue().equals("")){
                        allFieldsFilled = false;
                        break;
                    }else {
                        allFieldsFilled = true;
                    }
                }

                // The function rows have to be complete first, and only then are the text fields
                // looked at.
                if (allFieldsFilled){

                        // The grandparent fields are not part of this check. They are required
                        // further down, and only when the checkbox is ticked.
                        if (!TextUtils.isEmpty(brideName.getText().toString().trim()) && !TextUtils.isEmpty(brideSurname.getText().toString().trim()) && !TextUtils.isEmpty(brideFatherName.getText().toString().trim())
                                && !TextUtils.isEmpty(brideMotherName.getText().toString().trim()) && !TextUtils.isEmpty(groomName.getText().toString().trim()) && !TextUtils.isEmpty(groomSurname.getText().toString().trim())
                                && !TextUtils.isEmpty(groomFatherName.getText().toString().trim()) && !TextUtils.isEmpty(groomMotherName.getText().toString().trim())
                                && !TextUtils.isEmpty(otherInvitationVenue.getText().toString().trim()) && !TextUtils.isEmpty(otherInvitationFrom.getText().toString().trim())
                                && !TextUtils.isEmpty(dateDayField.getText().toString().trim())){

                            // For a bride card, each bride input goes into a groom slot and each
                            // groom input into a bride slot. The "Son of" and "Daughter of" labels
                            // swap too, so each label still fits the person typed into that side.
                            if (cardType.equals("btn_bride")) {
                                coupleInfo.setGroomName(brideName.getText().toString().trim());
                                coupleInfo.setBrideName(groomName.getText().toString().trim());
                                coupleInfo.setWeddingDate(dateDayField.getText().toString().trim());

                                // The grand-child labels are swapped the same way. They are set
                                // before the grandparent check and blanked again below when the
                                // box is not ticked.
                                invitationText.setSonOf("Daughter of");
                                invitationText.setDaughterOf("Son of");
                                invitationText.setGrandDaughterOf("Grand son of");
                                invitationText.setGrandSonOf("Grand daughter of");

                                invitationText.setGroomName(brideName.getText().toString().trim());
                                invitationText.setGroomSurname(brideSurname.getText().toString().trim());
                                invitationText.setGroomFatherName(brideFatherName.getText().toString().trim());
                                invitationText.setGroomMotherName(brideMotherName.getText().toString().trim());

                                invitationText.setBrideName(groomName.getText().toString().trim());
                                invitationText.setBrideSurname(groomSurname.getText().toString().trim());
                                invitationText.setBrideFatherName(groomFatherName.getText().toString().trim());
                                invitationText.setBrideMotherName(groomMotherName.getText().toString().trim());

                                // Venue and family name come from the same fields for both card
                                // types.
                                familyVenue.setVenue(otherInvitationVenue.getText().toString().trim());
                                familyVenue.setFamilyName(otherInvitationFrom.getText().toString().trim());
                                // When the box is ticked, all four grandparent names must be
                                // non-blank after trimming, or nothing is sent.
                                if (hasGrandparents){
                                    if (!TextUtils.isEmpty(brideGrandFatherName.getText().toString().trim()) && !TextUtils.isEmpty(brideGrandMotherName.getText().toString().trim())
                                            && !TextUtils.isEmpty(groomGrandFatherName.getText().toString().trim()) && !TextUtils.isEmpty(groomGrandMotherName.getText().toString().trim())) {

                                        // The separator includes its own spaces, so the pieces can
                                        // be joined without adding any.
                                        invitationText.setGrandSonMr("Mr.");
                                        invitationText.setGrandSonAnd(" & ");
                                        invitationText.setGrandSonMrs("Mrs.");

                                        invitationText.setGrandDaughterAnd(" & ");
                                        invitationText.setGrandDaughterMr("Mr.");
                                        invitationText.setGrandDaughterMrs("Mrs.");

                                        // In the bride layout the grandparent names cross over in
                                        // the same way as the names: bride grandparents go to the
                                        // groom slots and groom grandparents go to the bride
                                        // slots, each pair with its own side's surname.
                                        invitationText.setGroomGrandfatherName(brideGrandFatherName.getText().toString().trim());
                                        invitationText.setGroomGrandmotherName(brideGrandMotherName.getText().toString().trim());
                                        invitationText.setBrideGrandfatherName(groomGrandFatherName.getText().toString().trim());
                                        invitationText.setBrideGrandmotherName(groomGrandMotherName.getText().toString().trim());

                                        // Each surname gets a leading space so it can follow a
                                        // first name directly. The groom side has a single surname
                                        // for both grandparents, and the bride side has separate
                                        // ones for grandfather and grandmother.
                                        invitationText.setGroomGrandparentSurname(" " + brideSurname.getText().toString().trim());
                                        invitationText.setBrideGrandfatherSurname(" " + groomSurname.getText().toString().trim());
                                        invitationText.setBrideGrandmotherSurname(" " + groomSurname.getText().toString().trim());

                                    } else {
                                        // The return leaves the click handler before the models
                                        // are stored or the next screen starts. Any setters
                                        // already called on coupleInfo and invitationText above
                                        // stay applied to those objects.
                                        Toast.makeText(EditCardDetailsActivity.this, "Grandparents name missing...", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }else {
                                    // Without grandparents, every grand-child label, title,
                                    // separator and grandparent surname is set to an empty string.
                                    invitationText.setGrandSonOf("");
                                    invitationText.setGrandSonMr("");
                                    invitationText.setGrandSonAnd("");
                                    invitationText.setGrandSonMrs("");

                                    invitationText.setGrandDaughterOf("");
                                    invitationText.setGrandDaughterAnd("");
                                    invitationText.setGrandDaughterMr("");
                                    invitationText.setGrandDaughterMrs("");

                                    invitationText.setGroomGrandparentSurname("");
                                    invitationText.setBrideGrandfatherSurname("");
                                    invitationText.setBrideGrandmotherSurname("");
                                }

                            }else if (cardType.equals("btn_groom")){
                                coupleInfo.setBrideName(brideName.getText().toString().trim());
                                coupleInfo.setGroomName(groomName.getText().toString().trim());
                                coupleInfo.setWeddingDate(dateDayField.getText().toString().trim());

                                // Only the child labels are set here; in this branch the
                                // grand-child labels are set inside the grandparent check below.
                                invitationText.setSonOf("Son of");
                                invitationText.setDaughterOf("Daughter of");

                                invitationText.setBrideName(brideName.getText().toString().trim());
                                invitationText.setBrideSurname(brideSurname.getText().toString().trim());
                                invitationText.setBrideFatherName(brideFatherName.getText().toString().trim());
                                invitationText.setBrideMotherName(brideMotherName.getText().toString().trim());

                                invitationText.setGroomName(groomName.getText().toString().trim());
                                invitationText.setGroomSurname(groomSurname.getText().toString().trim());
                                invitationText.setGroomFatherName(groomFatherName.getText().toString().trim());
                                invitationText.setGroomMotherName(groomMotherName.getText().toString().trim());

                                familyVenue.setVenue(otherInvitationVenue.getText().toString().trim());
                                familyVenue.setFamilyName(otherInvitationFrom.getText().toString().trim());
                                if (hasGrandparents){
                                    if (!TextUtils.isEmpty(brideGrandFatherName.getText().toString().trim()) && !TextUtils.isEmpty(brideGrandMotherName.getText().toString().trim())
                                            && !TextUtils.isEmpty(groomGrandFatherName.getText().toString().trim()) && !TextUtils.isEmpty(groomGrandMotherName.getText().toString().trim())) {

                                        invitationText.setGrandSonOf("Grand son of");
                                        invitationText.setGrandSonMr("Mr.");
                                        invitationText.setGrandSonAnd(" & ");
                                        invitationText.setGrandSonMrs("Mrs.");

                                        invitationText.setGrandDaughterOf("Grand daughter of");
                                        invitationText.setGrandDaughterAnd(" & ");
                                        invitationText.setGrandDaughterMr("Mr.");
                                        invitationText.setGrandDaughterMrs("Mrs.");

                                        // These fields map directly, as the couple's names do in
                                        // this branch.
                                        invitationText.setGroomGrandfatherName(groomGrandFatherName.getText().toString().trim());
                                        invitationText.setGroomGrandmotherName(groomGrandMotherName.getText().toString().trim());
                                        invitationText.setBrideGrandfatherName(brideGrandFatherName.getText().toString().trim());
                                        invitationText.setBrideGrandmotherName(brideGrandMotherName.getText().toString().trim());

                                        // Each side's grandparents carry that side's surname.
                                        invitationText.setGroomGrandparentSurname(" " + groomSurname.getText().toString().trim());
                                        invitationText.setBrideGrandfatherSurname(" " + brideSurname.getText().toString().trim());
                                        invitationText.setBrideGrandmotherSurname(" " + brideSurname.getText().toString().trim());

                                    } else {
                                        // The same early return as in the bride branch: no screen
                                        // is started, and the values already set on the models
                                        // stay set.
                                        Toast.makeText(EditCardDetailsActivity.this, "Grandparents name missing...", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }else {
                                    // The same blanking as in the bride branch, so no grandparent
                                    // wording is left from an earlier press made with the box
                                    // ticked.
                                    invitationText.setGrandSonOf("");
                                    invitationText.setGrandSonMr("");
                                    invitationText.setGrandSonAnd("");
                                    invitationText.setGrandSonMrs("");

                                    invitationText.setGrandDaughterOf("");
                                    invitationText.setGrandDaughterMr("");
                                    invitationText.setGrandDaughterAnd("");
                                    invitationText.setGrandDaughterMrs("");

                                    invitationText.setGroomGrandparentSurname("");
                                    invitationText.setBrideGrandfatherSurname("");
                                    invitationText.setBrideGrandmotherSurname("");
                                }
                            }

                            // Putting the objects back at their own indexes keeps the fixed order
                            // that the receiving screen gets.
                            models.set(0, coupleInfo);
                            models.set(1, invitationText);
                            models.set(3, familyVenue);
                            // let's run the intent
                            intent.putExtra("ModelList", (Serializable) models);
                            // The layout ids pass through unchanged, and the function count goes
                            // with them so the receiver knows how many schedule entries are in
                            // use.
                            intent.putExtra("Layouts", layoutIds);
                            intent.putExtra("fcount", functionCount);
                            intent.putExtra("isaddshow","isaddshow");
                            startActivity(intent);
                        }


                }else {
                    // This message appears only when a function row is incomplete.
                    Toast.makeText(EditCardDetailsActivity.this, "Some fields are empty...!!!", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * The adapter shows functionCount rows and edits the shared FunctionSchedule at index 2 of
     * models in place. A new adapter is created every time the count changes.
     */
    public class FunctionAdapter extends RecyclerView.Adapter{


        /**
         * The schedule is taken once, in the constructor. It is the same object as index 2 of
         * models, so adapters rebuilt by add or delete show the values already typed.
         */
        FunctionSchedule schedule;

        public FunctionAdapter() {
            schedule = (FunctionSchedule) models.get(2);
        }

        @Override
        public int getItemCount() {
            // The row count follows the live field, which the add and delete handlers change
            // before each rebuild.
            return functionCount;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All rows use a single view type and layout.
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The cast holds because onCreateViewHolder only creates FunctionViewHolder instances.
            bindFunctionDetails((FunctionViewHolder) holder, position);

        }

        /**
         * Fills the row from the schedule entry at the same position, then attaches the listeners.
         * Each listener builds a new EventDetails from the row's four current field values and
         * stores it at that position, so the entry always mirrors the whole row.
         */
        public void bindFunctionDetails(FunctionViewHolder holder, int position){
            Log.e("FunctionPosition", String.valueOf(position) );
            // The fields are filled before this call adds its watchers, so filling them does not
            // fire those new watchers.
            holder.nameField.setText(schedule.getFunction(position).getFunctionName());
            holder.dateField.setText(schedule.getFunction(position).getDate());
            holder.timeField.setText(schedule.getFunction(position).getTime());
            holder.venueField.setText(schedule.getFunction(position).getVenue());

            holder.nameField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // onTextChanged runs after the text has changed, so the name read here already
                    // includes the latest edit. All four values are trimmed before they are
                    // stored.
                    EventDetails eventDetails = new EventDetails();
                    eventDetails.setFunctionName(holder.nameField.getText().toString().trim());
                    eventDetails.setDate(holder.dateField.getText().toString().trim());
                    eventDetails.setTime(holder.timeField.getText().toString().trim());
                    eventDetails.setVenue(holder.venueField.getText().toString().trim());

                    schedule.setFunction(eventDetails, position);
                    // The layout index is refreshed on every edit, along with the entry, so it
                    // always matches the current count.
                    schedule.setLayoutIndex(functionCount);
                    models.set(2, schedule);

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // As with the wedding date, the keyboard is kept away so the date comes only from the
            // picker.
            holder.dateField.setInputType(InputType.TYPE_NULL);
            holder.dateField.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // calender class's instance and get current date , month and year from calender

                    calendar = Calendar.getInstance();

                    // These are the activity-level fields shared with the wedding-date picker.
                    // Both dialogs reset them to today before they open.
                    year = calendar.get(Calendar.YEAR); // current year
                    month = calendar.get(Calendar.MONTH); // current month
                    day = calendar.get(Calendar.DAY_OF_MONTH); // current day

                    // date picker dialog
                    datePickerDialog = new DatePickerDialog(EditCardDetailsActivity.this, new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            // set day of month , month and year value in the edit text
                            functionDate = dayOfMonth + "/" + (monthOfYear + 1)
                                    + "/" + year;
                            // Function dates keep the unpadded day/month/year form and have no
                            // weekday, unlike the wedding date.
                            holder.dateField.setText(functionDate);

                            // The date field was set just above, so the entry built here already
                            // holds the new date.
                            EventDetails eventDetails = new EventDetails();
                            eventDetails.setFunctionName(holder.nameField.getText().toString().trim());
                            eventDetails.setDate(holder.dateField.getText().toString().trim());
                            eventDetails.setTime(holder.timeField.getText().toString().trim());
                            eventDetails.setVenue(holder.venueField.getText().toString().trim());

                            schedule.setFunction(eventDetails, position);
                            schedule.setLayoutIndex(functionCount);
                            models.set(2, schedule);

                        }
                    }, year, month, day);
                    // As with the wedding date, past days cannot be picked.
                    datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() );
                    datePickerDialog.show();
                }
            });

            holder.timeField.setInputType(InputType.TYPE_NULL);
            holder.timeField.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker opens at the current time and runs in 12-hour mode, set by the
                    // false argument.
                    final Calendar cldr = Calendar.getInstance();
                    hour = cldr.get(Calendar.HOUR_OF_DAY);
                    minute = cldr.get(Calendar.MINUTE);
                    // time picker dialog
                    TimePickerDialog picker = new TimePickerDialog(EditCardDetailsActivity.this,
                            new TimePickerDialog.OnTimeSetListener() {
                                @Override
                                public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                                    String am_pm;
                                    hour = sHour;
                                    minute = sMinute;
                                    // Hours 0 to 11 are marked AM. From 12 up, 12 is subtracted
                                    // and the time is marked PM; hour 0 reads as 12. For example,
                                    // 14:05 is stored as "2:5:PM", with no padding on the minute.
                                    if (sHour < 12) {
                                        am_pm = "AM";
                                    } else {
                                        hour = hour - 12;
                                        am_pm = "PM";
                                    }
                                    if (hour == 0) {
                                        hour = 12;
                                    }
                                    holder.timeField.setText(hour + ":" + sMinute + ":" +am_pm);

                                    // The schedule stores the displayed 12-hour text, so it is the
                                    // time written to the entry.
                                    EventDetails eventDetails = new EventDetails();
                                    eventDetails.setFunctionName(holder.nameField.getText().toString().trim());
                                    eventDetails.setDate(holder.dateField.getText().toString().trim());
                                    eventDetails.setTime(holder.timeField.getText().toString().trim());
                                    eventDetails.setVenue(holder.venueField.getText().toString().trim());

                                    schedule.setFunction(eventDetails, position);
                                    schedule.setLayoutIndex(functionCount);
                                    models.set(2, schedule);

                                }
                            }, hour, minute, false);
                    picker.show();
                }
            });

            // Typing in the venue field updates the stored entry in the same way the name watcher
            // does.
            holder.venueField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    EventDetails eventDetails = new EventDetails();
                    eventDetails.setFunctionName(holder.nameField.getText().toString().trim());
                    eventDetails.setDate(holder.dateField.getText().toString().trim());
                    eventDetails.setTime(holder.timeField.getText().toString().trim());
                    eventDetails.setVenue(holder.venueField.getText().toString().trim());

                    schedule.setFunction(eventDetails, position);
                    schedule.setLayoutIndex(functionCount);
                    models.set(2, schedule);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });



        }

        public FunctionViewHolder inflateViewHolder(ViewGroup parent, int viewType){
            // Inflating with the parent but not attaching lets the layout take the parent's layout
            // params, while the RecyclerView adds the view itself.
            View view = LayoutInflater.from(EditCardDetailsActivity.this).inflate(R.layout.function_details, parent, false);
            return new FunctionViewHolder(view);
        }

        /**
         * Holds the four input fields of one function row, found once when the row is created and
         * reused on every bind.
         */
        public class FunctionViewHolder extends RecyclerView.ViewHolder{
            TextInputEditText nameField, dateField, timeField, venueField;

            public FunctionViewHolder(@NonNull View itemView) {
                super(itemView);

                nameField = itemView.findViewById(R.id.function_name_1);
                dateField = itemView.findViewById(R.id.function_date_1);
                timeField = itemView.findViewById(R.id.function_time_1);
                venueField = itemView.findViewById(R.id.function_venue_1);
            }
        }
    }
}
