// Stand-in for the app's backend, which can't be had here: one handler per path of ApiUrls that
// UserApi calls, each reading and changing the state in Store.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import standin.api.ApiServer.ApiError;
import standin.api.ApiServer.Check;
import standin.api.ApiServer.Part;
import standin.api.ApiServer.Req;
import standin.api.ApiServer.Res;
import standin.api.Store.*;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.*;
import java.util.stream.Collectors;

import static standin.api.Store.o;
import static standin.api.Store.page;

final class Routes {
    static final String ALREADY_HAVE_REQUEST = "لديك بالفعل طلب قائم، وسيتواصل معك فريقنا قريباً";
    static final int MAX_UPLOAD = 8192 * 1024;
    private final Store s;

    Routes(Store store) { this.s = store; }

    void register(ApiServer a) {
        String P = "patient/v1/", T = P + "patient-lab-tests/";
        a.route("POST", P + "register", false, this::register);
        a.route("POST", P + "validate/identification-number", false, this::validateId);
        a.route("POST", P + "validate/phone-number", false, this::validatePhone);
        a.route("POST", P + "otp-code", false, this::sendOtp);
        a.route("POST", P + "login-auth", false, this::login);
        a.route("POST", P + "login-token", false, this::loginToken);
        a.route("POST", P + "forgot-password", false, this::forgotPassword);
        a.route("POST", P + "reset-password", false, this::resetPassword);
        a.route("POST", P + "logout", true, this::logout);
        a.route("POST", P + "delete-me", true, this::deleteMe);
        a.route("POST", P + "fcm-tokens", true, this::saveFcmToken);
        a.route("GET", P + "me", true, r -> Res.ok("", s.user(r.me)));
        a.route("POST", P + "me", true, this::updateProfile);
        // The app reads "no upcoming appointment" as data null (NextAppointmentFragment), not as an empty list.
        a.route("GET", P + "booking-appointments/upcoming", true, r -> { var l = s.appointments(r.me, true); return Res.ok("", l.isEmpty() ? null : l); });
        a.route("GET", P + "booking-appointments", true, r -> Res.ok("", page(s.appointments(r.me, false), r.page())));
        a.route("GET", P + "insurance-letters", true, this::insuranceLetters);
        a.route("GET", P + "insurance-letters/patient-lab-tests/list", true, this::insuranceLabTests);
        a.route("POST", P + "insurance-letters", true, this::createInsurance);
        a.route("DELETE", P + "insurance-letters/{id}", true, this::deleteInsurance);
        a.route("GET", P + "bank-accounts", true, r -> Res.ok("", s.bank_accounts));
        a.route("GET", P + "payments", true, r -> Res.ok("", page(map(r.me.payments, x -> s.paymentItem(r.me, x)), r.page())));
        a.route("GET", P + "attachments", true, r -> Res.ok("", page(map(r.me.reports, s::report), r.page())));
        a.route("POST", P + "attachments", true, this::addReport);
        a.route("GET", P + "attachments/{id}", true, r -> Res.ok("", s.report(report(r))));
        a.route("DELETE", P + "attachments/{id}", true, this::deleteReport);
        a.route("GET", P + "obligations", true, r -> Res.ok("", page(map(r.me.obligations, x -> s.obligationItem(r.me, x)), r.page())));
        a.route("GET", T + "list", true, this::testsToSign);
        a.route("GET", T + "approved-list", true, r -> testLabs(r, true));
        a.route("GET", T + "not-approved-list", true, r -> testLabs(r, false));
        a.route("GET", T + "previous-list", true, r -> Res.ok("", page(map(filter(r.me.lab_tests, t -> !t.current), t -> s.testItem(r.me, t)), r.page())));
        a.route("POST", T + "confirm", true, this::confirmObligations);
        a.route("GET", T + "{id}", true, r -> Res.ok("", s.testItem(r.me, labTest(r))));
        a.route("GET", T + "{id}/obligation", true, this::obligation);
        a.route("POST", T + "{id}/pay", true, this::pay);
        a.route("POST", T + "{id}/payment-status", true, this::paymentStatus);
        a.route("POST", T + "{id}/sampling-reservations/working-days", true, this::workingDays);
        a.route("POST", T + "{id}/sampling-reservations", true, r -> reserve(r, null));
        a.route("PUT", T + "{id}/sampling-reservations/{s_id}", true, r -> reserve(r, r.var("s_id")));
        a.route("POST", "api/v1/patient/requests", false, this::guestRequest);
        a.route("POST", P + "requests", true, this::userRequest);
        a.route("GET", P + "notifications/request-status", true, r -> Res.ok("", s.requestStatus(r.me)));
        a.route("GET", P + "requests/active", true, r -> Res.ok("", o("has_active_request", s.hasOpenRequest(r.me))));
        a.route("POST", P + "requests/{id}/notify", true, this::notifyRead);
        a.route("GET", "api/v1/regions", false, r -> Res.ok("", map(s.regions, g -> o("id", g.id, "name", g.name))));
        a.route("GET", "api/v1/regions/{id}/cities", false, this::citiesOfRegion);
        a.route("GET", "api/v1/cities", false, r -> Res.ok("", s.regions.stream().flatMap(g -> g.cities.stream()).collect(Collectors.toList())));
        a.route("GET", "api/v1/agencies/list", false, r -> Res.ok("", filter(s.agencies, g -> g.city_id.equals(r.q("cityId")))));
        a.route("GET", "api/v1/cities/{id}/agencies-count", false,
                r -> Res.ok("", o("agencies_count", filter(s.agencies, g -> g.city_id.equals(r.var("id"))).size())));
        a.route("GET", "files/{id}/{name}", false, this::file);
    }

    static <T, R> List<R> map(List<T> in, java.util.function.Function<T, R> f) { return in.stream().map(f).collect(Collectors.toList()); }
    static <T> List<T> filter(List<T> in, java.util.function.Predicate<T> f) { return in.stream().filter(f).collect(Collectors.toList()); }
    static boolean blank(String v) { return v == null || v.isBlank(); }
    static boolean badPhone(String v) { return v == null || !v.matches("\\+?\\d{9,15}"); }
    static boolean badEmail(String v) { return !blank(v) && !v.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }
    static ApiError notFound(String what) { return new ApiError(404, what + " غير موجود", null); }

    LabTest labTest(Req r) {
        LabTest t = s.labTest(r.me, r.var("id"));
        if (t == null) throw notFound("الفحص");
        return t;
    }
    Report report(Req r) {
        Report x = Store.find(r.me.reports, y -> y.id.equals(r.var("id")));
        if (x == null) throw notFound("التقرير");
        return x;
    }
    Part upload(Req r, String field, boolean required, String... extensions) {
        Part p = r.parts().get(field);
        if (p == null || p.filename == null) {
            if (required) Check.fail(field, "يرجى إرفاق ملف");
            return null;
        }
        String n = p.filename.toLowerCase(Locale.ROOT);
        new Check().add(Arrays.stream(extensions).noneMatch(e -> n.endsWith("." + e)), field, "نوع الملف غير مدعوم")
                .add(p.bytes.length > MAX_UPLOAD, field, "تم تجاوز الحد الأقصى لحجم الملف").done();
        return p;
    }
    StoredFile keep(Part p) { return s.keep(p.filename, p.type == null || p.type.contains("*") ? Store.typeOf(p.filename) : p.type, p.bytes); }

    // ---------------------------------------------------------------- account
    Res register(Req r) {
        String id = r.str("identification_number"), phone = r.str("phone_number"), pw = r.str("password"), city = r.str("city_id");
        new Check().add(blank(r.str("name")), "name", "الاسم مطلوب")
                .add(id == null || !id.matches("\\d{10}"), "identification_number", "رقم الهوية يجب أن يتكون من 10 أرقام")
                .add(s.byIdNumber(id == null ? "" : id) != null, "identification_number", "رقم الهوية مسجل مسبقاً")
                .add(badPhone(phone), "phone_number", "رقم الجوال غير صحيح")
                .add(s.byPhone(phone == null ? "" : phone) != null, "phone_number", "رقم الجوال مسجل مسبقاً")
                .add(pw == null || pw.length() < 8, "password", "كلمة المرور يجب ألا تقل عن 8 أحرف")
                .add(city == null || s.city(city) == null, "city_id", "المدينة غير صحيحة")
                .add(badEmail(r.str("email")), "email", "البريد الإلكتروني غير صحيح").done();
        Patient p = new Patient();
        p.id = s.newId(); p.identification_number = id; p.phone_number = phone; p.password = pw; p.city_id = city;
        p.name = new Name(); p.name.ar = r.str("name"); p.name.en = r.str("name");
        p.gender_type = r.str("gender_type"); p.birthday = r.str("birthday"); p.email = blank(r.str("email")) ? null : r.str("email");
        p.social_status = r.str("social_status") == null ? null : Integer.valueOf(r.str("social_status"));
        p.reference_number = "GN-" + p.id;
        s.patients.add(p);
        s.sendCode(phone);
        return Res.ok("تم إنشاء الحساب بنجاح، وأرسلنا رمز التحقق إلى جوالك", null);
    }

    Res validateId(Req r) {
        String id = r.str("identification_number");
        new Check().add(id == null || !id.matches("\\d{10}"), "identification_number", "رقم الهوية يجب أن يتكون من 10 أرقام")
                .add(id != null && s.byIdNumber(id) != null, "identification_number", "رقم الهوية مسجل مسبقاً").done();
        return Res.ok("رقم الهوية متاح", null);
    }

    Res validatePhone(Req r) {
        String phone = r.str("phone_number");
        new Check().add(badPhone(phone), "phone_number", "رقم الجوال غير صحيح")
                .add(phone != null && s.byPhone(phone) != null, "phone_number", "رقم الجوال مسجل مسبقاً").done();
        return Res.ok("رقم الجوال متاح", null);
    }

    Res sendOtp(Req r) {
        String phone = r.str("phone_number");
        new Check().add(badPhone(phone), "phone_number", "رقم الجوال غير صحيح")
                .add(!badPhone(phone) && s.byPhone(phone) == null, "phone_number", "رقم الجوال غير مسجل لدينا").done();
        s.sendCode(phone);
        return Res.ok("تم إرسال رمز التحقق", null);
    }

    Patient checkPassword(Req r) {
        String id = r.str("username"), pw = r.str("password");
        new Check().add(blank(id), "username", "رقم الهوية مطلوب").add(blank(pw), "password", "كلمة المرور مطلوبة").done();
        Patient p = s.byIdNumber(id);
        if (p == null) Check.fail("username", "رقم الهوية أو كلمة المرور غير صحيحة");
        if (!p.password.equals(pw)) Check.fail("password", "رقم الهوية أو كلمة المرور غير صحيحة");
        return p;
    }

    Res login(Req r) {
        s.sendCode(checkPassword(r).phone_number);
        return Res.ok("تم إرسال رمز التحقق إلى جوالك", null);
    }

    Res loginToken(Req r) {
        Patient p = checkPassword(r);
        boolean needsCode = !r.json().has("required_otp") || r.bool("required_otp") || !p.loginWithoutCode;
        if (needsCode && !s.useCode(p.phone_number, r.str("otp_code"))) Check.fail("otp_code", "رمز التحقق غير صحيح");
        p.loginWithoutCode = false;
        return Res.flat("تم تسجيل الدخول بنجاح", o("token", s.openSession(p)));
    }

    Res forgotPassword(Req r) {
        String phone = r.str("phone_number");
        Patient p = phone == null ? null : s.byPhone(phone);
        if (p == null) Check.fail("phone_number", "رقم الجوال غير مسجل لدينا");
        if (!s.useCode(phone, r.str("otp_code"))) Check.fail("otp_code", "رمز التحقق غير صحيح");
        String token = s.randomHex(16);
        s.resetTokens.put(token, p.id);
        return Res.flat("تم التحقق من رمز التحقق", o("token", token));
    }

    Res resetPassword(Req r) {
        String token = r.str("token"), pw = r.str("password");
        Patient p = token == null ? null : s.byId(Objects.toString(s.resetTokens.get(token), ""));
        new Check().add(p == null, "token", "انتهت صلاحية طلب استعادة كلمة المرور")
                .add(pw == null || pw.length() < 8, "password", "كلمة المرور يجب ألا تقل عن 8 أحرف").done();
        s.resetTokens.remove(token);
        p.password = pw;
        p.loginWithoutCode = true;
        s.closeSessions(p);
        return Res.flat("تم تغيير كلمة المرور بنجاح", o("identification_number", p.identification_number));
    }

    Res logout(Req r) {
        r.me.fcm_tokens.remove(Objects.toString(r.q("fcm_token"), ""));
        s.tokens.remove(r.header("authorization").substring(7).trim());
        s.logouts.add(r.me.id);
        return Res.ok("تم تسجيل الخروج", null);
    }

    Res deleteMe(Req r) {
        if (s.hasOpenRequest(r.me)) throw new ApiError(422, "لا يمكن حذف الحساب لوجود طلب قائم", null);
        if (!s.useCode(r.me.phone_number, r.str("otp_code"))) Check.fail("otp_code", "رمز التحقق غير صحيح");
        s.patients.remove(r.me);
        s.closeSessions(r.me);
        s.deleted.add(new String[]{r.me.identification_number, String.valueOf(r.bool("is_data_saved"))});
        return Res.ok("تم حذف الحساب بنجاح", null);
    }

    Res saveFcmToken(Req r) {
        String t = r.str("fcm_token");
        new Check().add(blank(t), "fcm_token", "الرمز مطلوب").done();
        r.me.fcm_tokens.add(t);
        return Res.ok("تم الحفظ", null);
    }

    Res updateProfile(Req r) {
        Patient me = r.me;
        String phone = r.str("phone_number"), email = r.str("email"), city = r.str("city_id"), birthday = r.str("birthday");
        Part photo = upload(r, "profile_image", false, "png", "jpg", "jpeg");
        new Check().add(phone != null && badPhone(phone), "phone_number", "رقم الجوال غير صحيح")
                .add(phone != null && s.patients.stream().anyMatch(p -> p != me && p.phone_number.equals(phone)), "phone_number", "رقم الجوال مسجل مسبقاً")
                .add(badEmail(email), "email", "البريد الإلكتروني غير صحيح")
                .add(city != null && s.city(city) == null, "city_id", "المدينة غير صحيحة")
                .add(!blank(birthday) && !birthday.matches("\\d{4}-\\d{2}-\\d{2}"), "birthday", "تاريخ الميلاد غير صحيح").done();
        if (phone != null) me.phone_number = phone;
        if (email != null) me.email = email;
        if (r.str("address") != null) me.address = r.str("address");
        if (city != null) me.city_id = city;
        if (!blank(birthday)) me.birthday = birthday;
        if (r.str("social_status") != null) me.social_status = Integer.valueOf(r.str("social_status"));
        if (photo != null) me.profile_image = keep(photo).id;
        else if ("1".equals(r.str("is_image_removed"))) me.profile_image = null;
        return Res.ok("تم تحديث الملف الشخصي بنجاح", s.user(me));
    }

    // ---------------------------------------------------------------- insurance letters, reports
    Res insuranceLetters(Req r) {
        boolean current = "-1".equals(r.q("status"));
        List<Letter> letters = filter(r.me.insurance_letters, l -> l.lab_tests.stream()
                .anyMatch(id -> { LabTest t = s.labTest(r.me, id); return t != null && t.current == current; }));
        return Res.ok("", page(map(letters, s::letter), r.page()));
    }

    Res insuranceLabTests(Req r) {
        boolean current = "-1".equals(r.q("status"));
        return Res.ok("", page(map(filter(r.me.lab_tests, t -> t.current == current), t -> s.testItem(r.me, t)), r.page()));
    }

    Res createInsurance(Req r) {
        boolean current = r.bool("is_current_request");
        JsonElement list = r.json().get("patient_lab_tests");
        List<String> ids = new ArrayList<>();
        if (list != null && list.isJsonArray())
            for (JsonElement e : list.getAsJsonArray())
                if (e.isJsonObject() && e.getAsJsonObject().has("patient_lab_test_id")) ids.add(e.getAsJsonObject().get("patient_lab_test_id").getAsString());
        Check c = new Check().add(ids.isEmpty(), "patient_lab_tests", "يرجى اختيار فحص واحد على الأقل");
        for (String id : ids) {
            LabTest t = s.labTest(r.me, id);
            c.add(t == null || t.current != current, "patient_lab_tests", "الفحص " + id + " لا يخص هذا الطلب");
        }
        c.done();
        Letter l = new Letter();
        l.id = s.newId(); l.created_at = s.now(); l.lab_tests = ids;
        l.name = "خطاب تأمين - " + ids.stream().map(id -> s.test(s.labTest(r.me, id).lab_test_id).name).collect(Collectors.joining("، "));
        l.file = s.letterFile(r.me, l).id;
        r.me.insurance_letters.add(0, l);
        return Res.ok("تم طلب خطاب التأمين بنجاح", s.letter(l));
    }

    Res deleteInsurance(Req r) {
        Letter l = Store.find(r.me.insurance_letters, x -> x.id.equals(r.var("id")));
        if (l == null) throw notFound("خطاب التأمين");
        r.me.insurance_letters.remove(l);
        return Res.ok("تم حذف خطاب التأمين", null);
    }

    Res addReport(Req r) {
        Part p = upload(r, "attachment", true, "pdf", "png", "jpg", "jpeg");
        Report x = new Report();
        x.id = s.newId(); x.name = p.filename; x.file = keep(p).id; x.uploaded_by = r.me.name.ar; x.uploaded_at = s.now();
        r.me.reports.add(0, x);
        return Res.ok("تم رفع التقرير بنجاح", s.report(x));
    }

    Res deleteReport(Req r) {
        r.me.reports.remove(report(r));
        return Res.ok("تم حذف التقرير", null);
    }

    Res file(Req r) {
        StoredFile f = s.files.get(r.var("id"));
        if (f == null) throw notFound("الملف");
        return new Res(200, f.type, f.bytes);
    }

    // ---------------------------------------------------------------- lab tests, obligations, payment
    Res testsToSign(Req r) {
        List<LabTest> list = filter(s.current(r.me), t -> !t.is_approved);
        String msg = list.isEmpty() ? "لا توجد إقرارات بانتظار موافقتك" : "يرجى الاطلاع على إقرارات الفحوصات التالية والموافقة عليها";
        return Res.ok(msg, o("message", msg, "list", map(list, t -> s.testItem(r.me, t))));
    }

    Res testLabs(Req r, boolean approved) {
        List<LabTest> list = filter(s.current(r.me), t -> t.is_approved == approved);
        return Res.ok("", o("request_status", r.me.request == null ? null : r.me.request.request_status, "list", map(list, t -> s.testItem(r.me, t))));
    }

    Res obligation(Req r) {
        LabTest t = labTest(r);
        Test c = s.test(t.lab_test_id);
        Patient p = r.me;
        return Res.ok("", o("patient", o("id", p.id, "identification_number", p.identification_number, "phone_number", p.phone_number,
                        "birthday", p.birthday, "name", p.name),
                "lab_test", o("id", c.id, "name", c.name, "price", c.price), "obligation", c.obligation == null ? new JsonArray() : c.obligation));
    }

    Res confirmObligations(Req r) {
        JsonElement list = r.json().get("approved_lab_tests");
        List<String> ids = new ArrayList<>();
        if (list != null && list.isJsonArray()) list.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        Check c = new Check().add(ids.isEmpty(), "approved_lab_tests", "يجب الموافقة على إقرار واحد على الأقل");
        for (String id : ids) {
            LabTest t = s.labTest(r.me, id);
            c.add(t == null || !t.current, "approved_lab_tests", "الفحص " + id + " غير موجود في طلبك الحالي")
                    .add(t != null && t.is_approved, "approved_lab_tests", "تمت الموافقة على إقرار الفحص " + id + " مسبقاً");
        }
        c.done();
        for (String id : ids) {
            LabTest t = s.labTest(r.me, id);
            t.is_approved = true; t.approval_date = s.now();
            if (t.status == 1) t.status = 2;
            Signed sg = new Signed();
            sg.id = s.newId(); sg.lab_test = id; sg.approval_date = t.approval_date;
            sg.file = s.obligationFile(r.me, sg).id;
            r.me.obligations.add(0, sg);
        }
        s.advance(r.me);
        return Res.ok("تمت الموافقة على الإقرارات بنجاح", null);
    }

    Res pay(Req r) {
        LabTest t = labTest(r);
        String method = r.str("payment_method");
        if (!t.is_approved) throw new ApiError(422, "يجب الموافقة على إقرار الفحص قبل السداد", null);
        if (t.payment_status == 2 || t.payment_status == 3) throw new ApiError(422, "تم سداد قيمة هذا الفحص أو أنها قيد المراجعة", null);
        new Check().add(!List.of("1", "2", "4").contains(Objects.toString(method, "")), "payment_method", "طريقة الدفع غير صحيحة").done();
        if (method.equals("1")) {
            Part img = upload(r, "bank_transfer_image", true, "png", "jpg", "jpeg");
            Payment x = new Payment();
            x.id = s.newId(); x.lab_test = t.id; x.payment_method = 1; x.price = s.test(t.lab_test_id).price;
            x.status = 2; x.created_at = s.now(); x.receipt = keep(img).id; x.is_new = true;
            r.me.payments.add(0, x);
            t.payment_status = 2;
            t.status = 3;
            return Res.flat("تم استلام إيصال التحويل وسيتم مراجعته", o("checkout_id", null, "checkout_url", null));
        }
        String online = r.str("online_payment_method");
        new Check().add(method.equals("2") && !List.of("1", "2", "3", "4").contains(Objects.toString(online, "")), "online_payment_method", "وسيلة الدفع غير صحيحة")
                .add(method.equals("4") && blank(r.str("installments")), "installments", "عدد الدفعات مطلوب").done();
        Checkout k = new Checkout();
        k.id = s.randomHex(16).toUpperCase(Locale.ROOT); k.patient = r.me.id; k.lab_test = t.id;
        k.method = Integer.parseInt(method); k.online = method.equals("2") ? Integer.valueOf(online) : null;
        s.checkouts.put(k.id, k);
        return Res.flat("تم إنشاء عملية الدفع", o("checkout_id", k.id, "checkout_url", null));
    }

    Res paymentStatus(Req r) {
        LabTest t = labTest(r);
        Checkout k = s.checkouts.get(Objects.toString(r.q("checkout_id"), ""));
        if (k == null || !k.lab_test.equals(t.id)) Check.fail("checkout_id", "عملية الدفع غير موجودة");
        return Res.ok(k.paid ? "تم الدفع بنجاح" : "لم تكتمل عملية الدفع", o("payment_status", t.payment_status));
    }

    // ---------------------------------------------------------------- sampling visits
    Res workingDays(Req r) {
        labTest(r);
        Agency a = s.agency(Objects.toString(r.q("agency_id"), ""));
        if (a == null) Check.fail("agency_id", "المختبر غير موجود");
        List<Schedule> days = filter(a.schedules, d -> d.is_working_day);
        String text = "أيام العمل: " + days.stream().map(d -> d.day_name + " " + d.from_hour + "-" + d.to_hour).collect(Collectors.joining("، "));
        return Res.ok("", o("working_days", map(days, d -> o("day", d.day, "day_name", d.day_name, "from_hour", d.from_hour, "to_hour", d.to_hour)),
                "working_days_text", text));
    }

    Res reserve(Req r, String reservationId) {
        LabTest t = labTest(r);
        if (reservationId == null && !(t.payment_status == 3 && (t.status == 4 || t.status == 8)))
            throw new ApiError(422, "لا يمكن حجز موعد سحب لهذا الفحص في حالته الحالية", null);
        if (reservationId != null && (t.reservation == null || !t.reservation.id.equals(reservationId))) throw notFound("الحجز");
        if (reservationId != null && t.status != 6) throw new ApiError(422, "لا يمكن تعديل موعد بعد سحب العينة", null);
        String agencyId = r.str("agency_id"), date = r.str("date");
        Agency a = blank(agencyId) ? null : s.agency(agencyId);
        new Check().add(a == null, "agency_id", "يرجى اختيار المختبر").add(blank(date), "date", "يرجى اختيار التاريخ والوقت").done();
        LocalDateTime when = null;
        try { when = LocalDateTime.parse(date, Store.TS); } catch (DateTimeParseException e) { Check.fail("date", "صيغة التاريخ غير صحيحة"); }
        int day = when.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : when.getDayOfWeek().getValue() + 1;
        Schedule d = Store.find(a.schedules, x -> x.day == day && x.is_working_day);
        LocalTime time = when.toLocalTime();
        new Check().add(when.isBefore(LocalDateTime.now()), "date", "يجب أن يكون الموعد في المستقبل")
                .add(d == null, "date", "المختبر لا يعمل في هذا اليوم")
                .add(d != null && (time.isBefore(LocalTime.parse(d.from_hour)) || time.isAfter(LocalTime.parse(d.to_hour))), "date",
                        "الموعد خارج أوقات عمل المختبر").done();
        if (t.reservation == null || reservationId == null) { t.reservation = new Reservation(); t.reservation.id = s.newId(); }
        t.reservation.agency_id = a.id;
        t.reservation.date = when.format(Store.TS);
        t.status = 6;
        s.advance(r.me);
        return Res.ok(reservationId == null ? "تم حجز موعد سحب العينة بنجاح" : "تم تعديل موعد سحب العينة بنجاح", s.testItem(r.me, t));
    }

    // ---------------------------------------------------------------- requests
    Res guestRequest(Req r) {
        String phone = r.str("phone_number");
        new Check().add(blank(r.str("name")), "name", "الاسم مطلوب").add(badPhone(phone), "phone_number", "رقم الجوال غير صحيح")
                .add(blank(r.str("message_text")), "message_text", "يرجى كتابة رسالتك").done();
        Patient p = s.byPhone(phone);
        if ((p != null && s.hasOpenRequest(p)) || s.guestRequests.stream().anyMatch(g -> g.phone_number.equals(phone) && g.request_status == 1))
            throw new ApiError(422, ALREADY_HAVE_REQUEST, null);
        GuestRequest g = new GuestRequest();
        g.id = s.newId(); g.name = r.str("name"); g.phone_number = phone; g.message_text = r.str("message_text");
        g.country_code = r.str("country_code"); g.created_at = s.now();
        g.request_source = r.str("request_source") == null ? 0 : Integer.parseInt(r.str("request_source"));
        s.guestRequests.add(g);
        return Res.ok("تم إرسال طلبك بنجاح", o("id", g.id));
    }

    Res userRequest(Req r) {
        new Check().add(blank(r.str("message_text")), "message_text", "يرجى كتابة رسالتك").done();
        if (s.hasOpenRequest(r.me)) throw new ApiError(422, ALREADY_HAVE_REQUEST, null);
        r.me.lab_tests.forEach(t -> t.current = false);
        Request q = new Request();
        q.id = s.newId(); q.request_status = 1; q.message_text = r.str("message_text"); q.created_at = s.now();
        q.request_source = r.str("request_source") == null ? 0 : Integer.parseInt(r.str("request_source"));
        r.me.request = q;
        return Res.ok("تم إرسال طلبك بنجاح", o("id", q.id));
    }

    Res notifyRead(Req r) {
        if (r.me.request == null || !r.me.request.id.equals(r.var("id"))) throw notFound("الطلب");
        r.me.request.is_notified = 1;
        return Res.ok("تم", null);
    }

    Res citiesOfRegion(Req r) {
        Region g = Store.find(s.regions, x -> x.id.equals(r.var("id")));
        if (g == null) throw notFound("المنطقة");
        boolean withAgencies = "1".equals(r.q("hasAgencies"));
        return Res.ok("", filter(g.cities, c -> !withAgencies || s.agencies.stream().anyMatch(a -> a.city_id.equals(c.id))));
    }
}
