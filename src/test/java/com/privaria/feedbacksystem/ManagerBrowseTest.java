/*
 * Robolectric tests cover the manager screens: region and multi-site managers pick a site and
 * reach its dashboard, and an admin picks a cluster and then a site. Site rows and dashboard
 * counts are read from the UI and compared with the backend's permits. update() posts a status
 * change straight to the backend over HTTP so that refreshes can be checked. browseSiteOne is
 * shared by the region and admin paths because both dashboards show the same filters for site 1.
 * The last test swaps the server's dispatcher and then shuts it down to check the screens after a
 * "null" body and after a failed call.
 */
package com.privaria.feedbacksystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pixplicity.easyprefs.library.Prefs;
import com.privaria.feedbacksystem.network.utils.WebApiHelper;
import com.privaria.feedbacksystem.ui.contractor.contractorDetailsScreen.ContractorsScreen;
import com.privaria.feedbacksystem.ui.phostersAdmin.clusterSelectionScreen.ClusterSelectionActivity;
import com.privaria.feedbacksystem.ui.phostersAdmin.dashboard.PhosterAdminDashboardScreen;
import com.privaria.feedbacksystem.ui.regionManager.dashboard.RegionManagerDashboardScreen;
import com.privaria.feedbacksystem.ui.regionManager.siteSelectionScreen.SiteSelectionScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import standin.StandInBackend;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManagerBrowseTest extends AppTest {

    /**
     * Suffix that follows each site's contractor count in its row.
     */
    private static final String WORKING = " Approved Contractor(s) currently working on site";

    @Test
    public void regionAndMultiSiteManagersPickASiteFromTheirList() throws Exception {
        SiteSelectionScreen sites = next(signIn("regionmanager@example.com", "region123"), SiteSelectionScreen.class);
        // Arguments alternate between site name and the count shown before the suffix.
        assertSites(sites, "Leeds North Depot", "1", "Leeds South Depot", "0", "Manchester Hub", "1");
        tapRow(sites, 2);
        RegionManagerDashboardScreen dashboard = next(sites, RegionManagerDashboardScreen.class);
        assertCounts(dashboard, "1", "0", "1", "0");
        assertEquals("AMZ 7", text(row(list(dashboard), 0), R.id.txtPermitId));

        // Clearing the logged-in flag makes the next signIn show the login form instead of
        // forwarding to the previous user's home.
        Prefs.putBoolean("IS_USER_LOGGED_IN", false);
        next(signIn("multisite@example.com", "multi123"), SiteSelectionScreen.class);
        // Sites passed in VIEW_DATA are shown first, and a refresh replaces them with the
        // backend's list for the signed-in user.
        Intent intent = new Intent().putExtra("VIEW_DATA",
                "[{\"site_id\":\"1\",\"site_name\":\"Old name\",\"contractor_details\":\"9\"}]");
        sites = Robolectric.buildActivity(SiteSelectionScreen.class, intent).setup().get();
        assertSites(sites, "Old name", "9");
        refresh(sites);
        assertSites(sites, "Leeds North Depot", "1", "Salford Yard", "0");
        tapRow(sites, 1);
        dashboard = next(sites, RegionManagerDashboardScreen.class);
        assertCounts(dashboard, "0", "0", "0", "0");
        // A site with no permits shows zero counts and the empty view.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.txtEmptyView).getVisibility());
    }

    @Test
    public void regionDashboardBrowsesTheSitesPermitsAndGoesBack() throws Exception {
        SiteSelectionScreen sites = next(signIn("regionmanager@example.com", "region123"), SiteSelectionScreen.class);
        tapRow(sites, 0);
        RegionManagerDashboardScreen dashboard = next(sites, RegionManagerDashboardScreen.class);
        browseSiteOne(dashboard);
        click(dashboard, R.id.imgFormBack);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void adminPicksAClusterThenASiteAndBrowsesItsPermits() throws Exception {
        ClusterSelectionActivity clusters = next(signIn("admin@example.com", "admin123"), ClusterSelectionActivity.class);
        assertEquals("Welcome Alex Grant", text(clusters, R.id.txtWelcomeText));
        click(clusters, R.id.loutClusterSelectedNext);
        assertEquals("Please select cluster", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(clusters).getNextStartedActivity());

        click(clusters, R.id.txtClusterView);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = picker.findViewById(R.id.listView1);
        // Two clusters before filtering, and "york" leaves only Yorkshire.
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) picker.findViewById(R.id.search)).setText("york");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertEquals("Yorkshire", text(clusters, R.id.txtClusterView));
        click(clusters, R.id.loutClusterSelectedNext);
        com.privaria.feedbacksystem.ui.phostersAdmin.siteSelectionScreen.SiteSelectionScreen sites = next(clusters,
                com.privaria.feedbacksystem.ui.phostersAdmin.siteSelectionScreen.SiteSelectionScreen.class);
        assertSites(sites, "Leeds North Depot", "1", "Leeds South Depot", "0");
        // Once the site screen opens the cluster field resets to its prompt, so a second Next
        // starts nothing.
        assertEquals("Choose your cluster", text(clusters, R.id.txtClusterView));
        click(clusters, R.id.loutClusterSelectedNext);
        assertNull(shadowOf(clusters).getNextStartedActivity());

        // Status "3" on permit 8 raises Leeds South Depot's count from 0 to 1 after the refresh.
        update("8", "3");
        refresh(sites);
        assertSites(sites, "Leeds North Depot", "1", "Leeds South Depot", "1");
        tapRow(sites, 0);
        browseSiteOne(next(sites, PhosterAdminDashboardScreen.class));
    }

    @Test
    public void refusedOrFailedCallsKeepWhatIsShown() throws Exception {
        SiteSelectionScreen sites = next(signIn("multisite@example.com", "multi123"), SiteSelectionScreen.class);
        // With an unknown user id the refresh changes nothing and the earlier rows stay.
        Prefs.putString("USER_ID", "99");
        refresh(sites);
        assertSites(sites, "Leeds North Depot", "1", "Salford Yard", "0");

        Prefs.putBoolean("IS_USER_LOGGED_IN", false);
        ClusterSelectionActivity clusters = next(signIn("admin@example.com", "admin123"), ClusterSelectionActivity.class);
        com.privaria.feedbacksystem.ui.phostersAdmin.siteSelectionScreen.SiteSelectionScreen clusterSites =
                Robolectric.buildActivity(com.privaria.feedbacksystem.ui.phostersAdmin.siteSelectionScreen.SiteSelectionScreen.class,
                        new Intent().putExtra("EXTRAA_CATEGORY_ID", "1")).setup().get();
        settle();
        assertSites(clusterSites, "Leeds North Depot", "1", "Leeds South Depot", "0");
        Field server = StandInBackend.class.getDeclaredField("server");
        server.setAccessible(true);
        ((MockWebServer) server.get(backend)).setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("null");
            }
        });
        refresh(clusterSites);
        // idleFor runs main-looper tasks due within 100 ms before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, list(clusterSites).getChildCount());

        // With the server down, opening the cluster picker shows "Something went wrong", and no
        // shown dialog contains the list.
        backend.shutdown();
        refresh(clusterSites);
        click(clusters, R.id.txtClusterView);
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertNull(dialog.findViewById(R.id.listView1));
    }

    /**
     * Site 1 has six permits, with one each pending, approved and signed off, and each filter
     * lists only its permit. The approved one opens in the workers screen as FROM_DASHBOARD, and
     * row 5 (AMZ 1) only raises the in-progress alert.
     */
    private void browseSiteOne(Activity dashboard) throws Exception {
        assertCounts(dashboard, "6", "1", "1", "1");
        click(dashboard, R.id.loutPending);
        assertPermits(dashboard, "AMZ 2");
        click(dashboard, R.id.loutSignOff);
        assertPermits(dashboard, "AMZ 6");
        click(dashboard, R.id.loutApproved);
        assertPermits(dashboard, "AMZ 4");
        row(list(dashboard), 0).performClick();
        ContractorsScreen permit = next(dashboard, ContractorsScreen.class);
        assertEquals("FROM_DASHBOARD", permit.getIntent().getStringExtra("EXTRAA_VIEW_TYPE"));
        assertEquals("Plumbing", text(permit, R.id.edtSelectCategory));

        click(dashboard, R.id.loutAll);
        assertPermits(dashboard, "AMZ 6", "AMZ 5", "AMZ 4", "AMZ 3", "AMZ 2", "AMZ 1");
        row(list(dashboard), 5).performClick();
        assertEquals(dashboard.getString(R.string.form_in_progress), latestAlertMessage());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // Status "3" moves permit 2 from pending to approved, so the counts go from 6/1/1/1 to
        // 6/0/2/1. After the refresh the list holds all six rows although Sign off was the last
        // filter clicked.
        update("2", "3");
        click(dashboard, R.id.loutSignOff);
        refresh(dashboard);
        assertCounts(dashboard, "6", "0", "2", "1");
        assertEquals(6, list(dashboard).getAdapter().getItemCount());
    }

    /**
     * Posts a multipart form with the permit id and the new status to the updateDetails action,
     * and closes the response so its connection is released.
     */
    private void update(String permitId, String status) throws Exception {
        new OkHttpClient().newCall(new Request.Builder()
                .url(WebApiHelper.BASE_URL + "RestController.php?action=updateDetails")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("work_permit_id", permitId).addFormDataPart("status", status).build())
                .build()).execute().close();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rcvDashboardList);
    }

    private static void tapRow(Activity sites, int position) {
        row(list(sites), position).findViewById(R.id.loutSiteSelectionView).performClick();
    }

    /**
     * Checks the row count first, then each row's name and count text pair by pair.
     */
    private static void assertSites(Activity sites, String... nameAndCount) {
        assertEquals(nameAndCount.length / 2, list(sites).getAdapter().getItemCount());
        for (int i = 0; i < nameAndCount.length; i += 2) {
            View row = row(list(sites), i / 2);
            assertEquals(nameAndCount[i], text(row, R.id.txtSiteName));
            assertEquals(nameAndCount[i + 1] + WORKING, text(row, R.id.txtContractorSite));
        }
    }

    private static void assertPermits(Activity dashboard, String... ids) {
        assertEquals(ids.length, list(dashboard).getAdapter().getItemCount());
        for (int i = 0; i < ids.length; i++)
            assertEquals(ids[i], text(row(list(dashboard), i), R.id.txtPermitId));
    }

    /**
     * Joins the four counts with "/" so a failure reports all of them in one message.
     */
    private static void assertCounts(Activity dashboard, String all, String pending, String approved, String signed) {
        assertEquals(String.join("/", all, pending, approved, signed), String.join("/", text(dashboard, R.id.txtAllCount),
                text(dashboard, R.id.txtPendingCount), text(dashboard, R.id.txtApprovedCount),
                text(dashboard, R.id.txtSignedOffCount)));
    }
}
