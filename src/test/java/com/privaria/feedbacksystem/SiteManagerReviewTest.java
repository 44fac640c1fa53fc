/*
 * Robolectric tests that drive the permit review flow from the dashboards through the worker list,
 * the site form, the optional hot work and asbestos pages and the induction form. Each test signs
 * a user in with signInAs, opens a dashboard with open, taps rows with tap and follows each
 * started screen with next or go. Results are checked on screen (the four tile counts, list ids,
 * field text) and in the permit data read through stored. Permit data changes made earlier in a
 * test are still there when a later dashboard in the same test opens. The status codes these tests
 * expect are "1" after a contractor's induction, "2" rejected, "3" approved, "4" contractor
 * sign-off and "5" manager sign-off.
 */
package com.privaria.feedbacksystem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen.ContractorsScreen;
import com.privaria.feedbacksystem.ui.contractor.dashboard.ContractorDashboardScreen;
import com.privaria.feedbacksystem.ui.formsScreen.AsbestosFormActivity;
import com.privaria.feedbacksystem.ui.formsScreen.HotWorkFormsActivity;
import com.privaria.feedbacksystem.ui.formsScreen.InductionFormActivity;
import com.privaria.feedbacksystem.ui.formsScreen.SiteWorkPermitFormsActivity;
import com.privaria.feedbacksystem.ui.regionManager.dashboard.RegionManagerDashboardScreen;
import com.privaria.feedbacksystem.ui.siteManager.dashboard.SiteManagerDashboardScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SiteManagerReviewTest extends AppTest {

    @Test
    public void dashboardCountsFiltersAndOpensByStatus() {
        SiteManagerDashboardScreen dashboard = managerDashboard();
        assertEquals(List.of("6", "1", "1", "1"), counts(dashboard));
        // Each tile filters the list to the permits it counts: one sign-off (6), one approved (4)
        // and one pending (2), matching the counts 6, 1, 1, 1.
        click(dashboard, R.id.loutSignOff);
        assertEquals(List.of("6"), ids(dashboard));
        click(dashboard, R.id.loutApproved);
        assertEquals(List.of("4"), ids(dashboard));
        // Row 0 of the Approved filter is permit 4, and it opens the induction form with id "4" in
        // its intent.
        tap(dashboard, 0);
        assertEquals("4", permitOf(next(dashboard, InductionFormActivity.class)));
        click(dashboard, R.id.loutPending);
        assertEquals(List.of("2"), ids(dashboard));

        // The All list runs newest first, so row i is permit 6 − i here: row 5 is permit 1 and row
        // 3 is permit 3.
        click(dashboard, R.id.loutAll);
        assertEquals(List.of("6", "5", "4", "3", "2", "1"), ids(dashboard));
        // Permit 1 only raises the in-progress alert; a null next started activity shows that no
        // screen was opened.
        tap(dashboard, 5);
        assertEquals(dashboard.getString(R.string.form_in_progress), latestAlertMessage());
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        tap(dashboard, 3);
        assertEquals("Roofing", text(next(dashboard, ContractorsScreen.class), R.id.edtSelectCategory));
    }

    @Test
    public void managersSeeThePermitReadOnlyThroughTheSectionsItsFlagsName() {
        SiteManagerDashboardScreen dashboard = managerDashboard();
        // Row 4 of the manager's list is permit 2, the pending one.
        tap(dashboard, 4);
        ContractorsScreen workers = next(dashboard, ContractorsScreen.class);
        assertEquals("Maintenance", text(workers, R.id.edtSelectCategory));
        ((EditText) workers.findViewById(R.id.edtFirstName)).setText("Eve");
        ((EditText) workers.findViewById(R.id.edtLastName)).setText("Stone");
        // The manager's add and delete clicks change nothing, so the worker list still holds a
        // single entry afterwards.
        click(workers, R.id.loutAddContractor);
        RecyclerView current = workers.findViewById(R.id.recyclerViewCurrentWorkers);
        row(current, 0).findViewById(R.id.icDelete).performClick();
        // Counting shown dialogs before and after the click shows that the category field opens no
        // picker for this user.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(workers, R.id.edtSelectCategory);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(1, current.getAdapter().getItemCount());

        SiteWorkPermitFormsActivity form = go(workers, R.id.loutAddContractorNextSection, SiteWorkPermitFormsActivity.class);
        assertEquals("Goods in", text(form, R.id.edtLocation));
        assertTrue(((CompoundButton) form.findViewById(R.id.chkWorkWithVehicleNO)).isChecked());
        assertFalse(form.findViewById(R.id.edtLocation).isFocusable());
        assertFalse(form.findViewById(R.id.chkWorkWithVehiclesYes).isEnabled());
        // Permit 2 goes from the site form straight to its induction form, without a hot work or
        // asbestos page.
        assertEquals("2", permitOf(go(form, R.id.loutNextSection, InductionFormActivity.class)));

        signInAs("4", "4", "Rita Patel", "");
        // The region dashboard gets its site from the EXTRAA_SITE_ID extra rather than from the
        // signed-in user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegionManagerDashboardScreen.class)
                .putExtra("EXTRAA_SITE_ID", "1");
        Activity region = Robolectric.buildActivity(RegionManagerDashboardScreen.class, intent).setup().get();
        settle();
        // From the region list, row 2 is permit 4, which passes through hot work and then asbestos
        // before reaching induction.
        tap(region, 2);
        workers = next(region, ContractorsScreen.class);
        form = go(workers, R.id.loutAddContractorNextSection, SiteWorkPermitFormsActivity.class);
        HotWorkFormsActivity hotWork = go(form, R.id.loutNextSection, HotWorkFormsActivity.class);
        assertEquals("Brazing of copper pipe joints", text(hotWork, R.id.edtHotWorkToBePerformed));
        AsbestosFormActivity asbestos = go(hotWork, R.id.loutHotWorksNextSection, AsbestosFormActivity.class);
        assertEquals("Main warehouse", text(asbestos, R.id.edtBuilding));
        assertEquals("4", permitOf(go(asbestos, R.id.loutAsbestosNextSection, InductionFormActivity.class)));
    }

    @Test
    public void siteManagerApprovesWithNameRoleAndSignature() throws Exception {
        SiteManagerDashboardScreen dashboard = managerDashboard();
        InductionFormActivity induction = inductionOfPermit2(dashboard);
        // Submission is refused while the name is blank and again once only the name is set, so
        // the signature is required as well.
        assertRefused(induction);
        type(induction, R.id.edtPreworkAmazonNameprint, "Sam Reid");
        assertRefused(induction);
        sign(induction, R.id.edtPreworkAmazonSignature);
        submit(induction);

        assertEquals("3", stored("2", "status"));
        assertEquals("Sam Reid", stored("2", "prework_amazon_nameprint"));
        assertSigned("2", "prework_amazon_signature");
        // The dashboard reached after submitting shows pending 1→0 and approved 1→2. The refreshed
        // original dashboard must agree.
        assertEquals(List.of("6", "0", "2", "1"), counts(next(induction, SiteManagerDashboardScreen.class)));

        refresh(dashboard);
        assertEquals(List.of("6", "0", "2", "1"), counts(dashboard));
    }

    @Test
    public void siteManagerRejectsWithAReason() {
        InductionFormActivity induction = inductionOfPermit2(managerDashboard());
        type(induction, R.id.edtPreworkAmazonNameprint, "Sam Reid");
        sign(induction, R.id.edtPreworkAmazonSignature);
        induction.findViewById(R.id.radioRejected).performClick();
        type(induction, R.id.edtReason, "No isolation certificate");
        submit(induction);
        // Rejecting sets status "2" and removes the permit from Pending without adding it to
        // Approved or Signed off, giving 6, 0, 1, 1.
        assertEquals("2", stored("2", "status"));
        assertEquals("No isolation certificate", stored("2", "reject_notes"));
        assertEquals(List.of("6", "0", "1", "1"), counts(next(induction, SiteManagerDashboardScreen.class)));
    }

    @Test
    public void contractorResubmitsARejectedPermitForApprovalAgain() {
        ContractorDashboardScreen dashboard = contractorDashboard();
        // In the contractor's list, row 4 is permit 3, whose category is Roofing.
        tap(dashboard, 4);
        ContractorsScreen workers = next(dashboard, ContractorsScreen.class);
        assertEquals("Roofing", text(workers, R.id.edtSelectCategory));
        SiteWorkPermitFormsActivity form = go(workers, R.id.loutAddContractorNextSection, SiteWorkPermitFormsActivity.class);
        assertEquals("North elevation", text(form, R.id.edtLocation));
        type(form, R.id.edtLocation, "North elevation, bay 3");
        click(form, R.id.loutNextSection);
        // The edit must land on permit 3 with its category id unchanged, and no permit 9 may
        // appear.
        assertNull(backend.permit("9"));
        assertEquals("North elevation, bay 3", stored("3", "site_location"));
        assertEquals("2", stored("3", "category_id"));

        InductionFormActivity induction = next(form, InductionFormActivity.class);
        assertEquals("3", permitOf(induction));
        // The contractor's induction is refused until the contractor signature is given, then it
        // moves permit 3 to status "1".
        assertRefused(induction);
        sign(induction, R.id.edtPreworkContractorSignature);
        submit(induction);
        assertEquals("1", stored("3", "status"));
        assertSigned("3", "prework_signature");
        next(induction, ContractorDashboardScreen.class);
    }

    @Test
    public void contractorThenSiteManagerSignOffAndTheSignaturesShowAsImages() {
        ContractorDashboardScreen contractor = contractorDashboard();
        tap(contractor, 3);
        InductionFormActivity induction = next(contractor, InductionFormActivity.class);
        sign(induction, R.id.edtAfterHotWorkSignature);
        // One signature is not enough: the after-work checks and the second signature must also be
        // given before the contractor can submit.
        assertRefused(induction);
        answerAfterWorkChecks(induction);
        sign(induction, R.id.edtAfterHotWorkAmazonSignature);
        submit(induction);
        assertEquals("4", stored("4", "status"));
        // Ticking chkPreworkWasteProducedNo stores "2" for prework_waste_produced.
        assertEquals("2", stored("4", "prework_waste_produced"));
        assertSigned("4", "afterwork_signature");
        next(induction, ContractorDashboardScreen.class);

        SiteManagerDashboardScreen dashboard = managerDashboard();
        tap(dashboard, 2);
        induction = next(dashboard, InductionFormActivity.class);
        answerAfterWorkChecks(induction);
        sign(induction, R.id.edtAfterHotWorkAmazonSignature);
        submit(induction);
        // The manager's sign-off moves permit 4 from "4" to "5" and stores the name typed in
        // answerAfterWorkChecks.
        assertEquals("5", stored("4", "status"));
        assertEquals("Sam Reid", stored("4", "afterwork_amazon_nameprint"));
        assertSigned("4", "afterwork_amazon_signature");

        dashboard = next(induction, SiteManagerDashboardScreen.class);
        // Permit 2 is still pending, permit 4 has left Approved (1→0) and Signed off has grown
        // 1→2.
        assertEquals(List.of("6", "1", "0", "2"), counts(dashboard));
        tap(dashboard, 2);
        InductionFormActivity signedOff = next(dashboard, InductionFormActivity.class);
        for (int id : new int[] {R.id.imgAfterHotWorkSignature, R.id.imgAfterHotWorkAmazonSignature}) {
            ImageView image = signedOff.findViewById(id);
            assertEquals(View.VISIBLE, image.getVisibility());
            // This is polled with waitUntil rather than checked once, because the signature bitmap
            // need not be loaded when the screen opens.
            waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap() != null);
        }
    }

    /**
     * Ticks each after-work check and then types the manager's print name. Each box must be shown
     * and enabled for the current user before it is clicked, so the helper also proves these
     * checks are editable for that user.
     */
    private static void answerAfterWorkChecks(Activity induction) {
        for (int id : new int[] {R.id.chkFireAlarmSprinklers, R.id.chkArrangementCompleted, R.id.chkAfterWorkOtherSafety,
                R.id.chkPreworkAreaYes, R.id.chkPreworkWasteProducedNo, R.id.chkPreworkEquipmentRepairedNo,
                R.id.preworkDocumentReportYes}) {
            CompoundButton box = induction.findViewById(id);
            assertTrue(box.isShown() && box.isEnabled());
            box.performClick();
        }
        type(induction, R.id.edtAfterHotWorkAmazonNamePrint, "Sam Reid");
    }

    /**
     * Relies on row 4 of the given dashboard being permit 2, and on permit 2 having no hot work or
     * asbestos page, so the site form's next button leads straight to induction.
     */
    private static InductionFormActivity inductionOfPermit2(Activity dashboard) {
        tap(dashboard, 4);
        ContractorsScreen workers = next(dashboard, ContractorsScreen.class);
        SiteWorkPermitFormsActivity form = go(workers, R.id.loutAddContractorNextSection, SiteWorkPermitFormsActivity.class);
        return go(form, R.id.loutNextSection, InductionFormActivity.class);
    }

    /**
     * Clicks the button and returns the activity that the click started, which must be of the
     * given screen class.
     */
    private static <T extends Activity> T go(Activity from, int button, Class<T> screen) {
        click(from, button);
        return next(from, screen);
    }

    /**
     * Each call signs in again and builds a fresh dashboard, so it shows the permit data as it
     * stands at that point.
     */
    private static SiteManagerDashboardScreen managerDashboard() {
        signInAs("3", "2", "Sam Reid", "");
        return open(SiteManagerDashboardScreen.class);
    }

    private static ContractorDashboardScreen contractorDashboard() {
        signInAs("1", "3", "Carl Mason", "Brightline Electrical Ltd");
        return open(ContractorDashboardScreen.class);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setupActivity takes the activity through create, start and resume before settle runs.
        T activity = Robolectric.setupActivity(screen);
        settle();
        return activity;
    }

    /**
     * Only the suffix is compared, so the server's base address does not matter; for example
     * permit 2 and prework_amazon_signature must end in "/2_prework_amazon_signature.png".
     */
    private void assertSigned(String permitId, String field) {
        assertTrue(stored(permitId, field).endsWith("/" + permitId + "_" + field + ".png"));
    }

    private static void assertRefused(Activity induction) {
        // The reset clears earlier toasts, so the latest toast can only come from this submit.
        ShadowToast.reset();
        submit(induction);
        assertEquals("Please fill in all the required fields", ShadowToast.getTextOfLatestToast());
    }

    private static void submit(Activity induction) {
        click(induction, R.id.loutInductionNextSection);
    }

    /**
     * The field is read from work_permit when it is there and from induction_permit otherwise. For
     * example, "status" resolves in work_permit and "prework_amazon_nameprint" in
     * induction_permit. A field in neither section makes get return null, and getAsString then
     * throws.
     */
    private String stored(String permitId, String field) {
        JsonObject permit = backend.permit(permitId), work = permit.getAsJsonObject("work_permit");
        return (work.has(field) ? work : permit.getAsJsonObject("induction_permit")).get(field).getAsString();
    }

    private static String permitOf(Activity form) {
        return form.getIntent().getStringExtra("WORK_PERMIT_ID");
    }

    /**
     * The order is All, Pending, Approved, Signed off, the same order as the lists the tests
     * expect.
     */
    private static List<String> counts(Activity dashboard) {
        return List.of(text(dashboard, R.id.txtAllCount), text(dashboard, R.id.txtPendingCount),
                text(dashboard, R.id.txtApprovedCount), text(dashboard, R.id.txtSignedOffCount));
    }

    private static List<String> ids(Activity dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.rcvDashboardList);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            ids.add(text(row(list, i), R.id.txtPermitId).replace("AMZ ", ""));
        return ids;
    }

    private static void tap(Activity dashboard, int position) {
        // The click goes to the row's loutContractorDashboard view, and settle runs so that the
        // result of the tap is in place before the test checks it.
        row(dashboard.findViewById(R.id.rcvDashboardList), position).findViewById(R.id.loutContractorDashboard).performClick();
        settle();
    }
}
