/*
 * Robolectric tests drive the contractor's permit flow one screen at a time: sign in, pick a work
 * category, add workers, then fill the site work permit, hot work, asbestos and induction forms,
 * ending on the dashboard. Each screen is opened from the one before, so the order of steps in a
 * test is the order the app requires. stored() reads back what the backend holds for permit "9" by
 * walking a dotted key path through its JSON. The generic helpers answerAll and choose fill every
 * check box on a form and pick a single row from the latest search dialog. Repeated Next presses
 * and back-arrow returns are expected to update permit "9", and the tests check this by asserting
 * that no permit "10" appears.
 */
package com.privaria.feedbacksystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.google.gson.JsonElement;
import com.privaria.feedbacksystem.helpers.DatePickerHelper;
import com.privaria.feedbacksystem.helpers.TimePickerHelper;
import com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen.ContractorsScreen;
import com.privaria.feedbacksystem.ui.contractor.createFormScreen.ContractorCreateFormScreen;
import com.privaria.feedbacksystem.ui.contractor.dashboard.ContractorDashboardScreen;
import com.privaria.feedbacksystem.ui.formsScreen.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInBackend;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ContractorPermitTest extends AppTest {

    /**
     * Toast text expected whenever a form is submitted with a required field left empty.
     */
    private static final String REQUIRED = "Please fill in all the required fields";
    /**
     * One worker as the backend stores it, reused in the stored list checks and in the intent
     * extra.
     */
    private static final String ANN = "{\"first_name\":\"Ann\",\"sur_name\":\"Lee\"}";

    /**
     * End to end: three workers are added and the middle one deleted, and hot work is answered Yes
     * on the permit form and asbestos Yes on the hot work form. The route is therefore permit, hot
     * work, asbestos, induction, dashboard, and each section's answers are then checked in the
     * stored permit.
     */
    @Test
    public void contractorFillsEverySectionAndSeesThePermitAwaitingApproval() {
        ContractorCreateFormScreen home = next(signIn("contractor@example.com", "contractor123"),
                ContractorCreateFormScreen.class);
        assertEquals("Brightline Electrical Ltd", text(home, R.id.txtContractorCompanyName));
        click(home, R.id.loutCreateFormView);
        ContractorsScreen workers = next(home, ContractorsScreen.class);
        click(workers, R.id.edtSelectCategory);
        // "roo" narrows the category dialog to one match so choose can click row 0, and the field
        // then reads "Roofing".
        choose("roo");
        assertEquals("Roofing", text(workers, R.id.edtSelectCategory));
        addWorker(workers, "Ann", "Lee");
        addWorker(workers, "Bob", "Stone");
        addWorker(workers, "Cy", "Moss");
        RecyclerView current = workers.findViewById(R.id.recyclerViewCurrentWorkers);
        // Row 1 is Bob Stone, and deleting it leaves Ann Lee and Cy Moss, the pair later found in
        // sub_contractors and on the dashboard row.
        row(current, 1).findViewById(R.id.icDelete).performClick();
        assertEquals(2, current.getAdapter().getItemCount());
        click(workers, R.id.loutAddContractorNextSection);

        SiteWorkPermitFormsActivity permit = next(workers, SiteWorkPermitFormsActivity.class);
        // An empty skippedYes answers every Yes/No pair No, asbestos included, and hot work is
        // switched to Yes by the click after.
        fillPermit(permit, "south", "Loading bay", "");
        click(permit, R.id.chkHotWorkRequiredYes);
        // With asbestos answered No the asbestos section stays hidden.
        assertEquals(View.GONE, permit.findViewById(R.id.loutAsbestosFormView).getVisibility());
        click(permit, R.id.loutNextSection);

        HotWorkFormsActivity hot = next(permit, HotWorkFormsActivity.class);
        fillHotWork(hot, "Roof plant room");
        // Asbestos Yes on the hot work form sends the flow to the asbestos form instead of
        // straight to induction.
        click(hot, R.id.chkHotAsbestosRequiredYes);
        click(hot, R.id.loutHotWorksNextSection);

        AsbestosFormActivity asbestos = next(hot, AsbestosFormActivity.class);
        // Each text field gets "x" so that only the date and time pickers decide whether the form
        // is complete.
        for (int id : new int[] {R.id.edtBuilding, R.id.edtLocation, R.id.edtAsbestosRegister,
                R.id.edtCompanyDepartment, R.id.edtSupervisor, R.id.edtWorktobecarriedout, R.id.edtRiskAssessment})
            type(asbestos, id, "x");
        // The supervisor gets a real name so its storage can be checked. Each picker below is
        // found by tag and its callback is called directly with a null view, which fills the field
        // as a user's choice would.
        type(asbestos, R.id.edtSupervisor, "Jo Reed");
        ((DatePickerHelper) picker(asbestos, R.id.edtPermitValidFrom, "DATE")).onDateSet(null, 2025, 0, 15);
        ((TimePickerHelper) picker(asbestos, R.id.edtPermitValidFromTime, "TIME")).onTimeSet(null, 9, 30);
        ((DatePickerHelper) picker(asbestos, R.id.edtUntilDateTime, "DATE")).onDateSet(null, 2025, 0, 16);
        // The until-time has not been set yet, so this submit must fail with the required-fields
        // toast and start no screen.
        click(asbestos, R.id.loutAsbestosNextSection);
        assertEquals(REQUIRED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(asbestos).getNextStartedActivity());
        ((TimePickerHelper) picker(asbestos, R.id.edtUntilTime, "TIME")).onTimeSet(null, 17, 5);
        click(asbestos, R.id.loutAsbestosNextSection);

        InductionFormActivity induction = next(asbestos, InductionFormActivity.class);
        // Name and company come prefilled, which leaves the signature as the only empty field, so
        // the first submit fails.
        assertEquals("Carl Mason", text(induction, R.id.edtPreworkContractorNameprint));
        assertEquals("Brightline Electrical Ltd", text(induction, R.id.edtPreworkContractorCompany));
        click(induction, R.id.loutInductionNextSection);
        assertEquals(REQUIRED, ShadowToast.getTextOfLatestToast());
        sign(induction, R.id.edtPreworkContractorSignature);
        click(induction, R.id.loutInductionNextSection);

        ContractorDashboardScreen dashboard = next(induction, ContractorDashboardScreen.class);
        RecyclerView rows = dashboard.findViewById(R.id.rcvDashboardList);
        // Eight rows: the new permit plus the seven that the dashboard test finds for the same
        // contractor.
        assertEquals(8, rows.getAdapter().getItemCount());
        View top = row(rows, 0);
        // The new permit, id 9, sorts to the top with status "Awaiting approval".
        assertEquals("AMZ 9", text(top, R.id.txtPermitId));
        assertEquals("Awaiting approval", text(top, R.id.txtStatus));
        // Row 1 of the nested worker list is Cy Moss because Bob Stone was deleted.
        assertEquals("Cy Moss", text(row(top.findViewById(R.id.rcvSubContractorList), 1), R.id.txtContractorName));

        // Roofing is stored as category "2" and the "south" site as "2". hot_works_conducted is
        // "1" for Yes, against "2" for No in the permit-form test.
        assertEquals("2", stored("work_permit.category_id"));
        assertEquals("2", stored("work_permit.site_id"));
        assertEquals("1", stored("work_permit.hot_works_conducted"));
        assertEquals("[" + ANN + ",{\"first_name\":\"Cy\",\"sur_name\":\"Moss\"}]", stored("sub_contractors"));
        assertEquals("Roof plant room", stored("hot_work.hotwork_location"));
        assertEquals("Jo Reed", stored("asbestos_permit.asbestos_supervisor"));
        // Times are stored in 12-hour form with zero padding: 9:30 becomes "09:30 AM" and 17:05
        // becomes "05:05 PM".
        assertEquals("09:30 AM", stored("asbestos_permit.permit_valid_time"));
        // Only the day is checked, so the assertion does not depend on the stored date layout.
        assertTrue(stored("asbestos_permit.util_valid_date").contains("16"));
        assertEquals("05:05 PM", stored("asbestos_permit.util_valid_time"));
        // The signature is stored as a file name ending in ".png".
        assertTrue(stored("induction_permit.prework_signature").endsWith(".png"));
    }

    /**
     * Next needs a category, and Add needs both names non-blank. A tile tap also selects a
     * category, and the workers reach the permit form as JSON in an intent extra.
     */
    @Test
    public void workersScreenNeedsACategoryAndFullNamesAndTakesATile() {
        signInAs("1", "3", "Carl Mason", "Brightline Electrical Ltd");
        ContractorCreateFormScreen home = Robolectric.setupActivity(ContractorCreateFormScreen.class);
        // Skip opens the dashboard, and home is reused afterwards to open the workers screen.
        click(home, R.id.loutSkip);
        next(home, ContractorDashboardScreen.class);
        click(home, R.id.loutCreateFormView);
        ContractorsScreen workers = next(home, ContractorsScreen.class);

        click(workers, R.id.loutAddContractorNextSection);
        assertEquals("Please select work category", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(workers).getNextStartedActivity());
        // A first name of one space is refused just like an empty one.
        addWorker(workers, " ", "Lee");
        assertEquals("Please enter first name", ShadowToast.getTextOfLatestToast());
        addWorker(workers, "Ann", "");
        assertEquals("Please enter last name", ShadowToast.getTextOfLatestToast());
        // Neither refused worker was added to the list.
        assertEquals(0, ((RecyclerView) workers.findViewById(R.id.recyclerViewCurrentWorkers)).getAdapter().getItemCount());

        // Tile 3 in the category list maps to category id "3".
        row(workers.findViewById(R.id.recyclerViewContractorCategory), 3).performClick();
        click(workers, R.id.loutAddContractorNextSection);
        SiteWorkPermitFormsActivity permit = next(workers, SiteWorkPermitFormsActivity.class);
        assertEquals("3", permit.getIntent().getStringExtra("EXTRAA_CATEGORY_ID"));
        // With no workers the extra is an empty string rather than an empty JSON list.
        assertEquals("", permit.getIntent().getStringExtra("EXTRAA_CONTRACTOR_LIST"));

        click(home, R.id.loutCreateFormView);
        workers = next(home, ContractorsScreen.class);
        // A first name containing a space is kept whole in the JSON.
        addWorker(workers, "Mary Ann", "Lee");
        row(workers.findViewById(R.id.recyclerViewContractorCategory), 3).performClick();
        click(workers, R.id.loutAddContractorNextSection);
        assertEquals("{\"subcontractors_list\":[{\"first_name\":\"Mary Ann\",\"sur_name\":\"Lee\"}]}",
                next(workers, SiteWorkPermitFormsActivity.class).getIntent().getStringExtra("EXTRAA_CONTRACTOR_LIST"));
    }

    /**
     * Leaving the asbestos pair unanswered blocks submit and stores nothing. Answering Yes opens
     * the asbestos form and stores permit 9, and a repeated Next or a return through the back
     * arrow keeps updating 9.
     */
    @Test
    public void permitFormAsksEveryAnswerAndRoutesByThem() {
        SiteWorkPermitFormsActivity permit = openPermitForm("");
        // Passing the asbestos Yes id as skippedYes leaves that pair unanswered while the section
        // stays visible.
        fillPermit(permit, "north", "Yard", "chkAsbestosRequiredYes");
        assertEquals(View.VISIBLE, permit.findViewById(R.id.loutAsbestosFormView).getVisibility());
        click(permit, R.id.loutNextSection);
        assertEquals(REQUIRED, ShadowToast.getTextOfLatestToast());
        // The failed submit stored no permit.
        assertNull(backend.permit("9"));

        // No, then Yes: ticking Yes must untick No, so the pair acts as a single choice.
        click(permit, R.id.chkAsbestosRequiredNo);
        click(permit, R.id.chkAsbestosRequiredYes);
        assertFalse(((CheckBox) permit.findViewById(R.id.chkAsbestosRequiredNo)).isChecked());
        click(permit, R.id.loutNextSection);
        AsbestosFormActivity asbestos = next(permit, AsbestosFormActivity.class);
        // Site "north" is stored as "1", hot work No as "2", and no workers as "[]".
        assertEquals("1", stored("work_permit.site_id"));
        assertEquals("2", stored("work_permit.hot_works_conducted"));
        assertEquals("[]", stored("sub_contractors"));
        // A second Next on the same form opens the asbestos form again but must not create permit
        // 10.
        click(permit, R.id.loutNextSection);
        next(permit, AsbestosFormActivity.class);
        assertNull(backend.permit("10"));

        // The back arrow finishes the asbestos form, and its result is handed to the permit form.
        // Switching asbestos to No then routes to induction with the same permit id "9".
        click(asbestos, R.id.imgFormBack);
        shadowOf(permit).receiveResult(asbestos.getIntent(), Activity.RESULT_OK, shadowOf(asbestos).getResultIntent());
        click(permit, R.id.chkAsbestosRequiredNo);
        click(permit, R.id.loutNextSection);
        InductionFormActivity induction = next(permit, InductionFormActivity.class);
        assertEquals("9", induction.getIntent().getStringExtra("WORK_PERMIT_ID"));
        assertNull(backend.permit("10"));
    }

    /**
     * Ann comes in through the intent extra. After going back from hot work, changing the location
     * and pressing Next, permit 9 holds "Gate 2" and no permit 10 exists.
     */
    @Test
    public void hotWorkBackArrowMakesNextUpdateTheSamePermit() {
        SiteWorkPermitFormsActivity permit = openPermitForm("{\"subcontractors_list\":[" + ANN + "]}");
        fillPermit(permit, "north", "Gate 1", "");
        click(permit, R.id.chkHotWorkRequiredYes);
        click(permit, R.id.loutNextSection);
        HotWorkFormsActivity hot = next(permit, HotWorkFormsActivity.class);
        click(hot, R.id.loutHotWorksNextSection);
        assertEquals(REQUIRED, ShadowToast.getTextOfLatestToast());
        // A failed hot work submit leaves hot_work_valid at "0".
        assertEquals("0", stored("hot_work_valid"));

        click(hot, R.id.imgFormBack);
        assertTrue(hot.isFinishing());
        // receiveResult delivers the hot work form's result to the permit form as Android would
        // when the form finishes.
        shadowOf(permit).receiveResult(hot.getIntent(), Activity.RESULT_OK, shadowOf(hot).getResultIntent());
        type(permit, R.id.edtLocation, "Gate 2");
        click(permit, R.id.loutNextSection);
        hot = next(permit, HotWorkFormsActivity.class);
        assertEquals("9", hot.getIntent().getStringExtra("WORK_PERMIT_ID"));
        assertNull(backend.permit("10"));
        assertEquals("Gate 2", stored("work_permit.site_location"));
        assertEquals("[" + ANN + "]", stored("sub_contractors"));

        fillHotWork(hot, "Boiler house");
        click(hot, R.id.loutHotWorksNextSection);
        next(hot, InductionFormActivity.class);
        assertEquals("Boiler house", stored("hot_work.hotwork_location"));
        // A completed hot work form sets hot_work_valid to "1". Asbestos answered No leaves
        // asbestos_work_valid at "0" and goes straight to induction.
        assertEquals("1", stored("hot_work_valid"));
        assertEquals("0", stored("asbestos_work_valid"));
    }

    /**
     * Seven permits are listed newest first, each with its status and background colour. After the
     * backend's permits are cleared, a refresh shows the empty view and hides the result view, and
     * the back arrow finishes the dashboard and opens home.
     */
    @Test
    public void dashboardShowsPermitsByStatusRefreshesAndLeadsHome() throws Exception {
        signInAs("1", "3", "Carl Mason", "Brightline Electrical Ltd");
        ContractorDashboardScreen dashboard = Robolectric.setupActivity(ContractorDashboardScreen.class);
        settle();
        RecyclerView rows = dashboard.findViewById(R.id.rcvDashboardList);
        assertEquals(7, rows.getAdapter().getItemCount());
        // Each entry is the permit number plus status; substring(4) drops the first four
        // characters, so "AMZ 8" becomes "8".
        String[] statuses = {"8 Awaiting approval", "6 Signed off", "5 Contractor signed off", "4 Approved",
                "3 Rejected", "2 Awaiting approval", "1 Incomplete"};
        // Signed off, Approved and Rejected rows get their own colour, while every other status,
        // Contractor signed off included, stays white.
        int[] colours = {R.color.whiteColor, R.color.signedOffCompleteColor, R.color.whiteColor, R.color.approved,
                R.color.rejected, R.color.whiteColor, R.color.whiteColor};
        for (int i = 0; i < statuses.length; i++) {
            View cell = row(rows, i);
            assertEquals(statuses[i], text(cell, R.id.txtPermitId).substring(4) + " " + text(cell, R.id.txtStatus));
            assertEquals(dashboard.getResources().getColor(colours[i]),
                    ((ColorDrawable) cell.findViewById(R.id.loutContractorDashboard).getBackground()).getColor());
        }
        assertEquals("Omar Khan", text(row(row(rows, 3).findViewById(R.id.rcvSubContractorList), 1),
                R.id.txtContractorName));
        assertEquals(View.GONE, dashboard.findViewById(R.id.txtEmptyView).getVisibility());

        // Reflection reaches the backend's permits map so it can be emptied without any request
        // through the app.
        Field permits = StandInBackend.class.getDeclaredField("permits");
        permits.setAccessible(true);
        ((Map<?, ?>) permits.get(backend)).clear();
        refresh(dashboard);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.txtEmptyView).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.loutResultView).getVisibility());

        click(dashboard, R.id.imgFormBack);
        assertTrue(dashboard.isFinishing());
        next(dashboard, ContractorCreateFormScreen.class);
    }

    /**
     * Walks permit "9"'s JSON one key at a time, so "work_permit.site_id" reads work_permit and
     * then site_id. Primitives return their string value, while lists and objects return compact
     * JSON text, which is how sub_contractors is compared. A missing key makes Gson's get return
     * null, and the next step then throws.
     */
    private String stored(String path) {
        JsonElement value = backend.permit("9");
        for (String key : path.split("\\."))
            value = value.getAsJsonObject().get(key);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /**
     * Opens the permit form directly with the extras the workers screen sends: view type, category
     * "1" and the given worker JSON.
     */
    private static SiteWorkPermitFormsActivity openPermitForm(String workers) {
        signInAs("1", "3", "Carl Mason", "Brightline Electrical Ltd");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteWorkPermitFormsActivity.class)
                .putExtra("EXTRAA_VIEW_TYPE", "FROM_CREATE_CONTRACTOR").putExtra("EXTRAA_CATEGORY_ID", "1")
                .putExtra("EXTRAA_CONTRACTOR_LIST", workers);
        SiteWorkPermitFormsActivity form = Robolectric.buildActivity(SiteWorkPermitFormsActivity.class, intent)
                .setup().get();
        settle();
        return form;
    }

    /**
     * skippedYes names a Yes box whose pair is left unanswered, and an empty string answers every
     * pair.
     */
    private static void fillPermit(Activity form, String site, String location, String skippedYes) {
        click(form, R.id.edtSite);
        choose(site);
        type(form, R.id.edtLocation, location);
        type(form, R.id.edtWorkToBePerformed, "Rewire lighting");
        answerAll(form, skippedYes);
    }

    private static void fillHotWork(HotWorkFormsActivity form, String location) {
        type(form, R.id.edtLocation, location);
        type(form, R.id.edtHotWorkToBePerformed, "Welding");
        answerAll(form, "");
    }

    /** Ticks each single box and answers each Yes/No pair (a Yes box and the box after it) No. */
    private static void answerAll(Activity form, String skippedYes) {
        List<CheckBox> boxes = new ArrayList<>();
        collect(form.getWindow().getDecorView(), boxes);
        for (int i = 0; i < boxes.size(); i++) {
            CheckBox box = boxes.get(i);
            String name = form.getResources().getResourceEntryName(box.getId());
            if (!name.endsWith("Yes")) {
                box.performClick();
                continue;
            }
            // The No box is taken as the one right after its Yes box in layout order. ++i consumes
            // it so it is not clicked again as a single box.
            CheckBox no = boxes.get(++i);
            if (name.equals(skippedYes))
                continue;
            // Yes, No, No: the first No click must untick Yes, and after the second No click No
            // must still be ticked.
            box.performClick();
            no.performClick();
            no.performClick();
            assertFalse(name, box.isChecked());
            assertTrue(name, no.isChecked());
        }
        settle();
    }

    /**
     * Depth-first, so boxes come out in layout order, which answerAll's Yes-then-No pairing relies
     * on.
     */
    private static void collect(View view, List<CheckBox> boxes) {
        if (view instanceof CheckBox)
            boxes.add((CheckBox) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), boxes);
    }

    private static void addWorker(ContractorsScreen screen, String first, String last) {
        type(screen, R.id.edtFirstName, first);
        type(screen, R.id.edtLastName, last);
        click(screen, R.id.loutAddContractor);
    }

    /**
     * Types the query into the latest dialog's search field and waits for exactly one row to
     * remain. It then clicks that row and checks the dialog closed; a query matching more or fewer
     * rows never meets the wait condition.
     */
    private static void choose(String query) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.listView1);
        ((EditText) picker.findViewById(R.id.search)).setText(query);
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        settle();
        assertFalse(picker.isShowing());
    }

    /**
     * The tag is "REQUEST_DATE_PICKER" or "REQUEST_TIME_PICKER" depending on kind, and the caller
     * casts the fragment to the matching helper.
     */
    private static Fragment picker(AsbestosFormActivity form, int field, String kind) {
        click(form, field);
        return form.getSupportFragmentManager().findFragmentByTag("REQUEST_" + kind + "_PICKER");
    }
}
