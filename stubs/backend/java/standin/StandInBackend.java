package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend: an in-process MockWebServer on loopback that answers the
 * RestController.php actions of the work-permit API from in-memory state loaded from the
 * class-path resource /seed.json, and serves uploaded signatures back under uploads/.
 */
public final class StandInBackend {

    private static final String BASE_PATH = "/testing/Webservice/";
    private static final Set<String> GET_ACTIONS = Set.of("getNoofcontractors", "getVersion");
    private static final String[] FORM_FIELDS = {"category_id", "site_id", "site_date_of_work", "site_time",
            "site_location", "site_work_performed", "site_regulations", "work_with_vehicles", "hot_works_conducted",
            "electricity_equipment_required", "coshh_produced", "evacuation_required", "overhead_obstructions",
            "traffic_operating_area", "fragile_roof_coverings", "work_at_height", "isolation_segregation",
            "slip_trip_hazards", "site_other_safety_checks"};
    private static final String[] WORK_PERMIT_FIELDS = {"work_permit_id", "contractor_name", "contractor_company",
            "contractor_contact_no", "site_id", "site_name", "site_date_of_work", "site_time", "site_location",
            "site_work_performed", "site_other_safety_checks", "site_regulations", "work_with_vehicles",
            "hot_works_conducted", "electricity_equipment_required", "coshh_produced", "evacuation_required",
            "overhead_obstructions", "traffic_operating_area", "fragile_roof_coverings", "work_at_height",
            "isolation_segregation", "slip_trip_hazards", "status", "category_name", "category_id", "contractor_id",
            "date_created", "date_modified", "reject_notes"};
    private static final String[] HOT_WORK_FIELDS = {"hotwork_date_of_work", "hotwork_time_of_work",
            "hotwork_location", "hotworks_performed", "immediate_access", "work_area_free", "housekeeping_area",
            "remaining_combustibles", "isolation_energy", "necessary_fire", "hotwork_fire_safety_checks",
            "hotwork_other_safety_checks"};
    private static final String[] ASBESTOS_FIELDS = {"asbestos_building", "asbestos_location",
            "asbestos_regsiter_ref", "asbestos_company_department", "asbestos_supervisor", "asbestos_work_carried",
            "asbestos_risk_assessment", "permit_valid_date", "permit_valid_time", "util_valid_date",
            "util_valid_time"};
    private static final String[] SIGNATURE_FIELDS = {"prework_signature", "prework_amazon_signature",
            "afterwork_signature", "afterwork_amazon_signature"};
    private static final String[] INDUCTION_FIELDS = concat(new String[] {"prework_nameprint", "prework_company",
            "prework_amazon_nameprint", "prework_amazon_position", "prework_work_area", "prework_waste_produced",
            "prework_equipment_repaired", "prework_document_report", "prework_further_comments",
            "afterwork_nameprint", "afterwork_company", "afterwork_amazon_nameprint", "afterwork_amazon_position"},
            SIGNATURE_FIELDS);
    private static final Pattern DISPOSITION_PARAM =
            Pattern.compile("(?i)(?:^|;)\\s*([a-z*]+)\\s*=\\s*(?:\"([^\"]*)\"|([^;\\s]*))");

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> sites = new LinkedHashMap<>();
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final JsonArray clusters;
    private final JsonObject version;
    private final TreeMap<Integer, JsonObject> permits = new TreeMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private int nextPermitId;
    private String baseUrl = "";

    public StandInBackend() {
        JsonObject seed;
        try (InputStream in = StandInBackend.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/seed.json is not on the class path");
            }
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /seed.json", e);
        }
        indexById(seed.getAsJsonArray("users"), "user_id", users);
        indexById(seed.getAsJsonArray("sites"), "id", sites);
        indexById(seed.getAsJsonArray("categories"), "id", categories);
        clusters = seed.getAsJsonArray("clusters");
        version = seed.getAsJsonObject("version");
        for (JsonElement element : seed.getAsJsonArray("permits")) {
            JsonObject permit = normalized(element.getAsJsonObject());
            permits.put(Integer.parseInt(str(permit.getAsJsonObject("work_permit"), "work_permit_id")), permit);
        }
        nextPermitId = permits.isEmpty() ? 1 : permits.lastKey() + 1;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return handle(request);
            }
        });
    }

    public String start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = "http://127.0.0.1:" + server.getPort() + BASE_PATH;
        return baseUrl;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public synchronized JsonObject permit(String workPermitId) {
        JsonObject permit = findPermit(workPermitId);
        return permit == null ? null : permit.deepCopy();
    }

    private synchronized MockResponse handle(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if (url == null) {
            return notFound();
        }
        String path = url.encodedPath();
        boolean get = "GET".equals(request.getMethod());
        if (get && path.startsWith(BASE_PATH + "uploads/")) {
            byte[] image = uploads.get(path.substring(BASE_PATH.length() + "uploads/".length()));
            return image == null ? notFound()
                    : new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(image));
        }
        String action = url.queryParameter("action");
        if (!path.equals(BASE_PATH + "RestController.php") || action == null
                || get != GET_ACTIONS.contains(action) || !(get || "POST".equals(request.getMethod()))) {
            return notFound();
        }
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        try {
            if (!get) {
                readBody(request, params, files);
            }
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(400);
        }
        JsonObject user = users.get(params.getOrDefault("user_id", ""));
        switch (action) {
            case "userLogin":
                return login(params);
            case "changePassword":
                if (user == null) {
                    return json(status("0"));
                }
                user.addProperty("password", params.getOrDefault("password", ""));
                user.addProperty("must_change_password", "0");
                return json(status("1"));
            case "getNoofcontractors":
                return json(withData(user == null ? "false" : "true", user == null ? null : userView(user)));
            case "getSitedetails":
                return json(siteList(user == null ? List.of() : sitesOf(user), false));
            case "getCategoydetails":
                return json(siteList(categories.values(), false));
            case "getClusterdetails":
                return json(siteList(objects(clusters), false));
            case "getClustersites":
                String clusterId = params.getOrDefault("cluster_id", "");
                List<JsonObject> inCluster = new ArrayList<>();
                sites.values().stream().filter(s -> clusterId.equals(str(s, "cluster_id"))).forEach(inCluster::add);
                return json(siteList(inCluster, true));
            case "createWorkpermit":
                return json(saveWorkPermit(null, user, params));
            case "updateWorkpermit":
                return json(saveWorkPermit(params.getOrDefault("work_permit_id", ""), user, params));
            case "createSubcontractors":
                return saveSubContractors(params);
            case "createHotworkpermit":
                return json(saveSection(params, "hot_work", HOT_WORK_FIELDS, "hot_work_valid"));
            case "createAsbestospermit":
                return json(saveSection(params, "asbestos_permit", ASBESTOS_FIELDS, "asbestos_work_valid"));
            case "createInductionpermit":
                return json(saveInduction(params, files));
            case "updateDetails":
                return json(updateDetails(params, files));
            case "getPermitdetails":
                return json(permitList(user == null ? null : visibleTo(user)));
            case "getRegionalpermitdetails":
                String siteId = params.getOrDefault("site_id", "");
                return json(permitList(p -> siteId.equals(str(p.getAsJsonObject("work_permit"), "site_id"))));
            case "getVersion":
                return json(version.deepCopy());
            default:
                return notFound();
        }
    }

    private MockResponse login(Map<String, String> params) {
        String email = params.getOrDefault("email_id", "").trim();
        for (JsonObject user : users.values()) {
            if (str(user, "email_id").equalsIgnoreCase(email) && str(user, "password").equals(params.get("password"))) {
                return json(withData("1".equals(str(user, "must_change_password")) ? "2" : "1", userView(user)));
            }
        }
        return json(withData("0", null));
    }

    private JsonObject saveWorkPermit(String permitId, JsonObject user, Map<String, String> params) {
        JsonObject permit = permitId == null ? normalized(new JsonObject()) : findPermit(permitId);
        JsonObject site = sites.get(params.get("site_id"));
        JsonObject category = categories.get(params.get("category_id"));
        if (permit == null || site == null || category == null || (permitId == null && user == null)) {
            return status("0");
        }
        JsonObject workPermit = permit.getAsJsonObject("work_permit");
        for (String field : FORM_FIELDS) {
            if (permitId == null || params.containsKey(field)) {
                workPermit.addProperty(field, params.getOrDefault(field, ""));
            }
        }
        workPermit.addProperty("site_name", str(site, "name"));
        workPermit.addProperty("category_name", str(category, "name"));
        if (permitId == null) {
            permitId = String.valueOf(nextPermitId++);
            workPermit.addProperty("work_permit_id", permitId);
            workPermit.addProperty("contractor_id", str(user, "contractor_id"));
            workPermit.addProperty("contractor_name", str(user, "user_name"));
            workPermit.addProperty("contractor_company", str(user, "contractor_company"));
            workPermit.addProperty("contractor_contact_no", str(user, "contact_no"));
            workPermit.addProperty("status", "0");
            workPermit.addProperty("date_created", now());
            permits.put(Integer.parseInt(permitId), permit);
        }
        JsonObject reply = status("1");
        reply.addProperty("work_permit_id", permitId);
        return reply;
    }

    private MockResponse saveSubContractors(Map<String, String> params) {
        JsonObject permit = findPermit(params.getOrDefault("work_permit_id", ""));
        JsonArray workers = new JsonArray();
        try {
            JsonObject list = gson.fromJson(params.getOrDefault("sub_contractors", ""), JsonObject.class);
            for (JsonObject item : objects(list == null ? null : list.getAsJsonArray("subcontractors_list"))) {
                JsonObject worker = new JsonObject();
                worker.addProperty("first_name", str(item, "first_name"));
                worker.addProperty("sur_name", str(item, "sur_name"));
                workers.add(worker);
            }
        } catch (JsonParseException | ClassCastException | IllegalStateException e) {
            return new MockResponse().setResponseCode(400);
        }
        if (permit != null) {
            permit.add("sub_contractors", workers);
        }
        return new MockResponse().setResponseCode(200);
    }

    private JsonObject saveSection(Map<String, String> params, String section, String[] fields, String flag) {
        JsonObject permit = findPermit(params.getOrDefault("work_permit_id", ""));
        if (permit == null) {
            return status("0");
        }
        for (String field : fields) {
            permit.getAsJsonObject(section).addProperty(field, params.getOrDefault(field, ""));
        }
        permit.addProperty(flag, "1");
        return status("1");
    }

    private JsonObject saveInduction(Map<String, String> params, Map<String, byte[]> files) {
        String permitId = params.getOrDefault("work_permit_id", "");
        JsonObject permit = findPermit(permitId);
        if (permit == null) {
            return status("0");
        }
        JsonObject induction = permit.getAsJsonObject("induction_permit");
        induction.addProperty("prework_nameprint", params.getOrDefault("prework_nameprint", ""));
        induction.addProperty("prework_company", params.getOrDefault("prework_company", ""));
        storeSignatures(permitId, induction, files);
        permit.addProperty("induction_valid", "1");
        permit.getAsJsonObject("work_permit").addProperty("status", "1");
        return status("1");
    }

    private JsonObject updateDetails(Map<String, String> params, Map<String, byte[]> files) {
        String code = params.getOrDefault("status", "");
        String permitId = params.getOrDefault("work_permit_id", "");
        JsonObject permit = findPermit(permitId);
        if (permit == null || !Set.of("2", "3", "4", "5").contains(code)) {
            return status("false");
        }
        JsonObject induction = permit.getAsJsonObject("induction_permit");
        JsonObject workPermit = permit.getAsJsonObject("work_permit");
        for (String field : INDUCTION_FIELDS) {
            if (params.containsKey(field)) {
                induction.addProperty(field, params.get(field));
            }
        }
        storeSignatures(permitId, induction, files);
        if (params.containsKey("reject_notes")) {
            workPermit.addProperty("reject_notes", params.get("reject_notes"));
        }
        workPermit.addProperty("status", code);
        workPermit.addProperty("date_modified", now());
        return status("true");
    }

    private void storeSignatures(String permitId, JsonObject induction, Map<String, byte[]> files) {
        for (String field : SIGNATURE_FIELDS) {
            if (files.containsKey(field)) {
                String name = permitId + "_" + field + ".png";
                uploads.put(name, files.get(field));
                induction.addProperty(field, baseUrl + "uploads/" + name);
            }
        }
    }

    private Predicate<JsonObject> visibleTo(JsonObject user) {
        String type = str(user, "user_type");
        if ("5".equals(type)) {
            return p -> true;
        }
        if ("3".equals(type)) {
            String contractorId = str(user, "contractor_id");
            return p -> contractorId.equals(str(p.getAsJsonObject("work_permit"), "contractor_id"));
        }
        if (Set.of("2", "4", "7").contains(type)) {
            Set<String> siteIds = new HashSet<>(strings(user.getAsJsonArray("site_ids")));
            return p -> siteIds.contains(str(p.getAsJsonObject("work_permit"), "site_id"));
        }
        return p -> false;
    }

    private JsonObject permitList(Predicate<JsonObject> filter) {
        JsonObject reply = status(filter == null ? "false" : "true");
        JsonArray data = new JsonArray();
        if (filter != null) {
            permits.descendingMap().values().stream().filter(filter).forEach(p -> data.add(p.deepCopy()));
        }
        reply.add("data", data);
        return reply;
    }

    private JsonObject userView(JsonObject user) {
        JsonObject view = new JsonObject();
        for (String field : new String[] {"user_id", "user_name", "user_type", "contractor_id", "contractor_company"}) {
            view.addProperty(field, str(user, field));
        }
        JsonArray siteDetails = new JsonArray();
        for (JsonObject site : sitesOf(user)) {
            JsonObject detail = new JsonObject();
            detail.addProperty("site_id", str(site, "id"));
            detail.addProperty("site_name", str(site, "name"));
            detail.addProperty("contractor_details", contractorsWorking(str(site, "id")));
            siteDetails.add(detail);
        }
        view.add("site_details", siteDetails);
        return view;
    }

    private List<JsonObject> sitesOf(JsonObject user) {
        if ("5".equals(str(user, "user_type"))) {
            return new ArrayList<>(sites.values());
        }
        List<JsonObject> result = new ArrayList<>();
        for (String id : strings(user.getAsJsonArray("site_ids"))) {
            JsonObject site = sites.get(id);
            if (site != null) {
                result.add(site);
            }
        }
        return result;
    }

    private String contractorsWorking(String siteId) {
        Set<String> contractors = new HashSet<>();
        for (JsonObject permit : permits.values()) {
            JsonObject workPermit = permit.getAsJsonObject("work_permit");
            if (siteId.equals(str(workPermit, "site_id")) && "3".equals(str(workPermit, "status"))) {
                contractors.add(str(workPermit, "contractor_id"));
            }
        }
        return String.valueOf(contractors.size());
    }

    private JsonArray siteList(Iterable<JsonObject> items, boolean withContractors) {
        JsonArray list = new JsonArray();
        for (JsonObject element : items) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(element, "id"));
            item.addProperty("name", str(element, "name"));
            if (withContractors) {
                item.addProperty("no_of_contractors", contractorsWorking(str(element, "id")));
            }
            list.add(item);
        }
        return list;
    }

    private JsonObject findPermit(String id) {
        try {
            return permits.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static JsonObject normalized(JsonObject permit) {
        for (String flag : new String[] {"hot_work_valid", "asbestos_work_valid", "induction_valid"}) {
            permit.addProperty(flag, str(permit, flag).isEmpty() ? "0" : str(permit, flag));
        }
        if (!(permit.get("sub_contractors") instanceof JsonArray)) {
            permit.add("sub_contractors", new JsonArray());
        }
        fillSection(permit, "work_permit", WORK_PERMIT_FIELDS);
        fillSection(permit, "hot_work", HOT_WORK_FIELDS);
        fillSection(permit, "asbestos_permit", ASBESTOS_FIELDS);
        fillSection(permit, "induction_permit", INDUCTION_FIELDS);
        return permit;
    }

    private static void fillSection(JsonObject permit, String section, String[] fields) {
        JsonObject values = permit.get(section) instanceof JsonObject ? permit.getAsJsonObject(section)
                : new JsonObject();
        for (String field : fields) {
            values.addProperty(field, str(values, field));
        }
        permit.add(section, values);
    }

    private static void readBody(RecordedRequest request, Map<String, String> params,
            Map<String, byte[]> files) throws IOException {
        String contentType = request.getHeader("Content-Type");
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) {
            HttpUrl form = HttpUrl.get("http://form/?" + request.getBody().readUtf8());
            for (String name : form.queryParameterNames()) {
                params.put(name, form.queryParameter(name));
            }
            return;
        }
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            for (MultipartReader.Part part = reader.nextPart(); part != null; part = reader.nextPart()) {
                Map<String, String> disposition = new HashMap<>();
                Matcher m = DISPOSITION_PARAM.matcher(String.valueOf(part.headers().get("Content-Disposition")));
                while (m.find()) {
                    disposition.put(m.group(1).toLowerCase(Locale.ROOT), m.group(2) != null ? m.group(2) : m.group(3));
                }
                byte[] body = part.body().readByteArray();
                String name = disposition.get("name");
                if (name != null && disposition.containsKey("filename")) {
                    files.put(name, body);
                } else if (name != null) {
                    params.put(name, new String(body, StandardCharsets.UTF_8));
                }
            }
        }
    }

    private static void indexById(JsonArray items, String key, Map<String, JsonObject> index) {
        for (JsonObject item : objects(items)) {
            index.put(str(item, key), item);
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> list.add(e.getAsJsonObject()));
        }
        return list;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            array.forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value instanceof JsonPrimitive ? value.getAsString() : "";
    }

    private static JsonObject status(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        return reply;
    }

    private static JsonObject withData(String status, JsonObject item) {
        JsonObject reply = status(status);
        JsonArray data = new JsonArray();
        if (item != null) {
            data.add(item);
        }
        reply.add("data", data);
        return reply;
    }

    private MockResponse json(JsonElement body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(body));
    }

    private static MockResponse notFound() {
        return new MockResponse().setResponseCode(404);
    }

    private static String now() {
        return new SimpleDateFormat("dd-MM-yy hh:mm aa", Locale.ENGLISH).format(new Date());
    }

    private static String[] concat(String[] first, String[] second) {
        String[] all = new String[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
