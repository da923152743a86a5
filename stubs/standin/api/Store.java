// Stand-in for the app's backend, which can't be had here: its in-memory state, seeded from
// stubs/standin/api/seed.json, the JSON shapes the app's entities read, and the rules that change it.
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Store {
    public static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final int PAGE_SIZE = 10;
    /** Request statuses after which a patient has no open request. */
    public static final Set<Integer> CLOSED = Set.of(7, 8, 21);

    public List<Region> regions = new ArrayList<>();
    public List<Agency> agencies = new ArrayList<>();
    public List<Bank> bank_accounts = new ArrayList<>();
    public List<Test> lab_tests = new ArrayList<>();
    public Map<String, Map<String, String>> names = new HashMap<>();
    public List<Patient> patients = new ArrayList<>();

    public final transient Map<String, String> tokens = new HashMap<>();      // session token -> patient id
    public final transient Map<String, String> codes = new HashMap<>();       // phone -> pending code
    public final transient Map<String, String> resetTokens = new HashMap<>(); // reset token -> patient id
    public final transient Map<String, StoredFile> files = new HashMap<>();
    public final transient Map<String, Checkout> checkouts = new HashMap<>();
    public final transient List<String[]> outbox = new ArrayList<>();         // {phone, text}
    public final transient List<String> logouts = new ArrayList<>();          // patient ids
    public final transient List<String[]> deleted = new ArrayList<>();        // {identification number, is_data_saved}
    public final transient List<GuestRequest> guestRequests = new ArrayList<>();
    private final transient SecureRandom random = new SecureRandom();
    private transient int nextId = 20000;

    // ---------------------------------------------------------------- model (field names = seed keys)
    public static class Region { public String id, name; public List<City> cities = new ArrayList<>(); }
    public static class City { public String id, name; }
    public static class Agency { public String id, name, city_id, map_link; public List<Schedule> schedules = new ArrayList<>(); }
    public static class Schedule { public int day; public String day_name, from_hour, to_hour; public boolean is_working_day; }
    public static class Bank { public String id, bank_name, account_name, account_number, iban; }
    public static class Test { public String id, name; public double price; public JsonObject reference_lab; public JsonArray obligation; }
    public static class Name { public String ar, en; }

    public static class Patient {
        public String id, identification_number, password, phone_number, email, profile_image, gender_type, birthday,
                city_id, address, reference_number;
        public Integer social_status;
        public Name name;
        public Request request;
        public List<LabTest> lab_tests = new ArrayList<>();
        public List<Consultation> consultations = new ArrayList<>();
        public List<Payment> payments = new ArrayList<>();
        public List<Signed> obligations = new ArrayList<>();
        public List<Report> reports = new ArrayList<>();
        public List<Letter> insurance_letters = new ArrayList<>();
        public Set<String> fcm_tokens = new LinkedHashSet<>();
        /** Set by a password reset: the next login-token may go without a code. */
        public boolean loginWithoutCode;
    }
    public static class Request {
        public String id, message_text, join_url, created_at;
        public int request_status, is_notified = 1, request_source;
        public Integer appointment_type, appointment_reason_id;
    }
    public static class LabTest {
        public String id, lab_test_id, created_at, approval_date, notes = "";
        public int status = 1, payment_status = 1;
        public boolean is_approved, current = true;
        public Reservation reservation;
    }
    public static class Reservation { public String id, agency_id, date; }
    public static class Consultation {
        public String id, start_date, end_date, user_name, join_url, file_sharing_link, message = "";
        public int type, purpose, status;
    }
    public static class Payment {
        public String id, lab_test, created_at, notes = "", receipt, invoice;
        public int payment_method, status;
        public Integer online_payment_method;
        public double price;
        public boolean is_new;
    }
    public static class Signed { public String id, lab_test, approval_date, file; public int obligation_type = 1, status = 1; }
    public static class Report { public String id, name, file, uploaded_by, uploaded_at; }
    public static class Letter { public String id, name, file, created_at; public List<String> lab_tests = new ArrayList<>(); }
    public static class GuestRequest { public String id, name, phone_number, message_text, country_code, created_at; public int request_source, request_status = 1; }
    public static class Checkout { public String id, patient, lab_test; public int method; public Integer online; public boolean paid; }
    public static class StoredFile {
        public final String id, name, type; public final byte[] bytes;
        StoredFile(String id, String name, String type, byte[] bytes) { this.id = id; this.name = name; this.type = type; this.bytes = bytes; }
        public String url() { return "files/" + id + "/" + java.net.URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"); }
    }

    // ---------------------------------------------------------------- loading
    /** Reads stubs/standin/api/seed.json from the working directory, else the file named by -Dstandin.seed. */
    public static Store load() {
        Path p = Path.of("stubs/standin/api/seed.json");
        if (!Files.exists(p) && System.getProperty("standin.seed") != null) p = Path.of(System.getProperty("standin.seed"));
        try {
            return fromJson(Files.readString(p, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in: cannot read seed " + p.toAbsolutePath(), e);
        }
    }

    /** Dates written "@N HH:mm:ss" in the seed become N days from today, so upcoming stays upcoming. */
    public static Store fromJson(String json) {
        Matcher m = Pattern.compile("\"@([+-]?\\d+) (\\d\\d:\\d\\d:\\d\\d)\"").matcher(json);
        StringBuilder sb = new StringBuilder();
        while (m.find())
            m.appendReplacement(sb, "\"" + LocalDate.now().plusDays(Integer.parseInt(m.group(1))) + " " + m.group(2) + "\"");
        m.appendTail(sb);
        Store s = new Gson().fromJson(sb.toString(), Store.class);
        s.attachSeedFiles();
        return s;
    }

    private void attachSeedFiles() {
        for (Patient p : patients) {
            for (Report r : p.reports) if (r.file == null) r.file = document(r.name, "Report " + r.id, p).id;
            for (Letter l : p.insurance_letters) if (l.file == null) l.file = letterFile(p, l).id;
            for (Signed s : p.obligations) if (s.file == null) s.file = obligationFile(p, s).id;
            for (Payment pay : p.payments) {
                if (pay.payment_method == 1 && pay.receipt == null) pay.receipt = document("receipt-" + pay.id + ".png", "", p).id;
                if (pay.status == 3 && pay.invoice == null) pay.invoice = invoiceFile(p, pay).id;
            }
        }
    }

    // ---------------------------------------------------------------- small helpers
    public synchronized String newId() { return String.valueOf(++nextId); }
    public String now() { return LocalDateTime.now().format(TS); }
    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }
    public String name(String kind, Object value) {
        return value == null ? null : names.getOrDefault(kind, Map.of()).get(String.valueOf(value));
    }
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
    public static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    public Patient byIdNumber(String idNumber) { return find(patients, p -> p.identification_number.equals(idNumber)); }
    public Patient byPhone(String phone) { return find(patients, p -> p.phone_number.equals(phone)); }
    public Patient byId(String id) { return find(patients, p -> p.id.equals(id)); }
    public Test test(String id) { return find(lab_tests, t -> t.id.equals(id)); }
    public Agency agency(String id) { return find(agencies, a -> a.id.equals(id)); }
    public City city(String id) {
        for (Region r : regions) for (City c : r.cities) if (c.id.equals(id)) return c;
        return null;
    }
    public Region regionOf(String cityId) { return find(regions, r -> r.cities.stream().anyMatch(c -> c.id.equals(cityId))); }
    public static <T> T find(Collection<T> items, Predicate<T> p) { return items.stream().filter(p).findFirst().orElse(null); }
    public LabTest labTest(Patient p, String id) { return find(p.lab_tests, t -> t.id.equals(id)); }
    public List<LabTest> current(Patient p) { return p.lab_tests.stream().filter(t -> t.current).collect(Collectors.toList()); }
    public boolean hasOpenRequest(Patient p) { return p.request != null && !CLOSED.contains(p.request.request_status); }
    public Payment lastPayment(Patient p, LabTest t) { return find(p.payments, x -> t.id.equals(x.lab_test)); }

    // ---------------------------------------------------------------- codes, sessions, files
    public String sendCode(String phone) {
        // No SMS goes out here: the code is only kept in codes, added to outbox and printed to
        // standard output, so a test reads it from there or through lastCode, whereas the real
        // backend would deliver it as a text message to the phone.
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        codes.put(phone, code);
        String text = "رمز التحقق الخاص بك هو " + code;
        outbox.add(new String[]{phone, text});
        System.out.println("[api stand-in] SMS to " + phone + ": " + text);
        return code;
    }
    /** A code is good once: a right one is used up. */
    public boolean useCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) return false;
        codes.remove(phone);
        return true;
    }
    public String lastCode(String phone) {
        for (int i = outbox.size() - 1; i >= 0; i--)
            if (outbox.get(i)[0].equals(phone)) return outbox.get(i)[1].replaceAll("\\D", "");
        return null;
    }
    public String openSession(Patient p) { String t = randomHex(20); tokens.put(t, p.id); return t; }
    public void closeSessions(Patient p) { tokens.values().removeIf(p.id::equals); }

    public StoredFile keep(String name, String type, byte[] bytes) {
        StoredFile f = new StoredFile(newId(), name, type, bytes);
        files.put(f.id, f);
        return f;
    }
    public String url(String fileId) { return fileId == null || !files.containsKey(fileId) ? null : files.get(fileId).url(); }
    static String typeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".png") ? "image/png"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** A generated document: a one-page PDF (ASCII text) or a 1x1 PNG for image names. */
    public StoredFile document(String name, String title, Patient p) {
        if (!name.toLowerCase(Locale.ROOT).endsWith(".pdf")) return keep(name, typeOf(name), PNG);
        String text = "BT /F1 14 Tf 50 780 Td (Genome lab - " + title + ") Tj 0 -24 Td (Patient ID " + p.identification_number
                + ") Tj 0 -24 Td (Issued " + now() + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>stream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj").append(objs[i]).append("endobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 6\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", off));
        pdf.append("trailer<</Size 6/Root 1 0 R>>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return keep(name, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }
    StoredFile letterFile(Patient p, Letter l) { return document("insurance-letter-" + l.id + ".pdf", "Insurance letter " + l.id, p); }
    StoredFile obligationFile(Patient p, Signed s) { return document("obligation-" + s.id + ".pdf", "Signed obligation " + s.id, p); }
    StoredFile invoiceFile(Patient p, Payment x) { return document("invoice-" + x.id + ".pdf", "Invoice " + x.id, p); }

    // ---------------------------------------------------------------- rules
    /** Moves the current request on once the patient has done what its status waits for. */
    public void advance(Patient p) {
        Request r = p.request;
        List<LabTest> cur = current(p);
        if (r == null || cur.isEmpty()) return;
        if ((r.request_status == 13 || r.request_status == 16) && cur.stream().allMatch(t -> t.is_approved)) r.request_status = 5;
        if (r.request_status == 5 && cur.stream().allMatch(t -> t.payment_status == 3)) r.request_status = 6;
        if ((r.request_status == 6 || r.request_status == 19) && cur.stream().noneMatch(t -> t.status == 4 || t.status == 8)
                && cur.stream().anyMatch(t -> t.status == 6)) r.request_status = 9;
    }

    /** The lab test the home screen's action is about, for the request's status. */
    public LabTest focus(Patient p) {
        List<LabTest> cur = current(p);
        int s = p.request.request_status;
        List<Predicate<LabTest>> wanted = s == 5 ? List.of(t -> t.payment_status == 1, t -> t.payment_status == 4 || t.payment_status == 5)
                : s == 6 || s == 19 ? List.of(t -> t.status == 4 || t.status == 8)
                : s == 9 ? List.of(t -> t.status == 6) : s == 13 || s == 16 ? List.of(t -> !t.is_approved) : List.of();
        for (Predicate<LabTest> w : wanted) {
            LabTest t = find(cur, w);
            if (t != null) return t;
        }
        return cur.isEmpty() ? null : cur.get(0);
    }

    // ---------------------------------------------------------------- JSON shapes the app reads
    public Map<String, Object> user(Patient p) {
        City c = city(p.city_id);
        Region r = regionOf(p.city_id);
        String first = p.name == null || p.name.ar == null ? "" : p.name.ar.split(" ")[0];
        return o("id", p.id, "identification_number", p.identification_number, "phone_number", p.phone_number,
                "email", p.email, "profile_image", url(p.profile_image), "gender_type", p.gender_type, "birthday", p.birthday,
                "program_id", null, "program_name", null, "reference_number", p.reference_number,
                "social_status", p.social_status, "source", "7", "source_name", "تطبيق الجوال",
                "city_id", p.city_id, "city_name", c == null ? null : c.name, "region_id", r == null ? null : r.id,
                "birthplace_id", null, "region_name", r == null ? null : r.name, "contact_method", null,
                "patient_type", null, "examination_type", null, "name", p.name, "address", p.address,
                "welcome_message", "مرحباً " + first + "، نتمنى لك دوام الصحة");
    }

    public Map<String, Object> testItem(Patient p, LabTest t) {
        Test c = test(t.lab_test_id);
        Payment x = lastPayment(p, t);
        Integer rs = t.current && p.request != null ? p.request.request_status : null;
        return o("id", t.id, "lab_test_id", t.lab_test_id, "lab_test_name", c.name, "lab_test_price", c.price,
                "notes", t.notes, "status", t.status, "created_at", t.created_at, "status_name", name("lab_test_status", t.status),
                "request_status", rs, "request_status_name", name("request_status", rs), "request_stage", null, "request_stage_name", null,
                "reference_lab", c.reference_lab, "payment_status_name", name("payment_status", t.payment_status),
                "payment_status", t.payment_status, "is_approved", t.is_approved,
                "payment", x == null ? null : o("id", x.id, "status", x.status, "price", String.valueOf(x.price),
                        "payment_method", x.payment_method, "created_at", x.created_at,
                        "payment_method_name", name("payment_method", x.payment_method), "paymentable", paymentable(p, x)),
                "samplingReservation", t.reservation == null ? null : reservation(t.reservation));
    }

    Map<String, Object> reservation(Reservation r) {
        Agency a = agency(r.agency_id);
        Region reg = regionOf(a.city_id);
        return o("id", r.id, "agency_id", a.id, "agency_name", a.name, "city_name", city(a.city_id).name, "city_id", a.city_id,
                "region_id", reg == null ? null : reg.id, "date", r.date, "map_link", a.map_link, "type_name", name("appointment_type", 2));
    }

    Map<String, Object> paymentable(Patient p, Payment x) {
        StoredFile f = x.receipt == null ? null : files.get(x.receipt);
        return o("id", f == null ? x.id : f.id, "name", f == null ? null : f.name, "url", url(x.receipt),
                "creatable_type", "patient", "creatable_id", p.id, "created_at", x.created_at,
                "online_payment_method", x.online_payment_method == null ? 0 : x.online_payment_method,
                "payment_method_name", x.online_payment_method != null ? name("online_payment_method", x.online_payment_method)
                        : name("payment_method", x.payment_method));
    }

    public Map<String, Object> paymentItem(Patient p, Payment x) {
        LabTest t = labTest(p, x.lab_test);
        return o("id", x.id, "patient_id", p.id, "patient_name", p.name.ar, "lab_test_id", x.lab_test,
                "lab_test_name", t == null ? null : test(t.lab_test_id).name, "payment_method", x.payment_method, "price", x.price,
                "status", x.status, "status_name", name("payment_status", x.status), "created_at", x.created_at, "notes", x.notes,
                "is_new", x.is_new, "invoice_url", url(x.invoice), "paymentable", paymentable(p, x));
    }

    public Map<String, Object> obligationItem(Patient p, Signed s) {
        LabTest t = labTest(p, s.lab_test);
        return o("id", s.id, "lab_test_id", s.lab_test, "lab_test_name", t == null ? null : test(t.lab_test_id).name,
                "obligation_type_name", name("obligation_type", s.obligation_type), "obligation_type", s.obligation_type,
                "approval_date", s.approval_date, "status", s.status, "status_name", name("obligation_status", s.status), "url", url(s.file));
    }

    public Map<String, Object> report(Report r) {
        String ext = r.name.contains(".") ? r.name.substring(r.name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        return o("id", r.id, "name", r.name, "url", url(r.file), "extension", ext, "type", ext.equals("pdf") ? 1 : 2,
                "uploaded_by", r.uploaded_by, "uploaded_at", r.uploaded_at);
    }

    public Map<String, Object> letter(Letter l) { return o("id", l.id, "name", l.name, "url", url(l.file), "created_at", l.created_at); }

    /** Consultations and sampling visits as AppointmentItem; upcoming or past by date and state. */
    public List<Map<String, Object>> appointments(Patient p, boolean upcoming) {
        String now = now();
        List<Object[]> rows = new ArrayList<>();   // {date, item}
        for (Consultation c : p.consultations) {
            boolean done = c.status >= 4 || c.end_date.compareTo(now) < 0;
            if (done == upcoming) continue;
            rows.add(new Object[]{c.start_date, o("id", c.id, "type", 1, "type_name", name("appointment_type", 1), "bookable",
                    o("id", c.id, "status", c.status, "status_name", name("consultation_status", c.status), "start_date", c.start_date,
                            "end_date", c.end_date, "type", c.type, "type_name", name("consultation_type", c.type), "purpose", c.purpose,
                            "purpose_name", name("purpose", c.purpose), "user_id", 1, "user_name", c.user_name, "role_id", 2,
                            "role_name", "استشاري وراثة", "join_url", c.join_url, "file_sharing_link", c.file_sharing_link,
                            "message", c.message, "date", c.start_date, "agency_name", null, "patient_lab_test_id", null))});
        }
        for (LabTest t : p.lab_tests) {
            if (t.reservation == null || t.status < 6 || (t.status == 6) != upcoming) continue;
            int st = t.status == 6 || t.status == 8 ? 1 : 2;
            Agency a = agency(t.reservation.agency_id);
            rows.add(new Object[]{t.reservation.date, o("id", t.reservation.id, "type", 2, "type_name", name("appointment_type", 2),
                    "bookable", o("id", t.reservation.id, "status", st, "status_name", t.status == 6 ? name("lab_test_status", 6)
                            : name("sampling_status", st), "type", 2, "type_name", name("appointment_type", 2), "message", "",
                            "date", t.reservation.date, "agency_name", a.name, "patient_lab_test_id", t.id))});
        }
        rows.sort((x, y) -> upcoming ? ((String) x[0]).compareTo((String) y[0]) : ((String) y[0]).compareTo((String) x[0]));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] r : rows) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) r[1];
            out.add(m);
        }
        return out;
    }

    public Map<String, Object> requestStatus(Patient p) {
        Request r = p.request;
        if (r == null) return null;
        LabTest t = focus(p);
        return o("id", r.id, "request_status", r.request_status, "appointment_type", r.appointment_type,
                "appointment_reason_id", r.appointment_reason_id, "message", name("request_message", r.request_status),
                "join_url", r.join_url, "is_notified", r.is_notified,
                "patient_lab_test", t == null ? null : o("id", t.id, "name", test(t.lab_test_id).name, "status", t.status,
                        "payment_status", t.payment_status));
    }
}
